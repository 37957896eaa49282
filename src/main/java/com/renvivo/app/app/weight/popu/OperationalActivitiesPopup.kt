/*
 * Shows an activity image centred over the page, with a close cross. A tap on the image dismisses
 * the popup and then follows its link. Views are bound in onViewCreated, once the layout set in
 * init exists.
 */
package com.renvivo.app.app.weight.popu

import android.content.Context
import android.view.Gravity
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.ext.setImageUrl
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.data.model.bean.discover.OperationGrids
import com.renvivo.app.databinding.PopupOperationalActivitiesBinding
import razerdp.basepopup.BasePopupWindow

/** An operational activity's picture over the page: a tap on it follows its link, the cross closes it. */
class OperationalActivitiesPopup(context: Context, private val grids: OperationGrids) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_operational_activities)
        setPopupGravity(Gravity.CENTER)
        // A tap outside does not close it, so only the image or the cross can.
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        val bind = PopupOperationalActivitiesBinding.bind(contentView)
        bind.ivBg.setImageUrl(grids.img)
        bind.ivBg.setOnClickListener {
            dismiss()
            // A null or empty link just dismisses, with no jump.
            grids.link?.takeIf { it.isNotEmpty() }?.let { JumpUtils.jump(context, it) }
        }
        bind.ivClose.setOnClickListener { dismiss() }
    }
}
