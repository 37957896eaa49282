package com.renvivo.app.app.bind

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renvivo.base.ext.view.setStrokeWidth

/** The app's binding adapters, called by the binding classes. */
object CustomBindAdapter {

    /** Puts the menu [menuRes] into the bottom bar; 0 (no view model yet) leaves it as it is. */
    @JvmStatic
    @BindingAdapter("menu")
    fun menu(view: BottomNavigationView, menuRes: Int) {
        if (menuRes == 0) return
        view.menu.clear()
        view.inflateMenu(menuRes)
    }

    @JvmStatic
    @BindingAdapter("textStrokeWidth")
    fun textStrokeWidth(view: TextView, width: Int) {
        view.setStrokeWidth(width.toFloat())
    }
}
