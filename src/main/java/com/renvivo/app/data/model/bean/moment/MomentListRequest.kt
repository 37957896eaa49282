package com.renvivo.app.data.model.bean.moment

/** The campus feed's query: [lastMomentID] pages on from that moment; [releaseRole] 1 shows teachers' moments only. */
data class MomentListRequest(
    var momentCategory: Int = 0,
    var lastMomentID: String? = null,
    var releaseRole: Int? = null,
)

/** The teacher campus feed's query. */
data class TeacherMomentListRequest(
    var momentCategory: Long = 0,
    var lastMomentID: String? = null,
)
