package com.renvivo.base.ext.util

/** Function form of [appScreenWidth]. */
fun getAppScreenWidth(): Int = appScreenWidth
