package com.renvivo.app.ui.moment.worker

import com.blankj.utilcode.util.FileUtils
import com.obs.services.ObsClient
import com.obs.services.exception.ObsException
import com.obs.services.model.UploadFileRequest
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.TimeAsyncManager
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.data.model.bean.HuaWeiUploadToken
import com.renvivo.app.data.model.bean.PublishMomentFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Puts one file in Huawei OBS with the "media" token and fills its url (and the cover of a video
 * whose cover file exists). Synchronous: for a worker thread. A failed upload leaves url empty and
 * sets upFailedFlag; a 403 renews the token and tries again, up to three times.
 */
class HuaWeiFileUploader private constructor() {

    private var mUploadToken: HuaWeiUploadToken? = null
    private var mObsClient: ObsClient? = null

    @Synchronized
    fun startUpload(file: PublishMomentFile) {
        val path = file.compressFilePath.ifEmpty { file.filePath }
        if (!FileUtils.isFileExists(path)) {
            ALog.eToFile(TAG, "上传文件不存在: $path")
            file.upFailedFlag = true
            return
        }
        for (attempt in 0..MAX_RETRY) {
            try {
                val client = client() ?: break
                val token = mUploadToken!!
                if (FileUtils.isFileExists(file.coverFilePath)) {
                    file.generateHuaWeiKey(file.coverFilePath)
                    client.uploadFile(request(token.bucket, file.hwKey, file.coverFilePath))
                    file.cover = token.domain + "/" + file.hwKey
                }
                file.generateHuaWeiKey(path)
                client.uploadFile(request(token.bucket, file.hwKey, path))
                file.url = token.domain + "/" + file.hwKey
                file.upSuccessFlag = true
                file.upFailedFlag = false
                ALog.iToFile(TAG, "上传成功: ${file.url}")
                return
            } catch (e: ObsException) {
                ALog.eToFile(TAG, "上传失败: ${e.responseCode} ${e.errorCode} ${e.errorMessage}")
                if (e.responseCode != 403 || e.errorCode == "RequestTimeTooSkewed") break
                // The token was refused: drop it and ask for a new one.
                putMmkvObject(TOKEN_KEY, null)
                mUploadToken = null
                mObsClient?.close()
                mObsClient = null
            } catch (e: Exception) {
                ALog.eToFile(TAG, "上传失败", e)
                break
            }
        }
        file.upFailedFlag = true
    }

    /** The client for a valid token (renewed a minute before it expires), or null without one. */
    private fun client(): ObsClient? {
        val now = TimeAsyncManager.getCurrentTimeStamp() / 1000
        val cached = mUploadToken ?: getMmkvObject(TOKEN_KEY, HuaWeiUploadToken::class.java)
        if (cached != null && now < (cached.expiresAt.toLongOrNull() ?: 0L) - 60) {
            if (cached != mUploadToken) {
                mObsClient?.close()
                mObsClient = null
            }
            mUploadToken = cached
        } else {
            mUploadToken = try {
                runBlocking(Dispatchers.IO) { apiService.getUploadToken("media") }.also { putMmkvObject(TOKEN_KEY, it) }
            } catch (e: Exception) {
                ALog.eToFile(TAG, "获取上传token失败: ${e.message}")
                null
            }
            mObsClient?.close()
            mObsClient = null
        }
        val token = mUploadToken ?: return null
        return mObsClient ?: ObsClient(token.ak, token.sk, token.securityToken, token.endpoint).also { mObsClient = it }
    }

    private fun request(bucket: String, key: String, path: String) = UploadFileRequest(bucket, key).apply {
        uploadFile = path
        taskNum = 5
        partSize = 2L * 1024 * 1024
    }

    companion object {
        private const val TAG = "HuaWeiFileUploader"
        private const val TOKEN_KEY = "hwUploadToken"
        private const val MAX_RETRY = 3

        @JvmStatic
        val sInstance: HuaWeiFileUploader by lazy { HuaWeiFileUploader() }
    }
}
