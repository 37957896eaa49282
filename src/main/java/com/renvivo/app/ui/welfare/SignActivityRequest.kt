/*
 * Submits a sign-in by sending adTransId together with the optional day, under the key targetDay,
 * to apiService.signActivity.
 */
package com.renvivo.app.ui.welfare

import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.welfare.SignActionResponse

/**
 * 签到
 */
suspend fun signActivityRequest(adTransId: String, day: Int?): SignActionResponse? {
    return apiService.signActivity(
        createParams(
            "adTransId" to adTransId,
            "targetDay" to day
        )
    )
}
