/*
 * Uploads a CloudFile to Huawei OBS through one shared instance and reports the outcome to a
 * single UploadStatusListener. startUpload checks that at least one source path exists, then loads
 * the main and cover upload tokens from MMKV or fetches them from the API. It builds an ObsClient
 * for each token only when none exists, uploads the cover first if there is one, and then uploads
 * the main file in checkpointed multipart mode. A 403 clears the cached main token and calls
 * startUpload again, up to maxRetryCount times, with retryCount kept across those calls.
 * startUpload blocks its calling thread, because token fetches use runBlocking and uploadFile is
 * synchronous.
 */
package com.renvivo.app.ui.cloud.worker

import com.renvivo.app.app.ext.millis2String
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.TimeAsyncManager
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.data.model.bean.HuaWeiUploadToken
import com.renvivo.app.data.model.bean.cloud.CloudFile
import com.renvivo.app.data.model.bean.cloud.CloudSpaceType
import com.blankj.utilcode.util.FileUtils
import com.obs.services.ObsClient
import com.obs.services.exception.ObsException
import com.obs.services.model.CompleteMultipartUploadResult
import com.obs.services.model.ProgressListener
import com.obs.services.model.UploadFileRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * @Description:文件上传
 */
class HuaWeiCloudFileUploader private constructor() {
    /**
     * Main-file token, cached under "hwCloudUploadToken"; startUpload reports failure when it is
     * still null after getUploadToken.
     */
    private var mUploadToken: HuaWeiUploadToken? = null
    /**
     * Cover token, cached under the separate key "hwUploadToken"; it may stay null, and then no
     * cover client is built.
     */
    private var mUploadCoverToken: HuaWeiUploadToken? = null
    private val TAG = "CloudViewModel-" + HuaWeiCloudFileUploader::class.java.simpleName
    private var mUploadStatusListener: UploadStatusListener? = null
    private var isAbortUpload : Boolean = false

    /**
     * Rebuilt lazily in startUpload; getUploadToken closes and nulls it after fetching a fresh
     * token, so the next client uses the new credentials.
     */
    private var mObsClient: ObsClient? = null
    private var mObsCoverClient: ObsClient? = null
    /**
     * Counts 403 retries across the recursive startUpload calls and is reset to 0 on success or
     * final failure; with maxRetryCount 3, one file gets at most 4 attempts.
     */
    private var retryCount = 0
    private val maxRetryCount = 3
    /**
     * Set after the tokens are ready, so the durations logged in handleUploadResult leave out
     * token fetching; each retry sets it again.
     */
    private var mStartUploadTime : Long = 0

    interface UploadStatusListener {
        fun onUploadSuccess()

        fun onUploadFailed()

        fun onUploadProgress(objectKey: String, percent: Int)
        fun onUploadCancel()
    }

    /**
     * With isBreakpointMode false, only the bucket, key and path are set: no concurrency, part
     * size, checkpoint or progress listener, as used for the cover upload.
     */
    private fun buildRequest(
        filePath: String,
        objectKey: String,
        bucketName: String,
        isBreakpointMode: Boolean = true
    ): UploadFileRequest {
        val request = UploadFileRequest(bucketName, objectKey)
        request.uploadFile = filePath
        // With 2 MiB parts, a 10 MiB file is split into 5 parts, and up to 5 of them are sent at
        // once.
        if (isBreakpointMode) {
            // 设置上传或下载并发任务数
            request.taskNum = 5

            // 设置分段大小为2M
            request.partSize = (2 * 1024 * 1024).toLong()

            // 开启断点续传模式
            request.isEnableCheckpoint = true

            // Progress carries objectKey so the listener can tell uploads apart; only
            // breakpoint-mode requests, which here means the main file, report progress.
            request.progressListener = ProgressListener { status ->
                // 获取上传平均速率
                var averageSpeed: Double = status.averageSpeed
                // 获取上传实时速率
                var instantaneousSpeed: Double = status.instantaneousSpeed
                // 获取上传进度百分比
                var transferPercentage: Int = status.transferPercentage
                // 获取上传或下载的对象总大小，单位：字节
                var totalBytes: Long = status.totalBytes
                // 获取已上传或下载的数据总大小，单位：字节
                var transferredBytes: Long = status.transferredBytes
                // 获取新上传或下载的数据大小，单位：字节
                var newlyTransferredBytes: Long = status.newlyTransferredBytes
                ALog.dToFile(
                    TAG,
                    "上传进度回调: transferPercentage=${transferPercentage}, averageSpeed=${averageSpeed}, instantaneousSpeed=${instantaneousSpeed}, totalBytes=${totalBytes}, transferredBytes=${transferredBytes}, newlyTransferredBytes=${newlyTransferredBytes}"
                )
                mUploadStatusListener?.onUploadProgress(objectKey, transferPercentage)
            }
        }
        return request
    }

