/*
 * Shows the statistics title, asks the view model once for the route's children, and puts a
 * SchoolBusStatisticsFragment built from each list the view model posts.
 */
package com.renvivo.app.ui.bus.activity

import android.os.Bundle
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.databinding.ActivitySchoolBusStatisticsBinding
import com.renvivo.app.ui.bus.fragment.SchoolBusStatisticsFragment
import com.renvivo.app.ui.bus.vm.SchoolBusViewModel

/** The children of a route's trip (route params lineId and type), listed by SchoolBusStatisticsFragment. */
class SchoolBusStatisticsActivity : BaseActivity<SchoolBusViewModel, ActivitySchoolBusStatisticsBinding>() {

    /**
     * A null lineId is sent as an empty string.
     */
    var lineId: String? = null

    var type: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(R.string.school_bus_statistics)
        // Fetched only on first creation; after recreation the fragment manager restores the
        // fragment already shown.
        if (savedInstanceState == null) mViewModel.getBusStudents(lineId.orEmpty(), type)
    }

    override fun createObserver() {
        mViewModel.mBusStudents.observe(this) {
            // replace drops any fragment already in flContainer, so each new list gets a fresh
            // fragment.
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, SchoolBusStatisticsFragment.newInstance(it))
                .commit()
        }
    }
}
