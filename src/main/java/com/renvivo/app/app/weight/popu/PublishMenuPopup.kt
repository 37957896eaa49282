/*
 * Builds a bottom popup in code: a white vertical list with one menuRow per publish action, then a
 * cancel row. Tapping an action row dismisses the popup first and then reports that row's position
 * to onItem. Back and outside taps also close it. showAnimation only animates the list and must be
 * called apart from showing.
 */
package com.renvivo.app.app.weight.popu

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import razerdp.basepopup.BasePopupWindow

/** The home publish button's menu: 0 moment, 1 family task, 2 notice, 3 recipe; a tap answers the index. */
class PublishMenuPopup(context: Context, onItem: (Int) -> Unit) : BasePopupWindow(context) {

    private val list = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    init {
        // The index passed to onItem is the label's position in this list, so reordering the
        // labels changes the numbers callers receive.
        listOf("发布动态", "发布家庭任务", "发布通知", "发布食谱").forEachIndexed { index, text ->
            list.addView(menuRow(context, text) {
                dismiss()
                onItem(index)
            })
        }
        list.addView(menuRow(context, "取消") { dismiss() })
        setContentView(list)
        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(true)
        setOutSideDismiss(true)
    }

    /** Slides the rows up into place. */
    fun showAnimation() {
        list.startAnimation(TranslateAnimation(0f, 0f, 300f, 0f).apply { duration = 250 })
    }
}