    fun startUpload(cloudFile: CloudFile) {
        ALog.dToFile(TAG, "startUpload: filePath=" + cloudFile)
        // Clears any earlier stop request; a stop during this run is only seen once uploadFile
        // returns or throws.
        isStop = false
        if (!FileUtils.isFileExists(cloudFile.filePath) &&
            !FileUtils.isFileExists(cloudFile.compressFilePath) &&
            !FileUtils.isFileExists(cloudFile.cacheFilePath)
        ) {
            ALog.eToFile(TAG, "上传文件不存在!!!")
            mUploadStatusListener?.onUploadFailed()
            return
        }
        // A missing cover token does not stop the upload; only the main token is checked below.
        getUploadToken()
        getUploadCoverToken()

        if (mUploadToken == null) {
            ALog.eToFile(TAG, "获取上传token失败!!!")
            mUploadStatusListener?.onUploadFailed()
            return
        }

        if (mObsClient == null) {
            mObsClient = ObsClient(
                mUploadToken!!.ak,
                mUploadToken!!.sk,
                mUploadToken!!.securityToken,
                mUploadToken!!.endpoint
            )
        }

        // If mObsCoverClient is still null, the safe call below skips the upload and its
        // arguments, result stays null, and only a failure is logged.
        if (mObsCoverClient == null && mUploadCoverToken != null) {
            mObsCoverClient = ObsClient(
                mUploadCoverToken!!.ak,
                mUploadCoverToken!!.sk,
                mUploadCoverToken!!.securityToken,
                mUploadCoverToken!!.endpoint
            )
        }

        mStartUploadTime = System.currentTimeMillis()
        if (FileUtils.isFileExists(cloudFile.coverFilePath)) {
            // 上传视频缩略图
            try {
                cloudFile.generateHuaWeiKey(cloudFile.coverFilePath)
                var result: CompleteMultipartUploadResult? = null
                result = mObsCoverClient?.uploadFile(
                    buildRequest(
                        cloudFile.coverFilePath,
                        cloudFile.hwCoverKey,
                        mUploadCoverToken!!.bucket,
                        false
                    )
                )
                // Checked after the blocking cover upload, because stop() cannot interrupt it.
                if (isStop) {
                    ALog.eToFile(TAG, "User pauses task manually")
                    mUploadStatusListener?.onUploadCancel()
                    return
                }
                // A failed cover upload does not fail the whole task; the main upload goes on and
                // coverUrl keeps its old value.
                if (result != null && result.statusCode == 200) {
                    ALog.iToFile(TAG, "上传视频缩略图文件结果: result = ${result}")
                    // For example, domain "d" and object key "a/b.jpg" give "d/a/b.jpg".
                    cloudFile.coverUrl = mUploadCoverToken!!.domain + "/" + result.objectKey
                } else {
                    ALog.eToFile(TAG, "视频缩略图文件上传失败!!!!!")
                }
            } catch (e: ObsException) {
                ALog.eToFile(TAG, "视频缩略图文件上传失败:" + e.errorMessage)
                e.printStackTrace()
                if (isStop) {
                    ALog.eToFile(TAG, "User pauses task manually")
                    mUploadStatusListener?.onUploadCancel()
                    return
                }
            }
        }

        try {
            // Picks the first path that exists: compressed file, then cache file, then the original.
            // If none of them is found here, the original path is used.
            val filePath =
                listOf(cloudFile.compressFilePath, cloudFile.cacheFilePath, cloudFile.filePath)
                    .firstOrNull { FileUtils.isFileExists(it) } ?: cloudFile.filePath
            cloudFile.generateHuaWeiKey()
            // The MD5 of the path actually chosen is stored in hash before uploading.
            val fileMD5ToString = FileUtils.getFileMD5ToString(filePath)
            cloudFile.hash = fileMD5ToString.toString()

            // 上传文件
            var result: CompleteMultipartUploadResult? = null
            result = mObsClient?.uploadFile(
                buildRequest(
                    filePath,
                    cloudFile.hwKey,
                    mUploadToken!!.bucket
                )
            )
            // backUrl is built even when result is null, which gives a string ending in "/null";
            // handleUploadResult only stores it when the status is 200.
            handleUploadResult(cloudFile, mUploadToken!!.domain + "/" + result?.objectKey, result)
        } catch (e: ObsException) {
            e.printStackTrace()
            ALog.eToFile(
                TAG,
                "uploadFile serviceTime:${TimeAsyncManager.getCurrentTimeStamp().millis2String()}, error:${e}"
            )
            if (isStop) {
                ALog.eToFile(TAG, "User pauses task manually")
                mUploadStatusListener?.onUploadCancel()
                return
            }
            // A clock-skew error is only logged; the 403 branch below excludes it, so it falls
            // through to failure without a retry.
            if ((e.errorCode == "RequestTimeTooSkewed")) {
                ALog.eToFile(TAG, "文件上传失败，服务器时间与手机时间差异过大，请检查手机时间！")
            }
            // Only the main token cache is cleared; the recursive startUpload fetches a new one,
            // and returning here keeps this call from reporting failure as well.
            if (e.responseCode == 403 && e.errorCode != "RequestTimeTooSkewed") {
                putMmkvObject("hwCloudUploadToken", null)
                // token过期或者其他原因，最多重试maxRetryCount次
                if (retryCount < maxRetryCount) {
                    retryCount++
                    getUploadCoverToken()
                    getUploadToken()
                    startUpload(cloudFile)
                    return
                }
            }
            // Reached on a non-403 error, on clock skew, or once the retries run out.
            retryCount = 0
            mUploadStatusListener?.onUploadFailed()
        }
    }

