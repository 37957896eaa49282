package com.renvivo.app.app.router

import android.app.Activity
import android.os.Bundle
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import com.therouter.TheRouter
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Opens the screens of the [RouteTable] through TheRouter and hands them their extras.
 *
 * Each extra goes with TheRouter's `with`: values an Intent can hold travel in it, any other
 * object by reference. A path may carry a query ("app/x?id=3"), whose pairs become text extras.
 * On the screen side [inject] copies each extra into the screen's field of the same name,
 * converting texts and numbers to the field's type (a query's "1" into an Int field).
 */
object AppRouter {

    private const val TAG = "AppRouter"

    /**
     * Opens [path] with [params] from the current activity; with a [requestCode] the screen answers
     * to that activity's onActivityResult. An unknown path is logged and nothing opens.
     */
    fun navigate(path: String, params: Array<out Pair<String, Any?>>, requestCode: Int? = null) {
        RouteTable.register()
        val route = path.removePrefix("app://")
        if (TheRouter.routeOf(route) == null) {
            ALog.eToFile(TAG, "no screen for route '$path', nothing opened")
            return
        }
        val navigator = TheRouter.build(route)
        params.forEach { (key, value) -> navigator.with(key, value) }
        ALog.dToFile(TAG, "navigate $route, extras=${params.map { it.first }}")
        navigator.navigation(KtxActivityManger.currentActivity, requestCode ?: -1)
    }

    /**
     * Copies the route extras in [extras] into the same-named fields of [target] (declared by its
     * own classes, not the framework's or the base classes'). Values the field's type cannot take
     * are skipped.
     */
    fun inject(target: Activity, extras: Bundle?) {
        if (extras == null) return
        var c: Class<*>? = target.javaClass
        while (c != null && !isFrameworkClass(c)) {
            for (field in c.declaredFields) {
                if (Modifier.isStatic(field.modifiers)) continue
                val raw = TheRouter.getExtra(extras, field.name) ?: continue
                set(target, field, convert(raw, field.type) ?: continue)
            }
            c = c.superclass
        }
    }

    private fun set(target: Any, field: Field, value: Any) {
        try {
            field.isAccessible = true
            field.set(target, value)
        } catch (e: Exception) {
            ALog.eToFile(TAG, "extra '${field.name}' not set on ${target.javaClass.simpleName}", e)
        }
    }

    private fun isFrameworkClass(c: Class<*>): Boolean {
        val n = c.name
        return n.startsWith("android.") || n.startsWith("androidx.") || n.startsWith("java.") ||
            n.startsWith("com.renvivo.app.app.base.") || n.startsWith("com.renvivo.base.")
    }

    private fun convert(value: Any, type: Class<*>): Any? {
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
