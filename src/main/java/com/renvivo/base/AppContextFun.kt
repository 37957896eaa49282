package com.renvivo.base

import android.content.Context

/** Function form of [appContext]. */
fun getAppContext(): Context = appContext
