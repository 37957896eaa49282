package com.renvivo.app.data.model.bean.point

/** The flowers (points) of the session's user. */
data class PointsResponse(
    val totalPointUser: Long? = null,
)

/** One child of the weekly flower ranking. */
data class PointRankResponse(
    val studentId: String = "",
    val name: String = "",
    val avatar: String? = null,
    val points: Long = 0,
)
