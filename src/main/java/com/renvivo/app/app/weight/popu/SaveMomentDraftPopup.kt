package com.renvivo.app.app.weight.popu

import android.content.Context
import android.view.Gravity
import android.view.View
import com.renvivo.app.R
import razerdp.basepopup.BasePopupWindow

/**
 * Asked when leaving a half-written moment: keep it as a draft ([positiveListener]) or not
 * ([negativeListener]); "cancel" stays on the screen.
 */
class SaveMomentDraftPopup(
    context: Context,
    private val positiveListener: () -> Unit,
    private val negativeListener: () -> Unit
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_save_moment_draft)
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(contentView: View) {
        contentView.findViewById<View>(R.id.tvSaveDraft).setOnClickListener {
            dismiss()
            positiveListener()
        }
        contentView.findViewById<View>(R.id.tvDiscardDraft).setOnClickListener {
            dismiss()
            negativeListener()
        }
        contentView.findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
    }
}
