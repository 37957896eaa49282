/*
 * Draws a diagonal light band and slides it across the view, driven by an animator that runs from
 * the moment the view is attached until it is detached. The animator writes offset and
 * invalidates; onDraw shifts the gradient by offset times the width. onSizeChanged builds the
 * gradient, so nothing is drawn before the first layout.
 */
package com.renvivo.app.app.weight.customview

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/** A band of light that sweeps across the view (laid over the VIP button) every two seconds. */
class ScanLightningView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()
    private var offset = 0f
    /**
     * At offset -1 the band sits one width to the left of the view, and at 2 it sits past the
     * right edge, so each cycle begins and ends out of sight.
     */
    private val animator = ValueAnimator.ofFloat(-1f, 2f).apply {
        // Each 2000 ms cycle sweeps for 1200 ms, then rests off-view for 800 ms.
        duration = 2000
        startDelay = 800
        val sweep = AccelerateDecelerateInterpolator()
        // Time is stretched so the sweep ends at 60% of the cycle. At fraction 0.3 the eased input
        // is 0.5, giving offset 0.5 (band mid-view). From fraction 0.6 on, the input is clamped to
        // 1 and offset stays at 2, off-view.
        interpolator = TimeInterpolator { sweep.getInterpolation(minOf(1f, it * 2000f / 1200f)) }
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { offset = it.animatedValue as Float; invalidate() }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val band = w / 3f
        // The band spans one third of the width, running diagonally from the top-left. CLAMP
        // extends the transparent end colours, so everything outside the band stays clear.
        paint.shader = LinearGradient(0f, 0f, band, h.toFloat(),
            intArrayOf(Color.TRANSPARENT, 0x88FFFFFF.toInt(), Color.TRANSPARENT), null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        // There is no shader until onSizeChanged has run, and drawing is skipped until then.
        val shader = paint.shader ?: return
        shaderMatrix.setTranslate(offset * width, 0f)
        shader.setLocalMatrix(shaderMatrix)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
