// Stand-in for TheRouter (com.therouter): a small working replacement written from the app's callers.
package com.therouter

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.therouter.router.Navigator
import java.util.concurrent.ConcurrentHashMap

/**
 * Opens pages by path: a route table maps each path ("app/home", ...) to an Activity class,
 * [build] starts a navigation. An unknown path opens nothing and is logged.
 */
object TheRouter {
    internal const val TAG = "TheRouter"
    private const val OBJECTS_KEY = "therouter_objects"

    private var debug = false
    private val routes = ConcurrentHashMap<String, String>()
    private val objects = ConcurrentHashMap<String, Map<String, Any>>()

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun isDebug(): Boolean = debug

    /** Routes [path] to [activity]. */
    @JvmStatic
    fun addRoute(path: String, activity: Class<out Activity>) {
        routes[normalize(path)] = activity.name
    }

    /** Routes [path] to the Activity class named [className] (looked up when navigated to). */
    @JvmStatic
    fun addRoute(path: String, className: String) {
        routes[normalize(path)] = className
    }

    @JvmStatic
    fun build(path: String): Navigator = Navigator(path)

    /**
     * The value [key] was navigated with: the object itself when it was passed as an object
     * (by reference), else the value in [extras].
     */
    @JvmStatic
    fun getExtra(extras: Bundle?, key: String): Any? {
        if (extras == null) return null
        val token = extras.getString(OBJECTS_KEY)
        val stored = token?.let { objects[it] }?.get(key)
        @Suppress("DEPRECATION")
        return stored ?: extras.get(key)
    }

    /** The Activity class of [path], or null when no route (or no such class) exists. */
    @JvmStatic
    fun routeOf(path: String): Class<*>? {
        val name = routes[normalize(path)] ?: return null
        return runCatching { Class.forName(name) }.getOrNull()
    }

    internal fun putObjects(extras: Bundle, values: Map<String, Any>) {
        if (values.isEmpty()) return
        val token = System.identityHashCode(values).toString() + "-" + System.nanoTime()
        objects[token] = values
        extras.putString(OBJECTS_KEY, token)
    }

    internal fun log(message: String) {
        if (debug) Log.d(TAG, message)
    }

    internal fun normalize(path: String) = path.substringBefore('?').trim().trim('/')
}
