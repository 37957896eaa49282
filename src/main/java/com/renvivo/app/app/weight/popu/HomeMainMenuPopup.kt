/*
 * Shows a small menu next to an anchor view, with a QR-scan entry and an invite entry. Each entry
 * dismisses the popup, runs its action and reports a tracking event. onViewCreated places the
 * popup below the anchor with its end edge aligned to it. The two animation overrides make it grow
 * and slide down from the top on show and reverse that on dismiss, each over 200 ms.
 */
package com.renvivo.app.app.weight.popu

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.renvivo.app.R
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.databinding.PopuHomeMainMenuBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

/**
 * @description 主页菜单 popu
 */
class HomeMainMenuPopup(private val context: Context, private val onQrCodeScan: (() -> Unit)? = null, private val onInvite: (() -> Unit)? = null) : BasePopupWindow(context) {

    private lateinit var mBinding: PopuHomeMainMenuBinding

    init {
        setContentView(R.layout.popu_home_main_menu)
        // Back press and a tap outside both close the menu.
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setOutSideTouchable(false)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopuHomeMainMenuBinding.bind(contentView)
        mBinding.tvQrCodeScan.setOnClickListener {
            // The menu is dismissed before the callback runs, so the callback may safely open
            // another screen or popup.
            dismiss()
            onQrCodeScan?.invoke()
            EventReport.CAMPUS_MORE_SWEEP.report()
        }
        mBinding.tvInvite.setOnClickListener {
            dismiss()
            // The jump to the friends-group screen always happens. The optional onInvite callback
            // runs last, after the event is reported.
            JumpUtils.reactFriendsGroup(context)
            EventReport.CAMPUS_MORE_INVITE.report()
            onInvite?.invoke()
        }
        //显示在锚点下方，右侧对齐
        setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR)
        // END together with ALIGN_TO_ANCHOR_SIDE lines up the menu's right edge with the anchor's.
        // BOTTOM with RELATIVE_TO_ANCHOR places it under the anchor.
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
    }

    /**
     * 从上方滑入视图
     */
    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        // Scale and translation both start from the top edge and the alpha fades in, all within
        // 200 ms, so the menu appears to drop out of the anchor.
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig().from(Direction.TOP).to(Direction.IDLE))
                .withTranslation(TranslationConfig().from(Direction.TOP).to(Direction.IDLE))
                .withAlpha(AlphaConfig.IN).toShow().apply { duration = 200 }
    }

    /**
     * 向上滑出视图
     */
    override fun onCreateDismissAnimation(width: Int, height: Int): Animation {
        // This mirrors the show animation, moving from the idle position back to the top while
        // fading out over the same 200 ms.
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig().from(Direction.IDLE).to(Direction.TOP))
                .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.TOP))
                .withAlpha(AlphaConfig.OUT).toDismiss().apply { duration = 200 }
    }
}
