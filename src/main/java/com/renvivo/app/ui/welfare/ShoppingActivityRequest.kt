/*
 * Reports a shopping task by sending adTransId as the only parameter to
 * apiService.shoppingActivity and returning its nullable response.
 */
package com.renvivo.app.ui.welfare

import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.welfare.ShoppingActionResponse

/**
 * 网购
 */
suspend fun shoppingActivityRequest(adTransId: String): ShoppingActionResponse? {
    return apiService.shoppingActivity(
        createParams(
            "adTransId" to adTransId
        )
    )
}
