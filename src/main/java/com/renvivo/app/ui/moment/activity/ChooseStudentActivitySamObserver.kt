/*
 * Wraps an (Any?) -> Unit lambda as an androidx Observer, so each LiveData change is handed
 * directly to it. Equality comes from the lambda rather than from the wrapper instance.
 */
package com.renvivo.app.ui.moment.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData [Observer]; equality follows the wrapped function. */
internal class ChooseStudentActivitySamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function(value)


    override fun equals(other: Any?): Boolean {
        // Accepts any Observer that is also a FunctionAdapter, not just this class. Wrappers from
        // other adapter classes around the same function therefore compare equal too.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
