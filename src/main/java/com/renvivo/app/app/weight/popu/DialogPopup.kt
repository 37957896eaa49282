package com.renvivo.app.app.weight.popu

import android.content.Context
import android.view.View
import android.widget.TextView
import com.renvivo.app.R
import com.renvivo.app.app.ext.getString
import razerdp.basepopup.BasePopupWindow

/**
 * The app's confirm dialog: an optional title, a message, a positive button and, when a negative
 * text is given, a negative one. Each button dismisses, then runs its callback. The callers name
 * the same parts differently (msg/message for the content, doneText/confirmBtn/positionBtnText/
 * descText for the positive text, cancelText/cancelBtn for the negative text, done/confirm/... for
 * the callbacks); each alias stands for the part it names. A trailing lambda is [negativeBlock].
 */
class DialogPopup(
    context: Context?,
    title: String? = null,
    content: String? = null,
    positiveText: String? = null,
    negativeText: String? = null,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    msg: String? = null,
    message: String? = null,
    descText: String? = null,
    doneText: String? = null,
    confirmBtn: String? = null,
    positionBtnText: String? = null,
    cancelText: String? = null,
    cancelBtn: String? = null,
    done: (() -> Unit)? = null,
    confirm: (() -> Unit)? = null,
    confirmListener: (() -> Unit)? = null,
    confirmCallback: (() -> Unit)? = null,
    positiveBlock: (() -> Unit)? = null,
    positionBtnLambda: (() -> Unit)? = null,
    cancelCallback: (() -> Unit)? = null,
    negativeBlock: (() -> Unit)? = null,
) : BasePopupWindow(context) {

    private val title = title
    private val content = content ?: msg ?: message
    private val positiveText = positiveText ?: doneText ?: confirmBtn ?: positionBtnText ?: descText
    private val negativeText = negativeText ?: cancelText ?: cancelBtn
    private val onPositive = onPositive ?: done ?: confirm ?: confirmListener ?: confirmCallback ?: positiveBlock ?: positionBtnLambda
    private val onNegative = onNegative ?: cancelCallback ?: negativeBlock

    init {
        setContentView(R.layout.popup_dialog)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        val tvTitle = contentView.findViewById<TextView>(R.id.tvTitle)
        val tvNegative = contentView.findViewById<TextView>(R.id.tvNegative)
        tvTitle.text = title
        tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        contentView.findViewById<TextView>(R.id.tvContent).text = content
        contentView.findViewById<TextView>(R.id.tvPositive).apply {
            text = positiveText ?: getString(R.string.dialog_ok)
            setOnClickListener { dismiss(); onPositive?.invoke() }
        }
        tvNegative.text = negativeText
        tvNegative.visibility = if (negativeText == null) View.GONE else View.VISIBLE
        tvNegative.setOnClickListener { dismiss(); onNegative?.invoke() }
    }
}
