/*
 * Describes one watch record for a student and parent, with grade, class, duration, times, start
 * time, status and live id; every field is nullable.
 */
package com.renvivo.app.data.model.bean.lives

import com.google.gson.annotations.SerializedName

data class WatchInfo(
        val gradeName: String? = null,
        val className: String? = null,
        val duration: Long? = null,
        val times: Long? = null,
        @SerializedName("studentId")
        val studentID: String? = null,
        val studentName: String? = null,
        @SerializedName("parentId")
        val parentID: String? = null,
        val parentName: String? = null,
        val startTime: String? = null,
        val status: Int?=null,
        val liveId: String? = null
)
