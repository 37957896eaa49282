/*
 * Carries an RTMP URL with start and end times; every field defaults to null.
 */
package com.renvivo.app.data.model.bean.lives

data class PaybackHistoryResponse (
        val rtmpUrl :String? = null,
        val startTime: Long? = null,
        val endTime: Long? = null
)
