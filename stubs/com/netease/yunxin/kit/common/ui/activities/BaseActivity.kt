// Stand-in for BaseActivity (com.netease.yunxin.kit.common.ui.activities): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.common.ui.activities

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/** The base of the IM kit's screens. */
open class BaseActivity : AppCompatActivity() {
    fun changeStatusBarColor(@ColorRes colorResId: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorResId)
    }
}
