// Stand-in for BannerViewPager's BaseViewHolder (com.zhpan.bannerview): written from the app's callers.
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of one banner page. */
open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <V : View> findViewById(id: Int): V? = itemView.findViewById(id)
}
