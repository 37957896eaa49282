package com.renvivo.app.app.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.renvivo.app.app.ext.dismissLoadingExt
import com.renvivo.app.app.ext.showLoadingExt
import com.renvivo.base.network.AppException

/** A request's answer for a screen: the value, or the failure (see network.state.paresResult). */
class ResponseLiveData<T> : MutableLiveData<Result<T>>() {

    /** Observes while the fragment's view lives; with [showLoading] the loading dialog shows until the first answer. */
    fun observeInFragment(
        fragment: Fragment,
        showLoading: Boolean = true,
        error: (AppException) -> Unit = {},
        success: (T) -> Unit,
    ) {
        if (showLoading && value == null) showLoadingExt(fragment.activity, null)
        observe(fragment.viewLifecycleOwner) { result ->
            if (showLoading) dismissLoadingExt()
            result.fold(success) { error(it as? AppException ?: AppException(-1, it.message)) }
        }
    }
}
