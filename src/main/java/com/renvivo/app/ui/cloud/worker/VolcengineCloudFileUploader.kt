/*
 * Uploads a CloudFile's optional cover image and then its main file to Volcengine TOS storage,
 * blocking the calling thread throughout. startUpload gets a temporary token for each upload,
 * either from the MMKV cache or from the API. It builds a fresh TOSV2 client from that token and
 * passes the UploadFileV2Input from buildRequest to uploadFile, then reports the outcome through
 * UploadStatusListener. A 403 error clears both cached tokens and restarts startUpload while
 * retryCount is below maxRetryCount. stop sets isStop, which is checked after each upload returns
 * or throws, so a stopped task reports cancel instead of success or failure.
 */
package com.renvivo.app.ui.cloud.worker

import com.renvivo.app.app.RenvivoApplication
import com.renvivo.app.app.ext.millis2String
import com.renvivo.app.app.network.getApiService
import com.renvivo.app.app.utils.TimeAsyncManager
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.data.model.bean.VolcengineUploadToken
import com.renvivo.app.data.model.bean.cloud.CloudFile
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

class VolcengineCloudFileUploader {
    private val TAG = "CloudViewModel-VolcengineCloudFileUploader"
    /**
     * Token for the main file, cached per bucket code; set by getUploadToken and null when no
     * valid token could be obtained.
     */
    private var mUploadToken: VolcengineUploadToken? = null
    /**
     * Token for the cover image, cached under one fixed key and requested with bucket code
     * "media".
     */
    private var mUploadCoverToken: VolcengineUploadToken? = null
    /**
     * Replaced on every initTosClient call, so the cover client is discarded before the main
     * upload builds its own.
     */
    private var mTosClient: TOSV2? = null
    /**
     * Set just before the main upload so handleUploadResult can log elapsed milliseconds.
     */
    private var mStartUploadTime: Long = 0
    private var mUploadStatusListener: UploadStatusListener? = null
    /**
     * Reset by startUpload and set by stop; read only after uploadFile returns or throws.
     */
    private var isStop = false
    /**
     * Counts 403 retries; startUpload does not reset it.
     */
    private var retryCount = 0
    private val maxRetryCount = 3

    /**
     * Builds the TOS request for one file; only breakpoint mode adds checkpointing, 5 MB parts, 5
     * parallel tasks and progress reporting, so the cover upload uses SDK defaults and sends no
     * progress.
     */
    private fun buildRequest(
        filePath: String,
        objectKey: String,
        bucketName: String,
        isBreakpointMode: Boolean = true // 默认开启断点续传
    ): UploadFileV2Input {
        // 1. 封装底层基础信息（必填）
        val createMultipartInput = CreateMultipartUploadInput()
            .setBucket(bucketName)
            .setKey(objectKey)

        // 2. 封装统一的大文件上传请求
        val uploadInput = UploadFileV2Input()
            .setCreateMultipartUploadInput(createMultipartInput)
            .setFilePath(filePath)

        // 3. 核心：配置断点续传
        if (isBreakpointMode) {
            // 构造断点文件路径，存到应用的内部缓存目录
            val baseCacheDir =
                RenvivoApplication.getInstance().cacheDir.absolutePath + File.separator + "tos_cloud_upload_checkpoint"
            // Checkpoint files live under the app cache directory. The name joins the file name
            // and the key's hash, so "a.mp4" with key hash 123 gives "a.mp4_123.checkpoint", and a
            // repeated upload of the same file and key can resume from it.
            val checkpointDir = File(baseCacheDir)
            if (!checkpointDir.exists()) {
                checkpointDir.mkdirs()
            }
            // 构造子文件路径（使用 File.separator 自动适配系统）
            val checkpointFilePath =
                baseCacheDir + File.separator + File(filePath).name + "_" + objectKey.hashCode() + ".checkpoint"

            // 开启断点续传
            uploadInput.setEnableCheckpoint(true)
                .setPartSize(5 * 1024 * 1024) // 5MB 分片大小
                .setTaskNum(5) // 并发上传数
                .setDataTransferListener { status ->
                    if (status != null && status.totalBytes > 0) {
                        // 计算进度百分比
                        val percent = ((status.consumedBytes * 100) / status.totalBytes).toInt()
                        // Multiplying before dividing keeps Long precision; 2,621,440 of
                        // 10,485,760 bytes gives 25, and remainders are truncated.
                        ALog.dToFile(
                            TAG,
                            "上传进度回调: percent=$percent, consumed=${status.consumedBytes}, total=${status.totalBytes}"
                        )

                        // 通知进度监听器
                        mUploadStatusListener?.onUploadProgress(objectKey, percent)
                    }
                }
        }
        return uploadInput
    }

