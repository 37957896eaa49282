/*
 * Shows a list of school bus students handed in through the fragment arguments, using
 * SchoolBusStudentAdapter with an empty-state layout.
 */
package com.renvivo.app.ui.bus.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.data.model.bean.bus.SchoolBusStudent
import com.renvivo.app.databinding.FragmentSchoolBusStatisticsBinding
import com.renvivo.app.ui.dev.vm.ClassBroadcastViewModel

class SchoolBusStatisticsFragment : BaseFragment<ClassBroadcastViewModel, FragmentSchoolBusStatisticsBinding>() {

    private lateinit var adapter: BaseAdapter<SchoolBusStudent>

    companion object{
        // Puts the list in the arguments bundle under the "students" key, which initView reads
        // back.
        fun newInstance(students:ArrayList<SchoolBusStudent>):SchoolBusStatisticsFragment{
            return SchoolBusStatisticsFragment().apply {
                arguments = bundleOf("students" to students)
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Students is null when the arguments or the key are missing, and it goes to the adapter
        // as is.
        val students = arguments?.getParcelableArrayList<SchoolBusStudent>("students")
        adapter = SchoolBusStudentAdapter(students)
        getMBind().recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)

    }

}
