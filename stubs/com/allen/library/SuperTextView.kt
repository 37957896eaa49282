// Stand-in for SuperTextView (com.allen.library): a small working replacement written from the app's callers.
package com.allen.library

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.renvivo.app.R

/**
 * A settings row: a label on the left (`app:sLeftTextString`) and a value on the right
 * (`app:sRightTextString`, [setRightString]).
 */
open class SuperTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val leftTextView = TextView(context)
    val rightTextView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = dp(50f)
        if (paddingLeft == 0 && paddingRight == 0) setPadding(dp(16f), 0, dp(16f), 0)
        leftTextView.setTextColor(0xFF333333.toInt())
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        rightTextView.setTextColor(0xFF999999.toInt())
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightTextView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        rightTextView.setSingleLine(true)
        rightTextView.ellipsize = TextUtils.TruncateAt.END
        addView(leftTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(rightTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = dp(16f) })
        // Only the two text attributes are read here, and the colors and sizes above are fixed.
        // The library's SuperTextView also reads many styling attributes, such as colors, sizes,
        // icons and center text, and this stub ignores them.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView)
        leftTextView.text = a.getText(R.styleable.SuperTextView_sLeftTextString)
        rightTextView.text = a.getText(R.styleable.SuperTextView_sRightTextString)
        a.recycle()
    }

    fun setLeftString(text: CharSequence?): SuperTextView = apply { leftTextView.text = text }

    fun setRightString(text: CharSequence?): SuperTextView = apply { rightTextView.text = text }

    fun setRightTextColor(color: Int): SuperTextView = apply { rightTextView.setTextColor(color) }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
