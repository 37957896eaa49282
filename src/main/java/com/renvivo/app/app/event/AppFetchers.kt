package com.renvivo.app.app.event

import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.cloud.CapacityInfoResponse
import com.renvivo.app.data.model.bean.growth.GrowthRecordServiceInfoResponse
import com.renvivo.app.data.model.bean.im.ImLoginStatus
import com.renvivo.app.data.model.bean.im.ImUserInfo

// The requests AppViewModel makes; a failure propagates to its http helper.

suspend fun fetchGrowthRecordServiceInfo(): GrowthRecordServiceInfoResponse = apiService.getGrowthRecordServiceInfo()

suspend fun fetchCloudCapacity(): CapacityInfoResponse = apiService.getCloudCapacity()

/** Reports a finished point task; answers the flowers it earned. */
suspend fun reportPoint(taskId: String): Int = apiService.reportPoint(taskId)

suspend fun fetchImLoginStatus(): ImLoginStatus = apiService.getImLoginStatus()

suspend fun fetchImUserInfo(): ImUserInfo = apiService.getImUserInfo()
