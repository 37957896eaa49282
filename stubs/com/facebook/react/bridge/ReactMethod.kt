// Stand-in for ReactMethod (com.facebook.react.bridge): a plain replacement written from the app's callers.
package com.facebook.react.bridge

/** Marks a native module method that JS may call. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReactMethod(val isBlockingSynchronousMethod: Boolean = false)
