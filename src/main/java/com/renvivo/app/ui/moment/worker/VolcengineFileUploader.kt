/*
 * Uploads a publish file to Volcengine TOS object storage, and first its cover image if that file
 * exists, then reports progress and outcome through two listener interfaces. startUpload runs
 * every step on the calling thread. getUploadToken reads a token cached in MMKV or fetches a new
 * one, initTosClient builds a client from that token's credentials, and buildRequest makes a
 * resumable multipart request whose transfer listener forwards percentages. One shared instance
 * holds the current file, token, client and stop flag, so a stop() makes the running startUpload
 * report cancellation once uploadFile returns or throws. A 403 from storage drops the cached token
 * and restarts the whole upload, at most three times.
 */
package com.renvivo.app.ui.moment.worker

import com.renvivo.app.app.RenvivoApplication
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.TimeAsyncManager
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.data.model.bean.PublishFile
import com.renvivo.app.data.model.bean.VolcengineUploadToken
import com.blankj.utilcode.util.FileUtils
import com.volcengine.tos.TOSClientConfiguration
import com.volcengine.tos.TOSV2
import com.volcengine.tos.TOSV2ClientBuilder
import com.volcengine.tos.TosException
import com.volcengine.tos.auth.Credentials
import com.volcengine.tos.auth.StaticCredentials
import com.volcengine.tos.model.`object`.CreateMultipartUploadInput
import com.volcengine.tos.model.`object`.UploadFileV2Input
import com.volcengine.tos.transport.TransportConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * 火山引擎文件上传
 */
class VolcengineFileUploader {

    private val TAG = "VolcengineFileUploader"

    /**
     * The file in progress; startUpload replaces it and later fills in its cover, url and success
     * or failure flags.
     */
    private var mPublishFile: PublishFile? = null
    private var mUploadProgressListener: UploadProgressListener? = null
    private var mUploadResultListener: UploadResultListener? = null
    /**
     * Current credentials; a renewal in getUploadToken also clears mTosClient, so the next
     * initTosClient builds a client with the new keys.
     */
    private var mUploadToken: VolcengineUploadToken? = null
    /**
     * Set just before the main upload; handleUploadResult subtracts it to log the elapsed
     * milliseconds.
     */
    private var mStartUploadTime: Long = 0
    /**
     * Set by stop(), cleared at each startUpload start, and checked after each uploadFile call and
     * in the TosException handler.
     */
    private var isStop = false
    private var mTosClient: TOSV2? = null
    /**
     * Counts 403 restarts in one chain of nested startUpload calls.
     */
    private var retryCount = 0

    private object SingletonHolder {
        val holder = VolcengineFileUploader()
    }

    companion object {
        /** A refused (403) upload is tried again with a new token at most this often. */
        private const val MAX_RETRY_COUNT = 3

        /**
         * The companion reads SingletonHolder.holder, so every caller shares this one instance and
         * its listeners.
         */
        val sInstance: VolcengineFileUploader = SingletonHolder.holder
    }

    /**
     * 构建上传请求
     */
    private fun buildRequest(
        filePath: String,
        objectKey: String,
        bucketName: String
    ): UploadFileV2Input {
        val input = CreateMultipartUploadInput()
            .setBucket(bucketName)
            .setKey(objectKey)

        // 构建断点续传的断点信息文件路径
        val checkpointDir =
            RenvivoApplication.instance.cacheDir.absolutePath + File.separator + "tos_checkpoint"

        // 确保目录存在
        val dir = File(checkpointDir)
        // The checkpoint directory is created on demand so the checkpoint path built below points
        // into an existing folder.
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // The name joins the file name with the key's hash, for example a.mp4 with hash 123 gives
        // a.mp4_123.checkpoint, so the same file under a new key gets its own checkpoint.
        val checkpointFile =
            checkpointDir + File.separator + File(filePath).name + "_" + objectKey.hashCode() + ".checkpoint"

        return UploadFileV2Input()
            .setCreateMultipartUploadInput(input)
            .setFilePath(filePath)
            .setEnableCheckpoint(true)
            .setPartSize(5L * 1024 * 1024)  // 5MB
            .setTaskNum(5)
            .setDataTransferListener { status ->
                status?.let {
                    // Skips the callback while the total is zero, which avoids a division by zero;
                    // integer division truncates, so 7340032 of 20971520 bytes gives 35.
                    if (it.totalBytes > 0) {
                        val percent = ((it.consumedBytes * 100) / it.totalBytes).toInt()
                        ALog.iToFile(
                            TAG,
                            "上传进度回调: percent=$percent, consumed=${it.consumedBytes}, total=${it.totalBytes}"
                        )
                        // 当前正在上传的objectKey
                        mUploadProgressListener?.onUploadProgress(objectKey, percent)
                    }
                }
            }
    }

