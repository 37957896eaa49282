package com.renvivo.app.app.weight.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The tab underline: a rounded line of fixed width under the selected tab, in one colour or, after
 * [setGradualChangeColors], shading from one colour to another along the line.
 */
class GradientLinePagerIndicator(context: Context) : LinePagerIndicator(context) {

    private var gradient: IntArray? = null

    fun setGradualChangeColors(startColor: Int, endColor: Int) {
        gradient = intArrayOf(startColor, endColor)
        invalidate()
    }

    override fun drawLine(canvas: Canvas) {
        val colors = gradient
        paint.shader = colors?.let {
            LinearGradient(lineRect.left, 0f, lineRect.right, 0f, it[0], it[1], Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(lineRect, lineHeight / 2, lineHeight / 2, paint)
    }
}
