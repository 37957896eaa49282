/*
 * Shows a bottom popup with a title and a NumberPicker wheel over the given strings. The layout is
 * set in init and the views are wired in onViewCreated. Confirm reads the wheel's value as an
 * index into options and then calls onSelect; Cancel only dismisses.
 */
package com.renvivo.app.app.weight.popu

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.renvivo.app.R
import razerdp.basepopup.BasePopupWindow

/** A bottom sheet with a wheel of [options]; confirming hands the chosen index and text to [onSelect]. */
class OptionWheelPopup(
    context: Context,
    private val title: String,
    private vararg val options: String,
    private val onSelect: (Int, String) -> Unit,
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_option_wheel_view)
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(contentView: View) {
        contentView.findViewById<TextView>(R.id.tvTitle).text = title
        val wheel = contentView.findViewById<NumberPicker>(R.id.wheel).apply {
            // With no options, maxValue stays 0 and no displayedValues are set, so Confirm calls
            // nothing. With three options the range is 0..2.
            maxValue = (options.size - 1).coerceAtLeast(0)
            if (options.isNotEmpty()) displayedValues = arrayOf(*options)
            wrapSelectorWheel = false
        }
        contentView.findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
        contentView.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            if (options.isNotEmpty()) onSelect(wheel.value, options[wheel.value])
        }
    }
}
