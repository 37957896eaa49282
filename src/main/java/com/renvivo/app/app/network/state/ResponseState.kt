/*
 * Wraps a value in Result.success, or an AppException in Result.failure, and posts it to the
 * ResponseLiveData.
 */
package com.renvivo.app.app.network.state

import com.renvivo.app.app.event.ResponseLiveData
import com.renvivo.base.network.AppException

fun <T> ResponseLiveData<T>.paresResult(value: T) = postValue(Result.success(value))

fun <T> ResponseLiveData<T>.paresException(error: AppException) = postValue(Result.failure(error))
