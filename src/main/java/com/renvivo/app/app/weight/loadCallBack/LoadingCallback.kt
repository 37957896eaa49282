package com.renvivo.app.app.weight.loadCallBack

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.renvivo.app.R

/** The page state "loading": a spinner and a message. A tap does not reload. */
class LoadingCallback : Callback() {

    override fun onCreateView(): Int = R.layout.layout_load_sir_loading

    override fun onReloadEvent(context: Context?, view: View?): Boolean = true
}
