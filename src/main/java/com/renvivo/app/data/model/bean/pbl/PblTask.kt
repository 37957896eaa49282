package com.renvivo.app.data.model.bean.pbl

import com.renvivo.app.data.model.bean.PublishFile

/**
 * A homework (PBL) submission a web page queues: its files to upload (videos compressed when
 * [needCompress]) and the page's own data, kept as the page sent it.
 */
class PblTask(
    val id: Long,
    var title: String?,
    var errorMsg: String?,
    var finishTime: String?,
    /** [STATE_WAITING], [STATE_UPLOADING], [STATE_DONE] or [STATE_FAILED]. */
    var state: Int,
    val uploadFiles: MutableList<PublishFile>,
    val needCompress: Boolean,
    val videoCompressQuality: Int,
    val videoCompressBitrate: Int,
    val dataExtra: String,
    val mediasExtra: String,
) {
    companion object {
        const val STATE_WAITING = 0
        const val STATE_UPLOADING = 1
        const val STATE_DONE = 2
        const val STATE_FAILED = 3
    }
}