    fun startUpload(cloudFile: CloudFile) {
        ALog.dToFile(TAG, "startUpload: filePath=$cloudFile")
        isStop = false
        // Fails only when all three candidate paths are missing; which one is uploaded is chosen
        // later.
        if (!FileUtils.isFileExists(cloudFile.filePath)
            && !FileUtils.isFileExists(cloudFile.compressFilePath)
            && !FileUtils.isFileExists(cloudFile.cacheFilePath)
        ) {
            ALog.eToFile(TAG, "上传文件不存在!!!")
            mUploadStatusListener?.onUploadFailed()
            return
        }
        // Runs even when there is no cover file, so a network request may happen here for nothing.
        getUploadCoverToken()
        try {
            //上传视频缩略图
            if (FileUtils.isFileExists(cloudFile.coverFilePath)) {
                if (null != mUploadCoverToken) {
                    // If the cover token is null this call returns early, but that branch is
                    // guarded by the null check above.
                    initTosClient(mUploadCoverToken)
                    // coverKey is read immediately after this call as the object key.
                    cloudFile.generateKey(cloudFile.coverFilePath)
                    // 1. 准备请求体
                    val inputP = buildRequest(
                        filePath = cloudFile.coverFilePath,
                        objectKey = cloudFile.coverKey,
                        bucketName = mUploadCoverToken!!.bucket,
                        isBreakpointMode = false
                    )

                    // 2. 同步执行并获取结果
                    val output = mTosClient?.uploadFile(inputP)
                    // Checked after each blocking upload returns. A stop that interrupts an
                    // upload is seen through the TosException path.
                    if (isStop) {
                        ALog.eToFile(TAG, "User pauses task manually")
                        mUploadStatusListener?.onUploadCancel()
                        return
                    }
                    // Output is null when mTosClient is null; a failed cover upload is only
                    // logged, and the main upload continues with coverUrl left unchanged.
                    if (null != output) {
                        ALog.iToFile(TAG, "上传视频缩略图文件成功")
                        cloudFile.coverUrl = mUploadCoverToken!!.domain + "/" + cloudFile.coverKey
                    } else {
                        ALog.eToFile(TAG, "视频缩略图文件上传失败!!!!!")
                    }
                } else {
                    // A missing cover token does not stop the main file upload.
                    ALog.eToFile(TAG, "获取上传token失败!!!")
                }
            }
            // Preference is compressed, then cache, then original. A path whose file does not
            // exist falls through to the next one.
            val filePath =
                cloudFile.compressFilePath.takeIf { FileUtils.isFileExists(it) }
                    ?: cloudFile.cacheFilePath.takeIf { FileUtils.isFileExists(it) }
                    ?: cloudFile.filePath
            cloudFile.generateKey()
            // The MD5 is computed on the selected file before the token request and stored on
            // cloudFile.hash.
            val hash = FileUtils.getFileMD5ToString(filePath)
            cloudFile.hash = hash
            getUploadToken(cloudFile)
            if (null == mUploadToken) {
                ALog.eToFile(TAG, "获取上传token失败!!!")
                mUploadStatusListener?.onUploadFailed()
                return
            } else {
                //记录开始时间
                mStartUploadTime = System.currentTimeMillis()
                // Rebuilds the client with the main token, replacing the cover client.
                initTosClient(mUploadToken)
                // 1. 准备请求体，开启断点续传
                val inputP = buildRequest(
                    filePath = filePath,
                    objectKey = cloudFile.key,
                    bucketName = mUploadToken!!.bucket,
                    isBreakpointMode = true
                )

                // 2. 同步执行并获取结果
                val output = mTosClient?.uploadFile(inputP)
                if (isStop) {
                    ALog.eToFile(TAG, "User pauses task manually")
                    mUploadStatusListener?.onUploadCancel()
                    return
                }
                if (null != output) {
                    // The public URL joins the token domain and the object key with "/", so domain
                    // D and key K give "D/K".
                    handleUploadResult(cloudFile, mUploadToken!!.domain + "/" + cloudFile.key)
                    return
                } else {
                    mUploadStatusListener?.onUploadFailed()
                    return
                }
            }
        } catch (e: TosException) {
            // Uploads that end because of stop usually arrive here, so isStop is checked before
            // any retry.
            e.printStackTrace()
            ALog.eToFile(
                TAG,
                "uploadFile serviceTime:" + TimeAsyncManager.getCurrentTimeStamp()
                    .millis2String() + ", error:" + e
            )
            if (isStop) {
                ALog.eToFile(TAG, "User pauses task manually")
                mUploadStatusListener?.onUploadCancel()
                return
            }
            if (e.statusCode == 403) {
                // Writing null to both cache keys makes the next token lookups go to the API
                // instead of reusing a rejected token.
                putMmkvObject("volcengineUploadToken", null)
                putMmkvObject("volcengineCloudUploadToken_" + cloudFile.getBucketCode(), null)
                if (retryCount < maxRetryCount) {
                    // 鉴权失败，刷新 token 后重试
                    retryCount++
                    getUploadCoverToken()
                    // These calls cache fresh tokens, so the nested startUpload finds them still
                    // valid in MMKV and does not request them again.
                    getUploadToken(cloudFile)
                    startUpload(cloudFile)
                    return
                }
            }
            // Reached for non-403 errors, or for a 403 once retryCount has reached maxRetryCount.
            mUploadStatusListener?.onUploadFailed()
        } catch (e: Exception) {
            // Any other exception, such as one from hashing or token handling, is reported as a
            // failure with no retry.
            ALog.eToFile(TAG, "uploadFile error:", e)
            mUploadStatusListener?.onUploadFailed()
        }
    }

