// Stand-in for ViewManager (com.facebook.react.uimanager): a plain replacement written from the app's callers.
package com.facebook.react.uimanager

import android.view.View
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.annotations.ReactProp

/** Makes the native views of one JS component and hands them their props, as the UI manager does. */
abstract class ViewManager<T : View> {
    abstract fun getName(): String

    protected abstract fun createViewInstance(reactContext: ThemedReactContext): T

    open fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any>? = null

    open fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>? = null

    /** A new view for the React tag, with its first props applied. */
    fun createView(reactTag: Int, reactContext: ThemedReactContext, props: ReadableMap?): T {
        val view = createViewInstance(reactContext)
        view.id = reactTag
        props?.let { updateProperties(view, it) }
        return view
    }

    /** Calls the @ReactProp setter of each prop present in [props]. */
    fun updateProperties(view: T, props: ReadableMap) {
        for (method in javaClass.methods) {
            val name = method.getAnnotation(ReactProp::class.java)?.name ?: continue
            if (!props.hasKey(name)) continue
            val value: Any? = if (props.isNull(name)) null else when (method.parameterTypes[1]) {
                String::class.java -> props.getString(name)
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> props.getInt(name)
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> props.getBoolean(name)
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> props.getDouble(name)
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> props.getDouble(name).toFloat()
                ReadableArray::class.java -> props.getArray(name)
                else -> props.getMap(name)
            }
            if (value == null && method.parameterTypes[1].isPrimitive) continue
            method.invoke(this, view, value)
        }
    }
}