    /**
     * 开始上传
     */
    fun startUpload(publishMoment: PublishFile) {
        this.mPublishFile = publishMoment
        ALog.iToFile(TAG, "startUpload: filePath=${mPublishFile?.compressFilePath}")

        // A missing compressed file fails at once, before any token is fetched.
        if (!FileUtils.isFileExists(mPublishFile?.compressFilePath)) {
            ALog.eToFile(TAG, "上传文件不存在!!!")
            mUploadResultListener?.onUploadFileFailed("上传文件不存在")
            return
        }

        // Clears a stop left over from an earlier run.
        isStop = false

        try {
            // 先上传视频封面缩略图文件
            if (FileUtils.isFileExists(mPublishFile!!.coverFilePath)) {
                // The cover path needs its own token and client before its request can be built.
                getUploadToken()
                if (mUploadToken == null) {
                    ALog.eToFile(TAG, "获取上传token失败!!!")
                    mUploadResultListener?.onUploadFileFailed("获取上传token失败")
                    return
                }
                initTosClient()
                // The cover key is generated first because the request and the resulting cover
                // URL, domain plus "/" plus key, both use it.
                mPublishFile!!.generateCoverKey()
                // 上传文件
                val request = buildRequest(
                    mPublishFile!!.coverFilePath,
                    mPublishFile!!.coverKey,
                    mUploadToken!!.bucket
                )
                // Output is null when mTosClient is null, for example after release(); the stop
                // check comes first so a user stop is reported as cancellation rather than
                // failure.
                val output = mTosClient?.uploadFile(request)
                if (isStop) {
                    ALog.eToFile(TAG, "User pauses task manually")
                    mUploadResultListener?.onUploadCancel()
                    return
                }
                if (output == null) {
                    // 上传缩略图文件失败！
                    ALog.eToFile(TAG, "视频缩略图文件上传失败!!!!!")
                    mPublishFile?.upFailedFlag = true
                    mUploadResultListener?.onUploadFileFailed("视频缩略图文件上传失败")
                    return
                }
                ALog.iToFile(TAG, "上传视频缩略图文件成功")
                // 上传视频缩略图文件成功！
                mPublishFile?.cover = mUploadToken!!.domain + "/" + mPublishFile!!.coverKey
                ALog.iToFile(TAG, "上传视频缩略图文件结果 cover = ${mPublishFile?.cover}")
            }

            // 获取上传token
            getUploadToken()
            // The token is checked again after the cover upload; getUploadToken keeps the cached
            // one unless it expires within 60 seconds.
            if (mUploadToken == null) {
                ALog.eToFile(TAG, "获取上传token失败!!!")
                mUploadResultListener?.onUploadFileFailed("获取上传token失败")
                return
            }

            // 初始化TOS客户端
            initTosClient()

            // The key is generated before timing starts, so mStartUploadTime covers only the
            // upload itself.
            mPublishFile!!.generateKey()
            mStartUploadTime = System.currentTimeMillis()
            ALog.eToFile(TAG, "uploadFile Key：${mPublishFile!!.key}")


            val request = buildRequest(
                mPublishFile!!.compressFilePath, mPublishFile!!.key,
                mUploadToken!!.bucket
            )

            val output = mTosClient?.uploadFile(request)
            if (isStop) {
                ALog.eToFile(TAG, "User pauses task manually")
                mUploadResultListener?.onUploadCancel()
                return
            }
            if (output != null) {
                // 上传文件成功
                val backUrl = mUploadToken!!.domain + "/" + mPublishFile!!.key
                // On success the public address is the token's domain, a slash and the generated
                // key.
                handleUploadResult(backUrl)
            } else {
                ALog.eToFile(TAG, "上传文件结果失败!!!!!")
                mPublishFile?.upFailedFlag = true
                mUploadResultListener?.onUploadFileFailed("上传失败")
            }
        } catch (e: TosException) {
            ALog.eToFile(TAG, "uploadFile error: $e")
            e.printStackTrace()
            // If stop() was called, the exception is reported as cancellation, not as failure.
            if (isStop) {
                mUploadResultListener?.onUploadCancel()
                return
            }
            // 处理 token 过期或权限问题
            if (e.statusCode == 403 && retryCount < MAX_RETRY_COUNT) {
                // The MMKV entry is cleared so the next getUploadToken must fetch a new token;
                // after each restart the count goes 1, 2, 3, and a fourth 403 falls through to
                // failure.
                retryCount++
                ALog.eToFile(TAG, "Token expired or forbidden, retrying...")
                putMmkvObject("volcengineUploadToken", null)
                getUploadToken()
                // 重试上传
                startUpload(mPublishFile!!)
                retryCount = 0
            } else {
                // Reached by any non-403 storage error or once the retries are used up.
                mUploadResultListener?.onUploadFileFailed("上传失败: ${e.message}")
            }
        } catch (e: Exception) {
            ALog.eToFile(TAG, "uploadFile error:", e)
            mUploadResultListener?.onUploadFileFailed("上传失败")
        }
    }

