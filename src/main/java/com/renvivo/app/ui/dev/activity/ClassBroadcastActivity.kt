/*
 * Shows two ClassBroadcastFragment pages, built with arguments 0 and 1, in a ViewPager2. The pages
 * are titled with the unconfigured and configured strings and linked to a tab indicator with
 * thicker tab text and a 28 by 4 dp line. When any activity started from here returns RESULT_OK,
 * every fragment that reports isInitialized is refreshed.
 */
package com.renvivo.app.ui.dev.activity

import android.content.Intent
import android.os.Bundle
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.bindViewPager2
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.ext.init
import com.renvivo.app.databinding.ActivityClassBroadcastBinding
import com.renvivo.app.ui.dev.fragment.ClassBroadcastFragment
import com.renvivo.base.ext.view.setStrokeWidth
import com.renvivo.base.viewmodel.BaseViewModel

class ClassBroadcastActivity :
    BaseActivity<BaseViewModel, ActivityClassBroadcastBinding>() {
    private var mFragmentList = ArrayList<ClassBroadcastFragment>()

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(getString(R.string.title_class_broadcast))
        val titleList = mutableListOf(
            getString(R.string.dev_manager_class_broadcast_un_configured),
            getString(R.string.dev_manager_class_broadcast_configured)
        )
        mFragmentList = arrayListOf(
            ClassBroadcastFragment.newInstance(0),
            ClassBroadcastFragment.newInstance(1)
        )
        mBind.indicator.bindViewPager2(mBind.viewPager, titleList, tabTextStyle = { tv, _ ->
            tv.setStrokeWidth(2f)
        }, miniThan = true, indicator = {
            it.lineWidth = getDp(28f)
            it.lineHeight = getDp(4f)
        })
        mBind.viewPager.init(this, mFragmentList)
        // The off-screen limit equals the page count, 2 here, so neither page is dropped while the
        // other is shown.
        mBind.viewPager.offscreenPageLimit = mFragmentList.size
    }

    private fun refreshAllFragment() {
        mFragmentList.forEach {
            if (it.isInitialized) {
                it.refresh()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so a RESULT_OK from any screen started here reloads
        // both pages.
        if (resultCode == RESULT_OK) {
            refreshAllFragment()
        }
    }
}
