package com.renvivo.app.data.model.bean.cloud

import com.blankj.utilcode.util.TimeUtils
import com.renvivo.app.app.ext.getFileSuffix
import com.renvivo.app.app.utils.getMmkvString

/** Where a transfer task stands in its queue. */
enum class CloudTaskState { WAITING, RUNNING, PAUSED, FAILED, SUCCESS }

/**
 * One transfer task of the school cloud disk. An upload moves the local [filePath] (or its
 * [compressFilePath]/[cacheFilePath] copy) and an optional video cover to object storage under
 * [key]/[hwKey]; a download brings the object [hwKey] down to [filePath]. Tasks are kept as JSON,
 * so every field has a default.
 */
class CloudFile(
    var id: Long = 0L,
    var name: String = "",
    var filePath: String = "",
    var fileSize: Long = 0L,
    /** The CloudSpaceType value of the space an upload goes to. */
    var spaceType: Int = CloudSpaceType.MY_SPACE.type,
    var parentId: String = "0",
) {
    var compressFilePath: String = ""
    var cacheFilePath: String = ""
    var coverFilePath: String = ""
    var key: String = ""
    var coverKey: String = ""
    var hwKey: String = ""
    var hwCoverKey: String = ""
    var url: String = ""
    var coverUrl: String = ""
    var hash: String = ""
    /** 1 landscape, 2 portrait (videos). */
    var videoPlayType: Int = 0
    var duration: Long = 0L
    /** The cloud file a download comes from. */
    var fileId: String = ""
    var state: CloudTaskState = CloudTaskState.WAITING
    var progress: Int = 0
    /** Added with the mobile-data answer "later": starts only off mobile data. */
    var wifiOnly: Boolean = false
    var createTime: Long = System.currentTimeMillis()

    /** The bucket code the upload token is asked for: the space's bucket. */
    fun getBucketCode(): String = CloudSpaceType.of(spaceType).bucketCode

    /** The TOS object key of [path]: [coverKey] for the cover, else [key]. */
    fun generateKey(path: String = filePath) {
        if (path.isNotEmpty() && path == coverFilePath) coverKey = objectKey(path, "cover_") else key = objectKey(path, "")
    }

    /** The OBS object key of [path]: [hwCoverKey] for the cover, else [hwKey]. */
    fun generateHuaWeiKey(path: String = filePath) {
        if (path.isNotEmpty() && path == coverFilePath) hwCoverKey = objectKey(path, "cover_") else hwKey = objectKey(path, "")
    }

    /** cloud/<instId>/<yyyyMMdd>/<task id>.<suffix>, e.g. cloud/100/20240501/1714521600123.mp4. */
    private fun objectKey(path: String, prefix: String): String {
        val inst = getMmkvString("schoolId")
        val day = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))
        return "cloud/" + (if (inst.isEmpty()) "" else "$inst/") + "$day/$prefix$id${path.getFileSuffix()}"
    }

    override fun toString(): String =
        "CloudFile(id=$id, name='$name', filePath='$filePath', size=$fileSize, space=$spaceType, parent='$parentId', state=$state, progress=$progress, key='$key', hwKey='$hwKey', url='$url')"
}
