// Stand-in for ReactContext (com.facebook.react.bridge): a plain replacement written from the app's callers.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The context of the React instance: the current activity, activity events, the native modules and
 * the JS modules. With no JS running, each call made on a JS module is kept in [jsCalls].
 */
open class ReactContext(base: Context) : ContextWrapper(base) {
    /** One call made from Java on a JS module, e.g. RCTEventEmitter.receiveEvent(tag, name, event). */
    class JSCall(val module: Class<*>, val method: String, val args: List<Any?>)

    private val activityEventListeners = CopyOnWriteArraySet<ActivityEventListener>()
    private val nativeModules = LinkedHashMap<String, NativeModule>()
    private val calls = mutableListOf<JSCall>()
    private var currentActivityRef: WeakReference<Activity>? = null

    open val jsCalls: List<JSCall> get() = synchronized(calls) { calls.toList() }

    open val currentActivity: Activity? get() = currentActivityRef?.get()

    fun hasCurrentActivity(): Boolean = currentActivity != null

    fun addActivityEventListener(listener: ActivityEventListener) {
        activityEventListeners.add(listener)
    }

    fun removeActivityEventListener(listener: ActivityEventListener) {
        activityEventListeners.remove(listener)
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        activityEventListeners.forEach { it.onActivityResult(activity, requestCode, resultCode, data) }
    }

    fun onNewIntent(intent: Intent) {
        activityEventListeners.forEach { it.onNewIntent(intent) }
    }

    fun onHostResume(activity: Activity) {
        currentActivityRef = WeakReference(activity)
    }

    fun onHostPause() {}

    fun onHostDestroy() {
        currentActivityRef = null
    }

    fun registerNativeModule(module: NativeModule) {
        nativeModules[module.getName()] = module
    }

    open fun getNativeModule(name: String): NativeModule? = nativeModules[name]

    open fun <T : NativeModule> getNativeModule(moduleClass: Class<T>): T? =
        nativeModules.values.firstOrNull { moduleClass.isInstance(it) }?.let(moduleClass::cast)

    open fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T {
        val proxy = Proxy.newProxyInstance(jsInterface.classLoader, arrayOf(jsInterface)) { self, method, args ->
            when (method.name) {
                "toString" -> "JS module ${jsInterface.simpleName}"
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                else -> {
                    synchronized(calls) { calls.add(JSCall(jsInterface, method.name, args?.toList().orEmpty())) }
                    null
                }
            }
        }
        return jsInterface.cast(proxy)
    }
}
