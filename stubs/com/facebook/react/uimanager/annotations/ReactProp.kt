// Stand-in for ReactProp (com.facebook.react.uimanager.annotations): a plain replacement written from the app's callers.
package com.facebook.react.uimanager.annotations

/** Marks a view manager setter `(view, value)` for the JS prop [name]. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReactProp(val name: String)
