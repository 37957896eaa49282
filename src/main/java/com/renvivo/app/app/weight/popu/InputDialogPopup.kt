/*
 * Shows a dialog with a single text field, an optional title and one or two buttons. onViewCreated
 * hides the title when title is null. It hides both the negative button and its divider line when
 * negativeText is null, leaving a single-button dialog. The positive button passes the trimmed
 * text to onPositive and then dismisses. The negative button calls onNegative and then dismisses.
 */
package com.renvivo.app.app.weight.popu

import android.content.Context
import android.text.InputFilter
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.ext.getString
import com.renvivo.app.databinding.PopuInputBinding
import com.renvivo.base.ext.view.gone
import razerdp.basepopup.BasePopupWindow

class InputDialogPopup(
    context: Context,
    private val title: String? = null,
    private val hintText: String? = null,
    private val positiveText: String = getString(R.string.dialog_ok),
    private val negativeText: String? = getString(R.string.dialog_cancel),
    private val maxLength: Int = 5,
    private val onPositive: ((String) -> Unit)? = null,
    private val onNegative: (() -> Unit)? = null
) : BasePopupWindow(context) {
    private lateinit var mBinding: PopuInputBinding


    init {
        setContentView(R.layout.popu_input)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopuInputBinding.bind(contentView)
        title?.also { mBinding.tvTitle.text = title } ?: gone(mBinding.tvTitle)
        hintText?.apply { mBinding.etContent.hint = this }
        positiveText?.apply { mBinding.tvPositive.text = this }
        negativeText?.apply { mBinding.tvNegative.text = this } ?: let {
            gone(mBinding.tvNegative)
            gone(mBinding.line)
        }
        mBinding.tvPositive.setOnClickListener {
            // The text is trimmed, so input that is only spaces reaches onPositive as an empty
            // string. The callback runs before the dismiss.
            onPositive?.invoke(mBinding.etContent.text.toString().trim())
            dismiss()
        }
        mBinding.tvNegative.setOnClickListener {
            onNegative?.invoke()
            dismiss()
        }
        // The filter caps the input length: with the default maxLength 5, typing or pasting
        // "abcdefg" leaves "abcde".
        mBinding.etContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }
}
