package com.renvivo.app.app.ext

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter

/*
 * View helpers shared by the screens.
 */

fun Activity.hideSoftKeyboard() {
    KeyboardUtils.hideSoftInput(this)
}

/** Loads a picture URL (or path) into this view. */
fun ImageView.setImageUrl(url: String?) {
    Glide.with(this).load(url).placeholder(ColorDrawable(Color.parseColor("#F2F2F2"))).into(this)
}

/** Loads an avatar URL as a circle; a grey circle stands in while loading and when there is none. */
fun ImageView.showAvatar(url: String?) {
    Glide.with(this).load(url).circleCrop()
        .placeholder(ColorDrawable(Color.parseColor("#E5E5E5")))
        .error(ColorDrawable(Color.parseColor("#E5E5E5")))
        .into(this)
}

/** Sets the list's layout manager and adapter; [isScroll] false lets an outer scroll view scroll it. */
fun RecyclerView.init(
    layoutManager: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true,
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = bindAdapter
    isNestedScrollingEnabled = isScroll
    return this
}

/** Shows [fragments] as the pages; [isUserInputEnabled] false turns swiping off. */
fun ViewPager2.init(
    activity: FragmentActivity,
    fragments: List<Fragment>,
    isUserInputEnabled: Boolean = true,
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment = fragments[position]
        override fun getItemCount(): Int = fragments.size
    }
    return this
}

/**
 * An item click listener that ignores a second tap within [interval] ms, so a double tap does not
 * open a page twice.
 */
fun BaseQuickAdapter<*, *>.setNbOnItemClickListener(
    interval: Long = 500,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit,
) {
    var last = 0L
    setOnItemClickListener { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action(adapter, view, position)
        }
    }
}
