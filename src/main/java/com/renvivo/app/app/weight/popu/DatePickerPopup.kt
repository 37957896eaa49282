/*
 * Shows a bottom sheet holding a title, a platform DatePicker and a confirm button. setRange
 * limits the dates and sets the starting one, and setOnDateSelectedListener stores the callback.
 * Both return the popup, so they can be chained before it is shown. Months are 1-12 at this
 * class's edges but 0-11 inside the DatePicker, and the code converts in both directions.
 */
package com.renvivo.app.app.weight.popu

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.renvivo.app.R
import razerdp.basepopup.BasePopupWindow

/**
 * A bottom sheet with [title], a date picker and a confirm button. The picked date goes to the
 * listener as year, month (1-12) and day.
 */
class DatePickerPopup(context: Context, title: String) : BasePopupWindow(context) {

    private val picker = DatePicker(context)
    /**
     * Stays null until setOnDateSelectedListener is called; confirm then only dismisses.
     */
    private var listener: ((year: Int, month: Int, day: Int) -> Unit)? = null

    init {
        val titleView = TextView(context).apply {
            text = title
            textSize = 16f
            setTextColor(Color.parseColor("#FF333333"))
            gravity = Gravity.CENTER
            // The padding is in raw pixels, so it scales with screen density.
            setPadding(0, 32, 0, 16)
        }
        val confirm = Button(context).apply {
            setText(R.string.baby_online_date_confirm)
            setOnClickListener {
                dismiss()
                // DatePicker months count from 0, so picker.month 0 (January) is reported as 1.
                listener?.invoke(picker.year, picker.month + 1, picker.dayOfMonth)
            }
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(titleView)
            addView(picker)
            addView(confirm)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setContentView(content)
        setPopupGravity(Gravity.BOTTOM)
    }

    /** The dates the picker offers, from [start] to [end], with [selected] shown first. */
    fun setRange(start: DateEntity, end: DateEntity, selected: DateEntity): DatePickerPopup = apply {
        // The bounds are set before updateDate, so the selected date lands inside the new range.
        picker.minDate = start.toTimeInMillis()
        picker.maxDate = end.toTimeInMillis()
        // This is the reverse conversion: a selected.month of 12 becomes 11 for the DatePicker.
        picker.updateDate(selected.year, selected.month - 1, selected.day)
    }

    fun setOnDateSelectedListener(listener: (year: Int, month: Int, day: Int) -> Unit): DatePickerPopup = apply {
        this.listener = listener
    }
}
