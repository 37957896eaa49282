package com.renvivo.app.app.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renvivo.app.app.network.ExceptionHandle
import com.renvivo.base.network.AppException
import com.renvivo.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/*
 * Running requests and background work from a view model. The API answers its payload directly;
 * a failure (a non-2xx response, no network, a bad body) becomes an AppException through
 * ExceptionHandle, which also logs the user out on 401. Loading dialogs are asked of the view
 * model's screen through loadingChange.
 */

private const val LOADING_MESSAGE = "请求网络中..."

/**
 * Calls [api] and hands its result to [liveData], [success] and [onSuccess] (in that order, on the
 * main thread). While it runs the screen shows the loading dialog unless [showLoading] or
 * [showLoad] is false. On failure the error's message is toasted unless [showErrorToast] is
 * false, then [onError] gets the error; a 404 goes to [request404] instead when one is given (the
 * server's "nothing there"), without a toast.
 */
fun <T> BaseViewModel.http(
    api: suspend () -> T,
    liveData: MutableLiveData<T>? = null,
    showLoading: Boolean = true,
    showLoad: Boolean = true,
    loadingMessage: String = LOADING_MESSAGE,
    showErrorToast: Boolean = true,
    request404: ((AppException) -> Unit)? = null,
    onError: ((AppException) -> Unit)? = null,
    success: ((T) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
) {
    val loading = showLoading && showLoad
    viewModelScope.launch {
        if (loading) loadingChange.showDialog.value = loadingMessage
        try {
            val result = withContext(Dispatchers.IO) { api() }
            if (loading) loadingChange.dismissDialog.value = true
            liveData?.value = result
            success?.invoke(result)
            onSuccess?.invoke(result)
        } catch (e: CancellationException) {
            if (loading) loadingChange.dismissDialog.value = true
            throw e
        } catch (e: Throwable) {
            if (loading) loadingChange.dismissDialog.value = true
            val error = ExceptionHandle.handleException(e)
            val notFound = error.errCode == 404 || (e as? HttpException)?.code() == 404
            if (notFound && request404 != null) {
                request404(error)
            } else {
                if (showErrorToast) showToast(error.errorMsg)
                onError?.invoke(error)
            }
        }
    }
}

/**
 * Calls [block] and hands its result to [success], or the failure to [error] (no toast). With
 * [isShowDialog] the screen shows the loading dialog while it runs.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING_MESSAGE,
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    try {
        val result = withContext(Dispatchers.IO) { block() }
        if (isShowDialog) loadingChange.dismissDialog.value = true
        success(result)
    } catch (e: CancellationException) {
        if (isShowDialog) loadingChange.dismissDialog.value = true
        throw e
    } catch (e: Throwable) {
        if (isShowDialog) loadingChange.dismissDialog.value = true
        error(ExceptionHandle.handleException(e))
    }
}

/**
 * Runs [block] (or [executeBlock]) off the main thread, then on the main thread hands its result
 * to [success] and [resultState], or the failure to [error] and [onError]; [complete] and
 * [onComplete] run after either. [onStart] runs on the main thread before the block.
 */
fun <T> BaseViewModel.launch(
    block: (suspend () -> T)? = null,
    success: ((T) -> Unit)? = null,
    error: ((AppException) -> Unit)? = null,
    complete: (() -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    executeBlock: (suspend () -> T)? = null,
    resultState: ((T) -> Unit)? = null,
    onError: ((AppException) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
): Job = viewModelScope.launch {
    onStart?.invoke()
    try {
        val work = block ?: executeBlock
        if (work != null) {
            val result = withContext(Dispatchers.IO) { work() }
            success?.invoke(result)
            resultState?.invoke(result)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        val appException = ExceptionHandle.handleException(e)
        error?.invoke(appException)
        onError?.invoke(appException)
    } finally {
        complete?.invoke()
        onComplete?.invoke()
    }
}

/** Runs [block] in the view model's scope, off the main thread. */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.IO, block = block)

/** Runs [block] in [viewModel]'s scope, off the main thread (for screens). */
@JvmName("launchIn")
fun launch(viewModel: BaseViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.launch(block)
