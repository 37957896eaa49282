package com.renvivo.app.app.weight.popu

import android.app.Activity

/** The web pages' second entry to the ball's lottery: the same draw as [GlobalFloatingBall.lottery]. */
object GlobalFloatingBallV2 {
    fun lottery(activity: Activity) = GlobalFloatingBall.lottery(activity)
}
