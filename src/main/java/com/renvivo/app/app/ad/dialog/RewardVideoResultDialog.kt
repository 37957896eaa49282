/*
 * Builds the dialog shown after a reward video, in a success form and a failed form. Each subclass
 * passes a title, a confirm label and a content string formatted with the scene's name from
 * sceneName. The base init fills the views of dialog_reward_video_result and wires both buttons.
 */
package com.renvivo.app.app.ad.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import com.renvivo.app.R
import com.renvivo.app.app.ad.base.AdSceneType

/**
 * 激励视频结果弹窗：标题、按场景的说明、主按钮（回调 onConfirm）与关闭按钮
 */
abstract class RewardVideoResultDialog(
    activity: Activity,
    title: Int,
    content: String,
    confirmText: Int,
    onConfirm: () -> Unit
) : Dialog(activity) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_reward_video_result)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // title and confirmText are string resource ids, while content arrives as text that is
        // already formatted.
        findViewById<TextView>(R.id.tvTitle).setText(title)
        findViewById<TextView>(R.id.tvContent).text = content
        findViewById<TextView>(R.id.tvConfirm).apply {
            setText(confirmText)
            // Dismiss runs first, so the dialog is gone before the onConfirm callback runs.
            setOnClickListener {
                dismiss()
                onConfirm()
            }
        }
        // Cancel only dismisses; onConfirm is not called.
        findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * This when is used as an expression, so it must cover every AdSceneType; a new scene type
         * needs a branch here before the code compiles.
         */
        fun sceneName(activity: Activity, adSceneType: AdSceneType): String = activity.getString(
            when (adSceneType) {
                AdSceneType.SIGN_IN -> R.string.ad_scene_sign_in
                AdSceneType.REWARD_VIDEO_COIN -> R.string.ad_scene_coin
                AdSceneType.SHOPPING_COIN -> R.string.ad_scene_shopping
                AdSceneType.UNUSED -> R.string.ad_scene_default
            }
        )
    }
}

/** 看完视频，奖励已发放 */
class VideoSuccessDialog(activity: Activity, adSceneType: AdSceneType, onConfirm: () -> Unit) : RewardVideoResultDialog(
    activity, R.string.ad_reward_success_title,
    activity.getString(R.string.ad_reward_success_content, sceneName(activity, adSceneType)),
    R.string.ad_reward_success_confirm, onConfirm
)

/** 视频未看完，奖励未发放；主按钮重新观看 */
class VideoFailedDialog(activity: Activity, adSceneType: AdSceneType, onRetry: () -> Unit) : RewardVideoResultDialog(
    activity, R.string.ad_reward_failed_title,
    activity.getString(R.string.ad_reward_failed_content, sceneName(activity, adSceneType)),
    R.string.ad_reward_failed_retry, onRetry
)