    /**
     * Picks one of three outcomes: success on status 200, a token refresh and retry on a 403 while
     * retries remain, or failure.
     */
    private fun handleUploadResult(
        file: CloudFile,
        backUrl: String,
        result: CompleteMultipartUploadResult?
    ) {
        result?.let {
            ALog.iToFile(TAG, "上传文件结果: backUrl=${backUrl}, result=${it}")
        }
        if (result != null && result.statusCode == 200) {
            // The extension check only chooses the log label; the URL is stored the same way in
            // each case.
            if (backUrl.endsWith("png") || backUrl.endsWith("jpg") || backUrl.endsWith("jpeg")) {
                ALog.dToFile(TAG, "上传图片耗时：" + (System.currentTimeMillis() - mStartUploadTime).toString() + "ms")
            } else if (backUrl.endsWith("mp4")) {
                ALog.dToFile(TAG, "上传视频耗时：" + (System.currentTimeMillis() - mStartUploadTime).toString() + "ms")
            } else {
                ALog.dToFile(TAG, "上传文件耗时：" + (System.currentTimeMillis() - mStartUploadTime).toString() + "ms")
            }

            file.url = backUrl
            retryCount = 0
            mUploadStatusListener?.onUploadSuccess()
        } else if (result != null && result.statusCode == 403 && retryCount < maxRetryCount) {
            retryCount++
            // token过期或者其他原因，重新请求token后再次上传
            ALog.eToFile(TAG, "上传文件结果失败: statusCode == 403，开始重新请求token")
            putMmkvObject("hwCloudUploadToken", null)
            // Set only here; no shown code reads it.
            isAbortUpload = true

            getUploadCoverToken()
            getUploadToken()
            startUpload(file)
        } else {
            ALog.eToFile(TAG, "上传文件结果失败!!!!!")
            retryCount = 0
            mUploadStatusListener?.onUploadFailed()
        }
    }

