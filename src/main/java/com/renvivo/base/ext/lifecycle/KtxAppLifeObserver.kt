package com.renvivo.base.ext.lifecycle

import com.renvivo.base.callback.livedata.BooleanLiveData

/** Whether any activity of the app is started (the app is in the foreground). */
object KtxAppLifeObserver {
    val isForeground = BooleanLiveData()
}
