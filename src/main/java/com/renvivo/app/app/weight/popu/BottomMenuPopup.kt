/*
 * Builds a bottom sheet menu from a list of strings: one tappable row per item, then a cancel row.
 * Each item row dismisses the sheet and then reports its index and text. The back key and a tap
 * outside also close the sheet; the cancel row only dismisses.
 */
package com.renvivo.app.app.weight.popu

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.renvivo.app.app.ext.dp
import razerdp.basepopup.BasePopupWindow

/** A menu sliding up from the bottom: one row per item and a cancel row; a tap answers (index, text). */
class BottomMenuPopup(
    context: Context,
    items: List<String>,
    onClick: ((Int, String) -> Unit)? = null,
    confirm: ((Int, String) -> Unit)? = null,
) : BasePopupWindow(context) {

    init {
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        items.forEachIndexed { index, text ->
            list.addView(menuRow(context, text) {
                // confirm takes precedence over onClick. If both are null, the row only dismisses.
                // For items ["A","B"], a tap on B gives (1, "B").
                dismiss()
                (confirm ?: onClick)?.invoke(index, text)
            })
        }
        // The cancel row is added last, so it always sits below the items, and it reports nothing.
        list.addView(menuRow(context, "取消") { dismiss() })
        setContentView(list)
        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(true)
        setOutSideDismiss(true)
    }
}

/** A full-width text row of the app's menus. */
internal fun menuRow(context: Context, text: String, onClick: () -> Unit) = TextView(context).apply {
    this.text = text
    textSize = 16f
    setTextColor(Color.parseColor("#333333"))
    gravity = Gravity.CENTER
    // Each row fills the width and is 52 dp tall; text is centred.
    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 52.dp)
    setOnClickListener { onClick() }
}
