/*
 * Marks a video task done by sending adTransId as the only parameter to apiService.videoActivity
 * and returning its nullable response.
 */
package com.renvivo.app.ui.welfare

import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.welfare.VideoActionResponse

/**
 * 完成视频任务
 */
suspend fun videoActivityRequest(
    adTransId: String,
): VideoActionResponse? {
    return apiService.videoActivity(
        createParams(
            "adTransId" to adTransId
        )
    )
}
