/*
 * Shows the device management menu. One click handler, keyed on view id, sends the reminder
 * settings row to app/device/promptSetting and the class broadcast row to
 * app/device/classBroadcast.
 */
package com.renvivo.app.ui.dev.activity

import android.os.Bundle
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.databinding.ActivityDeviceManagerBinding
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.viewmodel.BaseViewModel

class DeviceManagerActivity : BaseActivity<BaseViewModel, ActivityDeviceManagerBinding>(), View.OnClickListener {


    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(getString(R.string.title_dev_manager))
        setOnClick(this, mBind.tvReminderSettings,mBind.tvClassBroadcast)
    }

    override fun onClick(v: View?) {
        // Clicks from any other view, or a null view, fall through and do nothing.
        when (v?.id) {
            R.id.tvReminderSettings -> {
                navigation("app/device/promptSetting")
            }
            R.id.tvClassBroadcast -> {
                navigation("app/device/classBroadcast")
            }
        }
    }
}
