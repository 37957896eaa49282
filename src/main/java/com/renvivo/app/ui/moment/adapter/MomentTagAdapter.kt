package com.renvivo.app.ui.moment.adapter

import android.widget.TextView
import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.data.model.bean.MomentTag

/** The server's moment tags as a row of chips; a selected one is drawn in the primary colour. */
class MomentTagAdapter : BaseAdapter<MomentTag>(R.layout.item_moment_tag) {

    override fun convert(holder: CustomViewHolder, item: MomentTag, index: Int) {
        holder.getView<TextView>(R.id.tvTag).apply {
            text = "#" + item.name
            isSelected = item.isSelected
            setTextColor(context.getColor(if (item.isSelected) R.color.colorPrimary else R.color.ff333333))
        }
    }
}
