// Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape): a small working replacement.
package com.hjq.shape.builder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/** Builds the rounded, filled and stroked background of a shape view; [intoBackground] applies it. */
class ShapeDrawableBuilder(private val view: View) {
    private var solidColor = Color.TRANSPARENT
    private var radius = 0f
    private var strokeColor = Color.TRANSPARENT
    private var strokeSize = 0

    fun setSolidColor(color: Int) = apply { solidColor = color }

    fun setRadius(radius: Float) = apply { this.radius = radius }

    fun setStrokeColor(color: Int) = apply { strokeColor = color }

    fun setStrokeSize(size: Int) = apply { strokeSize = size }

    fun intoBackground() {
        view.background = GradientDrawable().apply {
            setColor(solidColor)
            cornerRadius = radius
            if (strokeSize > 0) setStroke(strokeSize, strokeColor)
        }
    }
}
