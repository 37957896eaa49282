/*
 * Shows a menu anchored to a view on the message home screen, with a create-chat entry and a
 * mark-all-read entry. The create-chat entry is visible only when chatEnable is true, while the
 * all-read entry is always shown. Each tap dismisses the popup before invoking its optional
 * callback, and a null callback just closes the menu. The popup sits below the anchor,
 * end-aligned, and animates in from the top and back out over 200 ms.
 */
package com.renvivo.app.app.weight.popu

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.renvivo.app.R
import com.renvivo.app.databinding.PopuMessageMenuBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

/**
 * @description 消息主页主界面 popu
 */
class MessageMenuPopup(
    private val context: Context,
    private val chatEnable: Boolean,
    private val onCreateChat: (() -> Unit)? = null,
    private val onAllRead: (() -> Unit)? = null,
) : BasePopupWindow(context) {

    private lateinit var mBinding: PopuMessageMenuBinding

    init {
        setContentView(R.layout.popu_message_menu)
        // Back press and an outside tap both dismiss the menu.
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setOutSideTouchable(false)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopuMessageMenuBinding.bind(contentView)
        // When chatEnable is false the entry is GONE rather than invisible, so the menu shrinks to
        // the all-read entry alone.
        mBinding.tvCreateChat.visibility = if (chatEnable){
            View.VISIBLE
        }else{
            View.GONE
        }
        mBinding.tvCreateChat.setOnClickListener {
            dismiss()
            onCreateChat?.invoke()
        }

        mBinding.tvAllRead.setOnClickListener {
            dismiss()
            onAllRead?.invoke()
        }

        //显示在锚点下方，右侧对齐
        setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR)
        // END with ALIGN_TO_ANCHOR_SIDE aligns the menu's right edge to the anchor's. BOTTOM with
        // RELATIVE_TO_ANCHOR places it below the anchor.
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
    }

    /**
     * 从上方滑入视图
     */
    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        // The menu grows and slides down from the top while fading in, completing in 200 ms.
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig().from(Direction.TOP).to(Direction.IDLE))
                .withTranslation(TranslationConfig().from(Direction.TOP).to(Direction.IDLE))
                .withAlpha(AlphaConfig.IN).toShow().apply { duration = 200 }
    }

    /**
     * 向上滑出视图
     */
    override fun onCreateDismissAnimation(width: Int, height: Int): Animation {
        // This reverses the show animation, scaling and sliding back toward the top while fading
        // out in 200 ms.
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig().from(Direction.IDLE).to(Direction.TOP))
                .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.TOP))
                .withAlpha(AlphaConfig.OUT).toDismiss().apply { duration = 200 }
    }
}