    /**
     * Picks the timing log by URL suffix, then stores the URL and reports success; the match is
     * case-sensitive, so "x.JPG" falls into the generic branch.
     */
    private fun handleUploadResult(file: CloudFile, backUrl: String) {
        if (backUrl.endsWith("png") || backUrl.endsWith("jpg") || backUrl.endsWith("jpeg")) {
            ALog.dToFile(
                TAG,
                "上传图片耗时：" + (System.currentTimeMillis() - mStartUploadTime) + "ms"
            )
        } else if (backUrl.endsWith("mp4")) {
            ALog.dToFile(
                TAG,
                "上传视频耗时：" + (System.currentTimeMillis() - mStartUploadTime) + "ms"
            )
        } else {
            ALog.dToFile(
                TAG,
                "上传文件耗时：" + (System.currentTimeMillis() - mStartUploadTime) + "ms"
            )
        }
        file.url = backUrl
        mUploadStatusListener?.onUploadSuccess()
    }

    private fun initTosClient(token: VolcengineUploadToken?) {
        // With a null token mTosClient is left as it was.
        if (null == token) return
        val endpoint = token.endpoint
        val region = token.region
        // Temporary credentials need the security token along with the access key pair.
        val ss: Credentials = StaticCredentials(
            token.accessKey,
            token.secretKey
        ).withSecurityToken(token.securityToken)

        // 读写超时 30s，连接超时 10s
        val conf: TransportConfig.TransportConfigBuilder =
            TransportConfig.builder().readTimeoutMills(30000).writeTimeoutMills(30000)
                .connectTimeoutMills(10000)
        val transportConfig: TransportConfig = conf.build()
        val clientConfiguration: TOSClientConfiguration =
            TOSClientConfiguration.builder().region(region).endpoint(endpoint)
                .transportConfig(transportConfig)
                .credentials(ss)
                .build()
        mTosClient = TOSV2ClientBuilder().build(clientConfiguration)
    }


