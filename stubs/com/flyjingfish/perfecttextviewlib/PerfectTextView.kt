// Stand-in for PerfectTextView (com.flyjingfish.perfecttextviewlib): a small working replacement.
package com.flyjingfish.perfecttextviewlib

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view (the app styles it itself, e.g. with a text stroke). */
open class PerfectTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
