package com.renvivo.app.data.model.bean.cloud

/**
 * The spaces of the school cloud disk: [type] as the back end numbers them, [bucketCode] the bucket
 * their files go to. "cloud_disk" is the Huawei OBS bucket (HuaWeiCloudFileUploader); any other
 * code is a Volcengine TOS bucket whose token is asked for by that code.
 */
enum class CloudSpaceType(val type: Int, val bucketCode: String) {
    MY_SPACE(1, "cloud_disk"),
    SCHOOL_DATABASE(2, "cloud");

    companion object {
        const val HUAWEI_BUCKET = "cloud_disk"

        fun of(type: Int): CloudSpaceType = entries.firstOrNull { it.type == type } ?: MY_SPACE
    }
}

/** How a cloud file is shown and opened (ZPI: archives). */
enum class FileType { FOLDER, TXT, GIF, PDF, PPT, VIDEO, IMAGE, AUDIO, EXCEL, WORD, ZPI, UNKNOWN }

/** The upload queue as the transfer list shows it: unfinished tasks in queue order, by id, and finished ones. */
class UploadCloudFileTaskData(
    val uploadList: LinkedHashMap<String, CloudFile> = LinkedHashMap(),
    val completeList: LinkedHashMap<String, CloudFile> = LinkedHashMap(),
)

/** The download queue: unfinished tasks in queue order, by local path, and finished ones. */
class DownloadCloudFileTaskData(
    val downloadList: LinkedHashMap<String, CloudFile> = LinkedHashMap(),
    val completeList: LinkedHashMap<String, CloudFile> = LinkedHashMap(),
)
