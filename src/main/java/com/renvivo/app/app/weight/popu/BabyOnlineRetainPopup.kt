package com.renvivo.app.app.weight.popu

import android.app.Activity
import android.view.LayoutInflater
import com.renvivo.app.R
import com.renvivo.app.databinding.PopupBabyOnlineRetainBinding
import razerdp.basepopup.BasePopupWindow

/**
 * Asks a parent who is leaving the live cameras to stay for a rewarded video. [onResult] gets true
 * for "watch the video", false for leaving.
 */
class BabyOnlineRetainPopup(activity: Activity, private val onResult: (Boolean) -> Unit) : BasePopupWindow(activity) {

    init {
        val bind = PopupBabyOnlineRetainBinding.inflate(LayoutInflater.from(activity))
        bind.tvTitle.setText(R.string.baby_online_retain_title)
        bind.tvWatchTheVideo.setOnClickListener {
            dismiss()
            onResult(true)
        }
        bind.tvCancel.setOnClickListener {
            dismiss()
            onResult(false)
        }
        setContentView(bind.root)
    }
}
