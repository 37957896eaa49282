package com.renvivo.app.app.base.adapter

import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A single-layout list adapter. Items are bound by [convert] with the item's index in the data;
 * a list may instead override the two-argument form.
 */
abstract class BaseAdapter<T>(@LayoutRes layoutResId: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {

    override fun createBaseViewHolder(view: View): BaseViewHolder = CustomViewHolder(view)

    override fun convert(holder: BaseViewHolder, item: T) {
        convert(holder as CustomViewHolder, item, holder.layoutPosition - headerLayoutCount)
    }

    open fun convert(holder: CustomViewHolder, item: T, index: Int) {}
}
