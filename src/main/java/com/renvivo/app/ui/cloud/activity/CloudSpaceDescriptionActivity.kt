/*
 * Shows cloud storage use. It asks the app-wide view model for capacity and writes two lines, the
 * institution's space and the user's own, each as used size out of total size with the same format
 * string.
 */
package com.renvivo.app.ui.cloud.activity

import android.os.Bundle
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.getAppViewModel
import com.renvivo.app.databinding.ActivityCloudSpaceDescriptionBinding
import com.renvivo.app.ui.cloud.vm.CloudViewModel

class CloudSpaceDescriptionActivity : BaseActivity<CloudViewModel, ActivityCloudSpaceDescriptionBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(R.string.title_cloud_space_description)

        // If either capacity part is missing, both of its numbers show "0" rather than the text
        // being left unset.
        getAppViewModel().getCloudCapacity {
            getMBind().tvSchoolSpace.text = getString(
                R.string.cloud_space_total_size,
                it.instCapacityInfo?.fmtUseSize ?: "0",
                it.instCapacityInfo?.fmtTotalSize ?: "0"
            )
            getMBind().tvMySpace.text = getString(
                R.string.cloud_space_total_size,
                it.userCapacityInfo?.fmtUseSize ?: "0",
                it.userCapacityInfo?.fmtTotalSize ?: "0"
            )
        }
    }

}
