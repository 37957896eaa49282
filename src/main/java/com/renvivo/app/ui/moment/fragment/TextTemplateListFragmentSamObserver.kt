/*
 * Passes each LiveData value straight to a wrapped (Any?) -> Unit lambda. Because identity comes
 * from the lambda, a new wrapper around an existing function matches wrappers already stored in
 * equals-based lookups.
 */
package com.renvivo.app.ui.moment.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData [Observer]; equality follows the wrapped function. */
internal class TextTemplateListFragmentSamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function(value)


    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    /**
     * Hashes the delegate, so wrappers that equals treats as the same also share a hash code and
     * behave consistently in hash-based collections.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
