package com.renvivo.app.app.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import java.io.Serializable
import java.lang.reflect.Field
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Opens the screens of the route table and hands them their extras.
 *
 * Extras travel in the Intent: texts, numbers, booleans, Parcelables, Serializables and lists of
 * texts or Parcelables as themselves. Any other value (a plain object, a list of such objects) is
 * passed by reference: it is kept here and the Intent carries a key to it, so the screen gets the
 * very object the caller holds. A path may carry a query ("app/x?id=3"), whose pairs become text
 * extras. On the screen side [inject] copies each extra into the screen's field of the same name,
 * converting texts and numbers to the field's type.
 */
object AppRouter {

    private const val TAG = "AppRouter"
    private const val REF_PREFIX = "router_ref:"
    private val references = ConcurrentHashMap<String, Any>()

    /** The activity class of [path], or null when the route or its class is absent. */
    fun activityClass(path: String): Class<out Activity>? {
        val name = RouteTable.routes[path] ?: return null
        return try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /**
     * Opens [path] with [params]; with a [requestCode] the screen answers to the current activity's
     * onActivityResult. An unknown path is logged and nothing opens.
     */
    fun navigate(path: String, params: Array<out Pair<String, Any?>>, requestCode: Int? = null) {
        val route = path.removePrefix("app://").substringBefore('?')
        val clazz = activityClass(route)
        if (clazz == null) {
            ALog.eToFile(TAG, "no screen for route '$path', nothing opened")
            return
        }
        val from: Activity? = KtxActivityManger.currentActivity ?: ActivityUtils.getTopActivity()
        val context: Context = from ?: Utils.getApp()
        val intent = Intent(context, clazz)
        queryOf(path).forEach { (k, v) -> intent.putExtra(k, v) }
        params.forEach { (key, value) -> putExtra(intent, key, value) }
        if (from == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ALog.dToFile(TAG, "navigate $route -> ${clazz.simpleName}, extras=${params.map { it.first }}")
        if (requestCode != null && from != null) {
            from.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }
    }

    private fun queryOf(path: String): List<Pair<String, String>> {
        val query = path.substringAfter('?', "")
        if (query.isEmpty()) return emptyList()
        return query.split('&').mapNotNull {
            val key = it.substringBefore('=')
            if (key.isEmpty()) null else key to it.substringAfter('=', "")
        }
    }

    private fun putExtra(intent: Intent, key: String, value: Any?) {
        when (value) {
            null -> Unit
            is String -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Short -> intent.putExtra(key, value)
            is Byte -> intent.putExtra(key, value)
            is Char -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is List<*> -> when {
                value.all { it is String } -> intent.putStringArrayListExtra(key, ArrayList(value.map { it as String }))
                value.all { it is Parcelable } -> intent.putParcelableArrayListExtra(key, ArrayList(value.map { it as Parcelable }))
                else -> putReference(intent, key, value)
            }
            is Collection<*>, is Map<*, *> -> putReference(intent, key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> putReference(intent, key, value)
        }
    }

    private fun putReference(intent: Intent, key: String, value: Any) {
        val token = UUID.randomUUID().toString()
        references[token] = value
        intent.putExtra(REF_PREFIX + key, token)
    }

    /**
     * Copies the extras of [extras] into the same-named fields of [target] (declared by its own
     * classes, not by the framework's). Values the field's type cannot take are skipped.
     */
    fun inject(target: Any, extras: Bundle?) {
        if (extras == null) return
        for (key in extras.keySet()) {
            val isRef = key.startsWith(REF_PREFIX)
            val name = if (isRef) key.removePrefix(REF_PREFIX) else key
            @Suppress("DEPRECATION")
            val raw = if (isRef) extras.getString(key)?.let { references[it] } else extras.get(key)
            val field = findField(target.javaClass, name) ?: continue
            val value = convert(raw, field.type) ?: continue
            try {
                field.isAccessible = true
                field.set(target, value)
            } catch (e: Exception) {
                ALog.eToFile(TAG, "extra '$name' not set on ${target.javaClass.simpleName}", e)
            }
        }
    }

    /** Drops the by-reference extras of a screen that is finishing. */
    fun release(extras: Bundle?) {
        extras?.keySet()?.filter { it.startsWith(REF_PREFIX) }?.forEach { key ->
            extras.getString(key)?.let { references.remove(it) }
        }
    }

    private fun findField(start: Class<*>, name: String): Field? {
        var c: Class<*>? = start
        while (c != null && !isFrameworkClass(c)) {
            c.declaredFields.firstOrNull { it.name == name && !java.lang.reflect.Modifier.isStatic(it.modifiers) }
                ?.let { return it }
            c = c.superclass
        }
        return null
    }

    private fun isFrameworkClass(c: Class<*>): Boolean {
        val n = c.name
        return n.startsWith("android.") || n.startsWith("androidx.") || n.startsWith("java.") ||
            n.startsWith("com.renvivo.app.app.base.")
    }

    private fun convert(value: Any?, type: Class<*>): Any? {
        if (value == null) return null
        val boxed = boxed(type)
        if (boxed.isInstance(value)) return value
        val text = value.toString()
        return when (boxed) {
            String::class.javaObjectType, CharSequence::class.java -> text
            Int::class.javaObjectType -> (value as? Number)?.toInt() ?: text.toIntOrNull()
            Long::class.javaObjectType -> (value as? Number)?.toLong() ?: text.toLongOrNull()
            Double::class.javaObjectType -> (value as? Number)?.toDouble() ?: text.toDoubleOrNull()
            Float::class.javaObjectType -> (value as? Number)?.toFloat() ?: text.toFloatOrNull()
            Short::class.javaObjectType -> (value as? Number)?.toShort() ?: text.toShortOrNull()
            Boolean::class.javaObjectType -> when (value) {
                is Number -> value.toInt() != 0
                else -> text.equals("true", true) || text == "1"
            }
            else -> null
        }
    }

    private fun boxed(type: Class<*>): Class<*> = when (type) {
        Int::class.javaPrimitiveType -> Int::class.javaObjectType
        Long::class.javaPrimitiveType -> Long::class.javaObjectType
        Double::class.javaPrimitiveType -> Double::class.javaObjectType
        Float::class.javaPrimitiveType -> Float::class.javaObjectType
        Short::class.javaPrimitiveType -> Short::class.javaObjectType
        Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
        Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
        Char::class.javaPrimitiveType -> Char::class.javaObjectType
        else -> type
    }
}
