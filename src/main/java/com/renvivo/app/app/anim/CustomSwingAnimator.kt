package com.renvivo.app.app.anim

import android.animation.ObjectAnimator
import android.view.View
import com.daimajia.androidanimations.library.BaseViewAnimator

/** A swing about the view's top centre, then a pause: the sign-in button's call to attention. */
class CustomSwingAnimator : BaseViewAnimator() {
    override fun prepare(target: View) {
        target.pivotX = target.width / 2f
        target.pivotY = 0f
        animatorAgent.playTogether(
            ObjectAnimator.ofFloat(target, "rotation", 0f, 12f, -10f, 8f, -6f, 3f, 0f, 0f, 0f, 0f)
        )
    }
}
