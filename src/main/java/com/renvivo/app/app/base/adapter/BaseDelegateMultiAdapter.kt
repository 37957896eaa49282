package com.renvivo.app.app.base.adapter

import android.view.View
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.BaseDelegateMultiAdapter as BrvahDelegateMultiAdapter

/**
 * A list adapter with one layout per item type, chosen by the delegate given to
 * setMultiTypeDelegate. Items are bound by [convert] with their index in the data.
 */
abstract class BaseDelegateMultiAdapter<T>(data: MutableList<T>? = null) :
    BrvahDelegateMultiAdapter<T, CustomViewHolder>(data) {

    /** Property form of getMultiTypeDelegate(). */
    val multiTypeDelegate: BaseMultiTypeDelegate<T>?
        @JvmName("multiTypeDelegateOf") get() = getMultiTypeDelegate()

    override fun createBaseViewHolder(view: View): CustomViewHolder = CustomViewHolder(view)

    override fun convert(holder: CustomViewHolder, item: T) {
        convert(holder, item, holder.layoutPosition - headerLayoutCount)
    }

    abstract fun convert(holder: CustomViewHolder, item: T, index: Int)
}
