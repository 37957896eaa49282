// Stand-in for ShapeView's ShapeButton (com.hjq.shape.view): a small working replacement.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.hjq.shape.builder.ShapeDrawableBuilder

/** A button whose background is drawn by [shapeDrawableBuilder]. */
open class ShapeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}