    /**
     * Loads the cached token for this bucket code and refreshes it from the API when it is missing
     * or expiring.
     */
    private fun getUploadToken(cloudFile: CloudFile) {
        val cloudKey = "volcengineCloudUploadToken_" + cloudFile.getBucketCode()
        mUploadToken =
            getMmkvObject(
                cloudKey,
                VolcengineUploadToken::class.java
            )

        // 1. 计算当前时间（秒级时间戳）
        val currentTime: Long = (TimeAsyncManager.getCurrentTimeStamp() / 1000)

        // 2. 将服务器返回的 expiresAt 转换为 Long，并做空值保护，提前 60 秒视为过期
        val expiresTime = (mUploadToken?.expiresAt?.toLongOrNull() ?: 0L) - 60
        // expiresAt is in seconds and treated as expired 60 seconds early: "1000" gives 940, so at
        // second 950 a new token is fetched. A missing or non-numeric value gives -60, which
        // always triggers a fetch.
        if (null == mUploadToken || currentTime >= expiresTime) {
            try {
                // Blocks the caller until the request finishes. A thrown error clears
                // mUploadToken.
                runBlocking(Dispatchers.IO) {
                    mUploadToken = getApiService().getVolcengineToken(cloudFile.getBucketCode())
                }
                if (null != mUploadToken) {
                    // Only non-null results are cached, so a failed fetch leaves the old cache
                    // entry in place.
                    putMmkvObject(cloudKey, mUploadToken)
                } else {
                    ALog.eToFile(TAG, "获取上传token出异常了...")
                }
            } catch (e: Exception) {
                mUploadToken = null
                ALog.eToFile(TAG, "获取上传token出异常了: ${e.message}")
            }
        }
        // Logged on every call, whether the token was reused or fetched.
        ALog.eToFile(TAG, "获取云盘token. currentTime: $currentTime, expiresTime: $expiresTime, mUploadToken: ${null != mUploadToken}")
    }

    /**
     * Same expiry and caching rules as getUploadToken, but with a fixed cache key and the "media"
     * bucket code.
     */
    private fun getUploadCoverToken() {
        mUploadCoverToken =
            getMmkvObject(
                "volcengineUploadToken",
                VolcengineUploadToken::class.java
            )

        // 1. 计算当前时间（秒级时间戳）
        val currentTime: Long = (TimeAsyncManager.getCurrentTimeStamp() / 1000)

        // 2. 将服务器返回的 expiresAt 转换为 Long，并做空值保护，提前 60 秒视为过期
        val expiresTime = (mUploadCoverToken?.expiresAt?.toLongOrNull() ?: 0L) - 60
        if (null == mUploadCoverToken || currentTime >= expiresTime) {
            try {
                runBlocking(Dispatchers.IO) {
                    mUploadCoverToken = getApiService().getVolcengineToken("media")
                }
                if (null != mUploadCoverToken) {
                    putMmkvObject("volcengineUploadToken", mUploadCoverToken)
                } else {
                    ALog.eToFile(TAG, "获取上传coverToken出异常了...")
                }
            } catch (e: Exception) {
                mUploadCoverToken = null
                ALog.eToFile(TAG, "获取上传token出异常了: ${e.message}")
            }
        }
    }

    fun stop() {
        ALog.eToFile(TAG, "stop upload")
        isStop = true
        // Nulling mTosClient cannot end an uploadFile call already in progress; its result is
        // discarded by the isStop checks.
        release()
    }

    private fun release() {
        ALog.eToFile(TAG, "release")
        mTosClient = null
    }

    /**
     * Must be set before startUpload, since every callback is made through a null-safe call and is
     * dropped without a listener.
     */
    fun setUploadResultListener(listener: UploadStatusListener) {
        mUploadStatusListener = listener
    }


    interface UploadStatusListener {
        fun onUploadSuccess()

        fun onUploadFailed()

        fun onUploadCancel()

        /**
         * objectKey is the key given to buildRequest, and percent runs from 0 to 100 for
         * checkpointed uploads only.
         */
        fun onUploadProgress(objectKey: String?, percent: Int)
    }
}
