/*
 * Adapts a plain (T) -> Unit lambda to the lifecycle Observer interface by forwarding each value
 * to it, and bases equality and hashing on the wrapped lambda.
 */
package com.renvivo.app.app.event

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * 方法观察者，按包装的函数判断相等
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Matches any Observer that is also a FunctionAdapter with an equal delegate, not only
        // FunctionObserver instances.
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
