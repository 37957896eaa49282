package com.renvivo.app.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.renvivo.app.R

/** The page state "nothing here": the empty message; a tap reloads the page. */
class EmptyCallback : Callback() {

    override fun onCreateView(): Int = R.layout.layout_load_sir_empty
}
