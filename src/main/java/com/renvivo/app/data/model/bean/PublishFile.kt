package com.renvivo.app.data.model.bean

import com.blankj.utilcode.util.TimeUtils
import com.renvivo.app.app.ext.accID
import com.renvivo.app.app.ext.getFileSuffix
import com.renvivo.app.app.ext.userData
import com.renvivo.app.app.isDebug
import com.renvivo.app.app.isParentApp

/**
 * A file to put in object storage (VolcengineFileUploader): the local [filePath], the file actually
 * sent ([compressFilePath]) and an optional video cover; the upload fills [key]/[url] and
 * [coverKey]/[cover]. The other constructor values describe a homework (pbl) file.
 */
class PublishFile(
    var filePath: String = "",
    var fileGroupId: Long = 0L,
    var localDataId: String = "",
    var coverFilePath: String = "",
    var fileName: String? = null,
    var fileSize: Long = 0L,
    var videoDuration: Long = 0L,
    var videoPlayType: Int = 0,
    var fileType: Int = 0
) {
    /** The storage folder: moment, im, log, or what the web page names. */
    var dirType: String = "moment"
    var compressFilePath: String = ""
    var key: String = ""
    var coverKey: String = ""
    var url: String = ""
    var cover: String = ""
    var upSuccessFlag: Boolean = false
    var upFailedFlag: Boolean = false

    /** The object key of the file sent, e.g. prod/moment/<instID>/parent/<accID>/20240501/<millis>.jpg. */
    fun generateKey() {
        key = objectKey(compressFilePath.ifEmpty { filePath }, "")
    }

    /** The object key of the video cover, beside the file's own. */
    fun generateCoverKey() {
        coverKey = objectKey(coverFilePath, "cover_")
    }

    private fun objectKey(path: String, namePrefix: String): String {
        val env = if (isDebug) "test/" else "prod/"
        val day = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))
        val name = "$namePrefix${System.currentTimeMillis()}${path.getFileSuffix()}"
        if (dirType != "moment") return "$env$dirType/$day/$name"
        val instId = userData?.instInfo?.instID
        val user = accID
        return env + dirType + "/" + (if (instId.isNullOrEmpty()) "" else "$instId/") +
            (if (isParentApp) "parent/" else "teacher/") + (if (user.isEmpty()) "" else "$user/") + "$day/$name"
    }

    override fun toString(): String =
        "PublishFile(dirType='$dirType', filePath='$filePath', compressFilePath='$compressFilePath', coverFilePath='$coverFilePath', key='$key', url='$url', cover='$cover')"
}
