package com.renvivo.app.data.model.bean.growth

/** Whether the school has the growth-record service; [ServiceInfo.status] 1 = opened. */
data class GrowthRecordServiceInfoResponse(
    val serviceInfo: ServiceInfo? = null,
) {
    data class ServiceInfo(
        val status: Int = 0,
        val endTime: Long = 0,
    )
}
