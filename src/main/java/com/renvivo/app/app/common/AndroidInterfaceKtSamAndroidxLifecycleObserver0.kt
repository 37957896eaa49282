/*
 * Adapts a Kotlin function into a LiveData Observer that hands each changed value straight to that
 * function.
 */
package com.renvivo.app.app.common

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AndroidInterfaceKtSamAndroidxLifecycleObserver0(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash code both follow the wrapped function, so two adapters around an equal
     * function compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        val thisFun = getFunctionDelegate()
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return thisFun == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
