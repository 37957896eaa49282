// Stand-in for TheRouter's Navigator (com.therouter.router): a small working replacement written from the app's callers.
package com.therouter.router

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.therouter.TheRouter
import com.therouter.applicationContext

/**
 * One navigation: the path (a query in it becomes String extras), the extras given with [with],
 * and [navigation] to open the routed Activity.
 */
class Navigator internal constructor(val url: String) {

    val path: String = TheRouter.normalize(url)
    val extras = Bundle()
    private val objects = LinkedHashMap<String, Any>()

    init {
        val query = url.substringAfter('?', "")
        if (query.isNotEmpty()) {
            val uri = Uri.parse("x://x?$query")
            uri.queryParameterNames.forEach { extras.putString(it, uri.getQueryParameter(it)) }
        }
    }

    /**
     * Passes [value] as [key]. Values a Bundle can hold go into the Intent's extras; any other
     * object (and every collection or plain object) is also kept by reference, for
     * [TheRouter.getExtra].
     */
    fun with(key: String, value: Any?): Navigator {
        when (value) {
            null -> {
                extras.remove(key)
                objects.remove(key)
            }
            is String, is CharSequence, is Number, is Boolean, is Char, is Bundle,
            is IntArray, is LongArray, is FloatArray, is DoubleArray, is BooleanArray, is ByteArray, is CharArray, is ShortArray ->
                extras.putAll(bundleOf(key to value))
            else -> {
                objects[key] = value
                try {
                    extras.putAll(bundleOf(key to value))
                } catch (e: IllegalArgumentException) {
                    // Neither Parcelable nor Serializable: passed by reference only.
                }
            }
        }
        return this
    }

    fun with(bundle: Bundle?): Navigator = apply { if (bundle != null) extras.putAll(bundle) }

    /** The Intent for the routed Activity, or null for an unknown path. */
    fun createIntent(context: Context): Intent? {
        val target = TheRouter.routeOf(path) ?: return null
        TheRouter.putObjects(extras, LinkedHashMap(objects))
        return Intent(context, target).putExtras(extras)
    }

    /** Opens the page from [context] (the application when null); with [requestCode] >= 0 for a result. */
    @JvmOverloads
    fun navigation(context: Context? = null, requestCode: Int = -1) {
        val from = context ?: runCatching { applicationContext }.getOrNull() ?: return
        val intent = createIntent(from) ?: return unknown()
        val activity = findActivity(from)
        TheRouter.log("navigation $url -> ${intent.component?.className}")
        when {
            activity != null && requestCode >= 0 -> activity.startActivityForResult(intent, requestCode)
            activity != null -> activity.startActivity(intent)
            else -> from.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Opens the page from [fragment]; with [requestCode] >= 0 the result goes to the fragment. */
    @JvmOverloads
    fun navigation(fragment: Fragment, requestCode: Int = -1) {
        val intent = createIntent(fragment.requireContext()) ?: return unknown()
        @Suppress("DEPRECATION")
        if (requestCode >= 0) fragment.startActivityForResult(intent, requestCode) else fragment.startActivity(intent)
    }

    private fun unknown() {
        Log.w(TheRouter.TAG, "no route for \"$url\": nothing opened")
    }

    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c != null) {
            if (c is Activity) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }
}
