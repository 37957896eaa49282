// Stand-in for LoadSir's Transport (com.kingja.loadsir.core): written from the app's callers.
package com.kingja.loadsir.core

import android.content.Context
import android.view.View

/** Changes a state's view, e.g. sets a message in the error view. */
fun interface Transport {
    fun order(context: Context, view: View)
}
