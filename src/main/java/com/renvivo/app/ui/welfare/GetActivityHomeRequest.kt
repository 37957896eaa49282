/*
 * Fetches the earning-center home info straight from apiService.getActivityHome.
 */
package com.renvivo.app.ui.welfare

import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.welfare.ActivityHomeInfo

/**
 * 获取赚钱中心主页信息
 */
suspend fun getActivityHomeRequest(): ActivityHomeInfo? {
    return apiService.getActivityHome()
}
