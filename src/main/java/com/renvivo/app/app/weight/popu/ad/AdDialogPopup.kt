package com.renvivo.app.app.weight.popu.ad

import android.app.Activity
import com.renvivo.app.R
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.weight.popu.DialogPopup

/** The ad lottery's notice: one button when [isSingle], else with a cancel button too; Back does not close it. */
class AdDialogPopup(
    context: Activity,
    isSingle: Boolean,
    content: String?,
    positiveBtnText: String?,
    positiveClick: () -> Unit,
    negativeClick: () -> Unit
) {
    private val popup = DialogPopup(
        context, content = content, positiveText = positiveBtnText,
        negativeText = if (isSingle) null else getString(R.string.dialog_cancel),
        onPositive = positiveClick, onNegative = negativeClick
    ).apply { setBackPressEnable(false) }

    fun show() = popup.showPopupWindow()
}