    /**
     * Uses the cached token while the current Unix time in seconds is below expiresAt. For
     * example, with expiresAt 1000, second 999 uses the cache and second 1000 fetches a new token.
     */
    private fun getUploadToken() {
        mUploadToken = getMmkvObject("hwCloudUploadToken", HuaWeiUploadToken::class.java)
        if (mUploadToken != null) {
            // token 未过期则直接使用缓存
            val currentTimeSeconds: Long = System.currentTimeMillis() / 1000
            if (currentTimeSeconds < mUploadToken!!.expiresAt.toLong()) {
                return
            }
        }
        try {
            // runBlocking makes the suspend API call synchronous, holding the caller until the IO
            // dispatcher returns.
            runBlocking(Dispatchers.IO) {
                mUploadToken = apiService.getUploadToken(CloudSpaceType.HUAWEI_BUCKET)
            }
            if (mUploadToken != null) {
                ALog.eToFile(TAG, "当前时间戳：${System.currentTimeMillis() / 1000}")
                putMmkvObject("hwCloudUploadToken", mUploadToken)
                // Drops the client built with the old credentials, so startUpload creates a new
                // one from this token.
                mObsClient?.close()
                mObsClient = null
            } else {
                ALog.eToFile(TAG, "获取上传token出异常了...")
            }
        } catch (e: Exception) {
            // Nulling the token makes startUpload report failure; the cover version below does not
            // null its token on error.
            mUploadToken = null
            ALog.eToFile(TAG, "获取上传token出异常了: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Same cache-or-fetch steps as getUploadToken, but requests the "media" space type, uses its
     * own MMKV key, and resets the cover client.
     */
    private fun getUploadCoverToken() {
        mUploadCoverToken = getMmkvObject("hwUploadToken", HuaWeiUploadToken::class.java)
        if (mUploadCoverToken != null) {
            // token 未过期则直接使用缓存
            val currentTimeSeconds: Long = System.currentTimeMillis() / 1000
            if (currentTimeSeconds < mUploadCoverToken!!.expiresAt.toLong()) {
                return
            }
        }
        try {
            runBlocking(Dispatchers.IO) {
                mUploadCoverToken = apiService.getUploadToken("media")
            }
            if (mUploadCoverToken != null) {
                ALog.eToFile(TAG, "当前时间戳：${System.currentTimeMillis() / 1000}")
                putMmkvObject("hwUploadToken", mUploadCoverToken)
                mObsCoverClient?.close()
                mObsCoverClient = null
            } else {
                ALog.eToFile(TAG, "获取上传token出异常了...")
            }
        } catch (e: Exception) {
            ALog.eToFile(TAG, "获取上传token出异常了: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Only startUpload reads it, right after each blocking upload returns or throws.
     */
    private var isStop = false
    /**
     * Sets the flag before closing the clients, so an upload that fails because its client was
     * closed is reported as a cancel rather than a failure.
     */
    fun stop() {
        isStop = true
        release()
    }

    /**
     * Both clients are nulled, so the next startUpload rebuilds them from the current tokens.
     */
    private fun release() {
        mObsClient?.close()
        mObsClient = null

        mObsCoverClient?.close()
        mObsCoverClient = null
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setUploadResultListener(listener: UploadStatusListener) {
        this.mUploadStatusListener = listener
    }

    /**
     * The holder object is initialized the first time sInstance is accessed, which creates the
     * single instance lazily when the JVM loads the class.
     */
    private object SingletonHolder {
        val holder = HuaWeiCloudFileUploader()
    }

    companion object {
        val sInstance: HuaWeiCloudFileUploader = SingletonHolder.holder
    }
}
