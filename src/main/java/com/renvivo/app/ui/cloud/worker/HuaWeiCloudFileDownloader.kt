/*
 * Downloads one cloud file from an OBS bucket to a local path, using a temporary credential that
 * is cached in MMKV and refreshed once it expires or a request is rejected with 403. startDownload
 * gets the credential through getDownloadToken, builds a client from it when none exists, and runs
 * a resumable multipart download that buildRequest configures. Progress and the final outcome go
 * to the single registered DownloadStatusListener. The singleton keeps the token, client,
 * listener, stop flag and retry counter in fields, so every download made through it shares them.
 * stop() marks the run as stopped and closes the client, and any ObsException that follows is
 * reported as a cancel.
 */
package com.renvivo.app.ui.cloud.worker

import android.util.Log

import com.renvivo.app.app.ext.getCloudCacheDir
import com.renvivo.app.app.ext.getFileSuffix
import com.renvivo.app.app.ext.millis2String
import com.renvivo.app.app.network.getApiService
import com.renvivo.app.app.utils.TimeAsyncManager
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.data.model.bean.HuaWeiUploadToken
import com.renvivo.app.data.model.bean.cloud.CloudFile
import com.renvivo.app.data.model.bean.cloud.CloudSpaceType
import com.obs.services.ObsClient
import com.obs.services.exception.ObsException
import com.obs.services.model.DownloadFileRequest
import com.obs.services.model.ProgressListener

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The private constructor and the holder object mean the only instance is sInstance, created when
 * SingletonHolder is first used.
 */
class HuaWeiCloudFileDownloader private constructor() {

    private val TAG = "CloudViewModel-HuaWeiCloudFileDownloader"
    private var mStartUploadTime = 0L
    /**
     * Counts 403 restarts across the recursive startDownload calls, and is reset to zero on
     * success or on final failure.
     */
    private var retryCount = 0
    /**
     * With a limit of 3, a download runs at most four times: the first attempt and three restarts
     * made while retryCount is 0, 1 and 2.
     */
    private val maxRetryCount = 3

    private var mUploadToken: HuaWeiUploadToken? = null

    private var mObsClient: ObsClient? = null
    private var mStatusListener: DownloadStatusListener? = null
    /**
     * Checked only in the ObsException handler, to tell a user stop apart from a real failure.
     */
    private var isStop = false

    companion object {
        val sInstance: HuaWeiCloudFileDownloader = SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = HuaWeiCloudFileDownloader()
    }

    private fun buildRequest(filePath: String, objectKey: String, bucketName: String, isSetProgressListener: Boolean = true): DownloadFileRequest {
        val request = DownloadFileRequest(bucketName, objectKey)
        request.downloadFile = filePath
        // 设置并发任务数
        request.taskNum = 5
        // 设置分块大小
        request.partSize = (2 * 1024 * 1024).toLong()
        // 设置是否开启断点续传模式
        request.isEnableCheckpoint = true
        // The name is built from the target path, so a download started again finds its checkpoint file,
        // for example "<hash>.mp4.tmp".
        request.checkpointFile = getCloudCacheDir() + File.separator + filePath.hashCode() + getFileSuffix(filePath) + ".tmp"
        if (isSetProgressListener) {
            // Each SDK progress event is logged and forwarded as a percentage keyed by objectKey.
            // With isSetProgressListener false, no onProgress calls are made.
            request.progressListener = ProgressListener { status ->
                Log.d(TAG, "下载进度回调: transferPercentage=${status.transferPercentage}, " +
                        "averageSpeed=${status.averageSpeed}, " +
                        "instantaneousSpeed=${status.instantaneousSpeed}, " +
                        "totalBytes=${status.totalBytes}, " +
                        "transferredBytes=${status.transferredBytes}, " +
                        "newlyTransferredBytes=${status.newlyTransferredBytes}")
                mStatusListener?.onProgress(objectKey, status.transferPercentage)
            }
        }
        return request
    }

