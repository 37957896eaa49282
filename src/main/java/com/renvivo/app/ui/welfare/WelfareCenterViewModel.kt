package com.renvivo.app.ui.welfare

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.renvivo.app.app.ext.http
import com.renvivo.app.data.model.bean.welfare.ActivityHomeInfo
import com.renvivo.base.viewmodel.BaseViewModel
import java.util.UUID

/** The welfare centre's home from the server, and the tasks that earn coins. */
class WelfareCenterViewModel : BaseViewModel() {

    var home by mutableStateOf<ActivityHomeInfo?>(null)
        private set

    fun loadHome() = http({ getActivityHomeRequest() }, showLoading = false) { it?.let { info -> home = info } }

    /** Signs today in; [onSuccess] gets the coins won and the new balance. */
    fun sign(onSuccess: (coin: Int, balance: Long) -> Unit) =
        http({ signActivityRequest(transId(), home?.signInfo?.dayIndex) }) { r ->
            r ?: return@http
            home = home?.run { copy(coinBalance = r.coinBalance, signInfo = r.signInfo ?: signInfo) }
            onSuccess(r.coin, r.coinBalance)
        }

    /** Claims a watched reward video ([adTransId] names that showing). */
    fun video(adTransId: String, onSuccess: (coin: Int, balance: Long) -> Unit) =
        http({ videoActivityRequest(adTransId) }) { r ->
            r ?: return@http
            home = home?.run { copy(coinBalance = r.coinBalance, videoInfo = r.videoInfo ?: videoInfo) }
            onSuccess(r.coin, r.coinBalance)
        }

    fun shopping(onSuccess: (coin: Int, balance: Long) -> Unit) =
        http({ shoppingActivityRequest(transId()) }) { r ->
            r ?: return@http
            home = home?.run { copy(coinBalance = r.coinBalance, shoppingInfo = r.shoppingInfo ?: shoppingInfo) }
            onSuccess(r.coin, r.coinBalance)
        }

    fun transId() = UUID.randomUUID().toString()
}
