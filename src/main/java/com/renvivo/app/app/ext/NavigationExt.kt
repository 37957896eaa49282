package com.renvivo.app.app.ext

import com.renvivo.app.app.router.AppRouter

/*
 * Opening screens by route path, for example `navigation("app/my/feedback")` or
 * `navigation("app/home/commonWeb", "url" to url, "title" to title)`. See [AppRouter].
 */

fun navigation(path: String, vararg params: Pair<String, Any?>) = AppRouter.navigate(path, params)

@JvmName("navigationWithArray")
fun navigation(path: String, params: Array<out Pair<String, Any?>>) = AppRouter.navigate(path, params)

/** Opens [path] for a result, delivered to the current activity's onActivityResult. */
fun navigation(path: String, requestCode: Int, vararg params: Pair<String, Any?>) =
    AppRouter.navigate(path, params, requestCode)

@JvmName("navigationOf")
fun String.navigation(vararg params: Pair<String, Any?>) = AppRouter.navigate(this, params)