    /**
     * Blocks the calling thread through the token fetch and the download, and ends with exactly
     * one of onDownloadSuccess, onDownloadFailed or onDownloadCancel, unless release throws.
     */
    fun startDownload(file: CloudFile) {
        Log.d(TAG, "startDownload: filePath=${file}")
        // Clears a stop left over from an earlier download, so that download's stop does not turn
        // this one's errors into a cancel.
        isStop = false
        // 获取文件所在目录
        val fileDir = File(file.filePath).parentFile
        
        // 确保文件目录存在
        if (fileDir != null && !fileDir.exists()) {
            fileDir.mkdirs()
        }
        
        // 获取下载token
        getDownloadToken()
        
        // A missing token is reported as a failure straight away, without any retry.
        if (mUploadToken == null) {
            ALog.eToFile(TAG, "获取下载token失败!!!")
            mStatusListener?.onDownloadFailed()
            return
        }
        
        // 初始化OBS客户端
        if (mObsClient == null) {
            // getDownloadToken sets mObsClient to null whenever it fetches a new token, so this
            // line then builds a client with the new credentials.
            mObsClient = ObsClient(mUploadToken!!.ak, mUploadToken!!.sk, mUploadToken!!.securityToken, mUploadToken!!.endpoint)
        }
        
        mStartUploadTime = System.currentTimeMillis()
        
        try {
            // 下载文件
            if (mObsClient?.downloadFile(buildRequest(file.filePath, file.hwKey, mUploadToken!!.bucket)) == null) {
                // A null result from downloadFile is reported as a cancel, not a failure.
                mStatusListener?.onDownloadCancel()
                return
            }
            // 下载成功
            retryCount = 0
            mStatusListener?.onDownloadSuccess()
        } catch (e: ObsException) {
            e.printStackTrace()
            ALog.eToFile(TAG, "downloadFile serviceTime:${millis2String(TimeAsyncManager.getCurrentTimeStamp())}, error:$e")
            if (isStop) {
                ALog.eToFile(TAG, "User pauses task manually")
                mStatusListener?.onDownloadCancel()
                return
            }
            
            if (e.errorCode == "RequestTimeTooSkewed") {
                ALog.eToFile(TAG, "文件上传失败，服务器时间与手机时间差异过大，请检查手机时间！")
            }
            
            // A 403 that is not caused by clock skew is treated as a stale token. The cached token
            // is dropped, a new one is fetched, and the whole download is restarted, at most
            // maxRetryCount times until a download succeeds or fails.
            if (e.responseCode == 403 && e.errorCode != "RequestTimeTooSkewed") {
                // 清除token并重试
                putMmkvObject("hwCloudUploadToken", null)
                if (retryCount < maxRetryCount) {
                    retryCount++
                    getDownloadToken()
                    // retryCount is not reset on entry, so the recursive call keeps counting
                    // toward maxRetryCount.
                    startDownload(file)
                    return
                }
            }
            
            // Resetting here gives the next download the full number of retries.
            retryCount = 0
            mStatusListener?.onDownloadFailed()
        }
    }


    fun stop() {
        isStop = true
        release()
    }

    /**
     * expiresAt is compared in epoch seconds. For example, with expiresAt 1000, a current time of
     * 999 s uses the cached token, while 1000 s fetches a new one.
     */
    private fun getDownloadToken() {
        // 尝试从缓存中获取token
        mUploadToken = getMmkvObject("hwCloudUploadToken", HuaWeiUploadToken::class.java)
        if (mUploadToken != null) {
            val currentTimeStamp = System.currentTimeMillis() / 1000
            if (currentTimeStamp < mUploadToken!!.expiresAt.toLong()) {
                // token未过期，可以使用
                return
            }
        }
        
        // 缓存中没有或已过期，重新获取token
        try {
            // Waits for the API call on the IO dispatcher, holding the caller until a token or an
            // exception returns.
            runBlocking(Dispatchers.IO) {
                val apiService = getApiService()
                mUploadToken = apiService.getUploadToken(CloudSpaceType.HUAWEI_BUCKET)
            }
            
            if (mUploadToken != null) {
                ALog.eToFile(TAG, "当前时间戳：${System.currentTimeMillis() / 1000}")

                // 缓存token
                putMmkvObject("hwCloudUploadToken", mUploadToken)

                // 清除旧的OBS客户端
                runCatching { mObsClient?.close() }
                mObsClient = null
            } else {
                ALog.eToFile(TAG, "获取上传token出异常了...")
            }
        } catch (e: Exception) {
            // Leaves the token null, so startDownload reports onDownloadFailed.
            mUploadToken = null
            ALog.eToFile(TAG, "获取上传token出异常了: $e")
            e.printStackTrace()
        }
    }

    /**
     * mObsClient is set to null only when close returns normally. Any exception is rethrown to the
     * caller of stop.
     */
    private fun release() {
        try {
            mObsClient?.close()
            mObsClient = null
        } catch (e: Throwable) {
            throw e
        }
    }

    interface DownloadStatusListener {

        fun onProgress(objectKey: String, percent: Int)
        fun onDownloadSuccess()
        fun onDownloadFailed()
        fun onDownloadCancel()
    }

    /**
     * Replaces any earlier listener. Only one receives callbacks at a time.
     */
    fun setStatusListener(listener: DownloadStatusListener) {
        this.mStatusListener = listener
    }
}
