/*
 * Fetches class broadcast devices by configuration type and the broadcast rules into two LiveData
 * fields that screens observe, and sends an edited device to the server.
 */
package com.renvivo.app.ui.dev.vm

import androidx.lifecycle.MutableLiveData
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.dev.BroadcastRule
import com.renvivo.app.data.model.bean.dev.ClassBroadcast
import com.renvivo.base.viewmodel.BaseViewModel

/** The class broadcast devices of the school, their playing rules, and saving a device. */
class ClassBroadcastViewModel : BaseViewModel() {

    val broadcastRules = MutableLiveData<ArrayList<BroadcastRule>>()

    val broadcasts = MutableLiveData<ArrayList<ClassBroadcast>>()

    /** [type] 0 = not configured, 1 = configured. */
    fun getClassBroadcasts(type: Int) = http({ apiService.getClassBroadcasts(type).data }, broadcasts, showLoading = false)

    /**
     * Leaves showLoading at http's default, unlike the device list, which suppresses the loading
     * indicator.
     */
    fun getBroadcastRules() = http({ apiService.getBroadcastRules().data }, broadcastRules)

    /**
     * The response is ignored; onSuccess runs only on http's success path.
     */
    fun updateBroadcast(broadcast: ClassBroadcast, onSuccess: () -> Unit) =
        http({ apiService.updateBroadcast(broadcast) }, onSuccess = { onSuccess() })
}
