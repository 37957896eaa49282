/*
 * Opens the gallery picker and reports what is picked, either as a JSON description for a web page
 * or as a compress-and-upload run for videos. Both entry points go through pick, which finds an
 * activity, opens the picker on its UI thread and passes back the media list, or null on cancel.
 * selectVideoAndUpload turns picked videos into PublishFile objects and hands them to uploadAll.
 * uploadAll moves to the next file only from the previous file's completion callback, so files are
 * handled strictly in order and the first error ends the run.
 */
package com.renvivo.app.app.utils.image

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.JsonUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.renvivo.app.app.common.GlideEngine
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.utils.video.VideoCompressUtil
import com.renvivo.app.data.model.bean.PublishFile
import com.renvivo.app.data.model.bean.VideoFileData
import com.renvivo.app.ui.moment.impl.VideoSaveListener
import com.renvivo.app.ui.moment.worker.VolcengineFileUploader
import org.json.JSONArray
import org.json.JSONObject
import kotlin.concurrent.thread

/** The gallery picker for web pages, and the compress-then-upload of what they pick. */
object PictureSelectorUtils {
    private const val TAG = "PictureSelectorUtils"

    /** A file's type as the pages number it: 1 picture, 2 video. */
    const val TYPE_IMAGE = 1
    /**
     * Used for the type field of toJson and as PublishFile.fileType, which compressAndUpload
     * checks before compressing.
     */
    const val TYPE_VIDEO = 2

    /**
     * Opens the gallery as [json] asks (`mediaType` 0 all, 1 pictures, 2 videos; `maxCount`);
     * [onResult] gets the picked media and their description for the page (null when cancelled).
     */
    fun openPicker(json: String?, onResult: (List<LocalMedia>?, JSONArray?, String?) -> Unit) {
        // A missing mediaType, or any value other than 1 or 2, falls through to all media;
        // mediaType 0 or 5 both give ofAll.
        val mimeType = when (JsonUtils.getInt(json, "mediaType", 0)) {
            TYPE_IMAGE -> SelectMimeType.ofImage()
            TYPE_VIDEO -> SelectMimeType.ofVideo()
            else -> SelectMimeType.ofAll()
        }
        // maxCount defaults to 9 when absent, and pick raises anything below 1 to 1. The third
        // argument is "cancel" exactly when media is null, and the JSON array is then null too;
        // this includes the case where no activity was found.
        pick(null, mimeType, JsonUtils.getInt(json, "maxCount", 9), 0) { media ->
            onResult(media, media?.let { toJson(it) }, if (media == null) "cancel" else null)
        }
    }

    /**
     * Picks up to [maxCount] videos of at most [maxVideoDurationSec], compresses them when
     * [needCompress] (the compressor's own limits decide size and [bitrate]; [quality] is logged)
     * and uploads them to the [uploadDir] folder; [callback] hears each step as a JSON object.
     */
    fun selectVideoAndUpload(
        context: Context?, maxCount: Int, maxVideoDurationSec: Int, needCompress: Boolean,
        quality: Int, bitrate: Int, uploadDir: String, callback: (JSONObject) -> Unit
    ) {
        ALog.dToFile(TAG, "selectVideoAndUpload quality: $quality, bitrate: $bitrate, dir: $uploadDir")
        // A null result (cancelled, or no activity) and an empty list both produce the same single
        // cancel object, and nothing is uploaded.
        pick(context, SelectMimeType.ofVideo(), maxCount, maxVideoDurationSec) { media ->
            if (media.isNullOrEmpty()) {
                callback(JSONObject().put("result", "cancel"))
                return@pick
            }
            // filePath keeps the picked path; compressFilePath stays empty until compression fills
            // it, and upload relies on that empty value.
            val files = media.map { PublishFile(filePath = it.availablePath, fileType = TYPE_VIDEO).apply { dirType = uploadDir } }
            // With two videos the callback receives {progress 0, count 2}, then {progress 1, count
            // 2}, then one success object listing both files, or a fail object instead.
            uploadAll(files, needCompress, 0, callback)
        }
    }

