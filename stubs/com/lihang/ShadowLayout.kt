// Stand-in for ShadowLayout (com.lihang): a small working replacement.
package com.lihang

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/** A card-like container: rounded corners and a soft elevation shadow around its content. */
open class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Fixed 8dp radius; this stub reads no attrs, unlike the library, which takes its corner and
     * shadow settings from XML attributes.
     */
    private var cornerRadius = 8f * resources.displayMetrics.density

    init {
        if (background == null) setBackgroundColor(Color.WHITE)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
        elevation = 2f * resources.displayMetrics.density
    }

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius.toFloat()
        invalidateOutline()
    }
}
