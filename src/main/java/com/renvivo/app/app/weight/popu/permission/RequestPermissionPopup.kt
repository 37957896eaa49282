package com.renvivo.app.app.weight.popu.permission

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.renvivo.app.R
import razerdp.basepopup.BasePopupWindow

/** A note at the top of the screen saying why a permission is being asked for. */
class RequestPermissionPopup(context: Context, private val description: String) : BasePopupWindow(context) {

    init {
        val padding = context.resources.displayMetrics.density.times(16).toInt()
        setContentView(TextView(context).apply {
            setBackgroundColor(context.getColor(R.color.white))
            setTextColor(context.getColor(R.color.ff333333))
            setPadding(padding, padding, padding, padding)
            text = description
        })
        setPopupGravity(Gravity.TOP)
        setOutSideDismiss(false)
    }
}