    /** Compresses a video when [compress], then puts [file] into object storage; [onDone] gets the error, or null. */
    fun compressAndUpload(file: PublishFile, compress: Boolean, onDone: (String?) -> Unit) {
        // Without compression, or for a non-video, compressFilePath stays empty, so upload falls
        // back to the original path.
        if (!compress || file.fileType != TYPE_VIDEO) return upload(file, onDone)
        VideoCompressUtil.compress(file.filePath, object : VideoSaveListener {
            override fun onSaveVideoSuccess(data: VideoFileData) {
                // Filling compressFilePath makes upload send the compressed copy rather than the
                // original.
                file.compressFilePath = data.compressFilePath
                file.fileSize = data.fileSize
                file.videoDuration = data.duration
                file.videoPlayType = data.videoPlayType
                upload(file, onDone)
            }

            // Failure and cancel both end the run with a message and skip the upload.
            override fun onSaveVideoFailed(code: Int) = onDone("视频压缩失败: $code")

            override fun onSaveVideoCanceled() = onDone("视频压缩已取消")

            override fun onProgressUpdate(percentage: Float) {}
        })
    }

    private fun upload(file: PublishFile, onDone: (String?) -> Unit) {
        // An empty compressFilePath means no compression took place, so the original file is the
        // one that gets uploaded.
        if (file.compressFilePath.isEmpty()) file.compressFilePath = file.filePath
        // Each file gets a new uploader and listener, so results from different files never share
        // a listener.
        val uploader = VolcengineFileUploader()
        uploader.setUploadResultListener(object : VolcengineFileUploader.UploadResultListener {
            override fun onUploadFileSuccess() = onDone(null)

            override fun onUploadFileFailed(error: String) = onDone(error)

            override fun onUploadCancel() = onDone("任务被取消")
        })
        // startUpload runs on a new background thread; the outcome arrives only through the
        // listener above.
        thread { uploader.startUpload(file) }
    }

    /**
     * When index equals files.size, every file has succeeded and the summary is sent. An empty
     * list would go straight to success with an empty array.
     */
    private fun uploadAll(files: List<PublishFile>, compress: Boolean, index: Int, callback: (JSONObject) -> Unit) {
        if (index == files.size) {
            val list = JSONArray()
            files.forEach {
                // filePath is the picked original, not the compressed copy. The other fields hold
                // whatever compression and upload left on the file.
                list.put(JSONObject().put("filePath", it.filePath).put("fileUrl", it.url).put("fileSize", it.fileSize)
                    .put("duration", it.videoDuration).put("videoPlayType", it.videoPlayType))
            }
            callback(JSONObject().put("result", "success").put("files", list))
            return
        }
        // progress is the zero-based index of the file about to start, sent before its compression
        // or upload begins.
        callback(JSONObject().put("progress", index).put("count", files.size))
        // An error stops the recursion, so the remaining files are skipped and no success object
        // follows the fail object.
        compressAndUpload(files[index], compress) { error ->
            if (error == null) uploadAll(files, compress, index + 1, callback)
            else callback(JSONObject().put("result", "fail").put("errorMsg", error))
        }
    }

    private fun pick(context: Context?, mimeType: Int, maxCount: Int, maxVideoSec: Int, onResult: (List<LocalMedia>?) -> Unit) {
        // If the context has no activity, the top activity is used. If there is none at all,
        // onResult(null) runs and callers treat that as a cancel.
        val activity = ActivityUtils.getActivityByContext(context) ?: ActivityUtils.getTopActivity() ?: return onResult(null)
        // Opening inside runOnUiThread lets pick be called from any thread.
        activity.runOnUiThread {
            PictureSelector.create(activity).openGallery(mimeType)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxCount.coerceAtLeast(1))
                .setMaxVideoSelectNum(maxCount.coerceAtLeast(1))
                .setFilterVideoMaxSecond(maxVideoSec)
                .setPermissionDescriptionListener(RequestPermissionInterceptor(PermissionScene.STORAGE_MEDIA))
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) = onResult(result)

                    override fun onCancel() = onResult(null)
                })
        }
    }

    private fun toJson(media: List<LocalMedia>) = JSONArray().apply {
        media.forEach {
            // type becomes 2 when the MIME type starts with "video"; anything else, including a
            // null MIME type, becomes 1.
            put(JSONObject().put("filePath", it.availablePath).put("fileName", it.fileName).put("fileSize", it.size)
                .put("duration", it.duration).put("width", it.width).put("height", it.height)
                .put("type", if (it.mimeType.orEmpty().startsWith("video")) TYPE_VIDEO else TYPE_IMAGE))
        }
    }
}
