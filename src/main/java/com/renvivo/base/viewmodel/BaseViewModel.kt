package com.renvivo.base.viewmodel

import androidx.lifecycle.ViewModel
import com.renvivo.base.callback.livedata.event.EventLiveData

/**
 * Base of the app's view models. [loadingChange] lets a view model ask its screen to show a
 * loading dialog with a message, or to close it; BaseVmDbActivity and BaseVmDbFragment observe it.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        /** Post a message to show the loading dialog with it. */
        val showDialog: EventLiveData<String> by lazy { EventLiveData() }

        /** Post any value to close the loading dialog. */
        val dismissDialog: EventLiveData<Boolean> by lazy { EventLiveData() }
    }
}
