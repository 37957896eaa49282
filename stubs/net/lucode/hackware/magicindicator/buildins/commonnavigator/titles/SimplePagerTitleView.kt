// Stand-in for MagicIndicator's SimplePagerTitleView (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** A text tab in the normal colour, or the selected colour while its page is selected. */
open class SimplePagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {

    private var normalColor = 0xFF999999.toInt()
    private var selectedColor = 0xFF333333.toInt()

    init {
        gravity = Gravity.CENTER
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(normalColor)
    }

    fun getNormalColor(): Int = normalColor

    fun setNormalColor(color: Int) {
        normalColor = color
        // Recolours the shown text at once. The library's setter only stores the colour until the
        // next onSelected or onDeselected.
        if (!isSelected) setTextColor(color)
    }

    fun getSelectedColor(): Int = selectedColor

    fun setSelectedColor(color: Int) {
        selectedColor = color
        if (isSelected) setTextColor(color)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        isSelected = true
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        isSelected = false
        setTextColor(normalColor)
    }
}