    /**
     * Logs the duration by file type, marks the file as uploaded, stores its URL and notifies the
     * result listener.
     */
    private fun handleUploadResult(backUrl: String) {
        when {
            // Matching uses the URL suffix; other endings log nothing but still count as success.
            backUrl.endsWith("png") || backUrl.endsWith("jpg") || backUrl.endsWith("jpeg") -> {
                ALog.iToFile(
                    TAG,
                    "上传图片耗时：${System.currentTimeMillis() - mStartUploadTime}ms"
                )
            }

            backUrl.endsWith("mp4") -> {
                ALog.iToFile(
                    TAG,
                    "上传视频耗时：${System.currentTimeMillis() - mStartUploadTime}ms"
                )
            }
        }

        mPublishFile?.upSuccessFlag = true
        mPublishFile?.url = backUrl
        mUploadResultListener?.onUploadFileSuccess()
    }

    /**
     * Reuses an existing client and builds one only when both the client is null and a token is
     * present.
     */
    private fun initTosClient() {
        // 初始化TOS客户端
        if (mTosClient == null && mUploadToken != null) {

            val endpoint = mUploadToken!!.endpoint
            val region = mUploadToken!!.region
            val ak: String = mUploadToken!!.accessKey
            val sk: String = mUploadToken!!.secretKey
            val st: String = mUploadToken!!.securityToken

            // The token supplies temporary credentials (access key, secret key and security
            // token), and the client uses a 10 s connect timeout and 30 s read and write timeouts.
            val credentials: Credentials = StaticCredentials(ak, sk).withSecurityToken(st)

            // 配置TransportConfig
            val config = TransportConfig.builder()
                .readTimeoutMills(30000)
                .writeTimeoutMills(30000)
                .connectTimeoutMills(10000)
                .build()

            // 配置客户端
            val tosConf = TOSClientConfiguration.builder()
                .region(region)
                .endpoint(endpoint)
                .transportConfig(config)
                .credentials(credentials)
                .build()

            // 构建client
            mTosClient = TOSV2ClientBuilder().build(tosConf)
        }
    }

    private fun getUploadToken() {

        mUploadToken = getMmkvObject(
            "volcengineUploadToken",
            VolcengineUploadToken::class.java
        )
        // Server-synced milliseconds are turned into seconds to match expiresAt.
        val currentTime =
            (TimeAsyncManager.getCurrentTimeStamp() / 1000).toLong()

        // A missing or unparsable expiry counts as 0, which forces renewal.
        var tokenExpTime = mUploadToken?.expiresAt?.toLongOrNull() ?: 0L
        // There is a 60-second margin: with expiresAt 1000, a current time of 940 renews and 939
        // keeps the token.
        var needRenew = mUploadToken == null || (currentTime >= tokenExpTime - 60)

        if (!needRenew) {
            return
        }

        // token不存在、已过期或1分钟内即将过期则重新获取token
        try {
            // runBlocking holds the caller until the API call returns, so startUpload waits on the
            // network here.
            runBlocking(Dispatchers.IO) {
                mUploadToken = apiService.getVolcengineToken("media")
            }

            // The new token is cached for later runs, and the old client is cleared because it
            // holds the previous credentials.
            mUploadToken?.let {
                putMmkvObject<VolcengineUploadToken>(
                    "volcengineUploadToken",
                    it
                )
                mTosClient = null
            } ?: run {
                ALog.eToFile(TAG, "获取上传token出异常了...")
            }

        } catch (e: Exception) {
            ALog.eToFile(TAG, "获取上传token出异常了: ${e.message}")
            // On failure the token stays null, and startUpload reports "获取上传token失败".
            mUploadToken = null
            e.printStackTrace()
        }
    }

    /**
     * Sets the flag and then drops the client reference; this code does not interrupt a running
     * uploadFile, whose result is checked against the flag afterwards.
     */
    fun stop() {
        isStop = true
        release()
    }

    private fun release() {
        // 释放TOS client
        mTosClient = null
    }

    /**
     * Only one progress listener is kept, and each call replaces the previous one.
     */
    fun setUploadProgressListener(listener: UploadProgressListener) {
        this.mUploadProgressListener = listener
    }

    /**
     * Only one result listener is kept; with none set, results are only logged.
     */
    fun setUploadResultListener(listener: UploadResultListener) {
        this.mUploadResultListener = listener
    }

    /**
     * 定义上传结果监听器
     */
    interface UploadResultListener {
        /**
         * Called when stop() was invoked during an upload.
         */
        fun onUploadCancel()
        /**
         * Called after the file's url and success flag are set.
         */
        fun onUploadFileSuccess()
        /**
         * Receives a short message describing why the upload ended.
         */
        fun onUploadFileFailed(error: String)
    }

    /**
     * 定义上传进度监听器
     */
    interface UploadProgressListener {
        /**
         * 上传进度百分比 0 ~ 100
         */
        fun onUploadProgress(objectKey: String, percent: Int)
    }
}
