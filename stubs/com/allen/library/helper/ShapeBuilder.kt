// Stand-in for SuperTextView's ShapeBuilder (com.allen.library.helper): a small working replacement.
package com.allen.library.helper

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/** Builds a rounded, filled and stroked background; [into] puts it on a view. */
class ShapeBuilder {
    private var solidColor = Color.TRANSPARENT
    private var cornersRadius = 0f
    private var strokeWidth = 0
    private var strokeColor = Color.TRANSPARENT

    fun setShapeSolidColor(color: Int) = apply { solidColor = color }

    fun setShapeCornersRadius(radius: Float) = apply { cornersRadius = radius }

    fun setShapeStrokeWidth(width: Int) = apply { strokeWidth = width }

    fun setShapeStrokeColor(color: Int) = apply { strokeColor = color }

    fun into(view: View) {
        view.background = GradientDrawable().apply {
            setColor(solidColor)
            cornerRadius = cornersRadius
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
    }
}
