package com.renvivo.app.app.utils

/**
 * An [android.os.CountDownTimer] taking its callbacks as lambdas, for example
 * `CountDownTimer(3000, onFinish = { hideBars() })`.
 */
class CountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long = 1000,
    private val onTick: ((millisUntilFinished: Long) -> Unit)? = null,
    private val onFinish: (() -> Unit)? = null,
) : android.os.CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        onTick?.invoke(millisUntilFinished)
    }

    override fun onFinish() {
        onFinish?.invoke()
    }
}
