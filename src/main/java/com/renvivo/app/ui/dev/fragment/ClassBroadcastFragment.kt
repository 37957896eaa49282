package com.renvivo.app.ui.dev.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.router.RouterPage
import com.renvivo.app.data.model.bean.dev.ClassBroadcast
import com.renvivo.app.databinding.FragmentSchoolBusStatisticsBinding
import com.renvivo.app.ui.dev.vm.ClassBroadcastViewModel

/**
 * One tab of the class broadcast screen: the devices of [type] (0 not configured, 1 configured).
 * A tap opens the device's details for a result, which the screen answers with [refresh].
 */
class ClassBroadcastFragment : BaseFragment<ClassBroadcastViewModel, FragmentSchoolBusStatisticsBinding>() {

    private val adapter = object : BaseAdapter<ClassBroadcast>(R.layout.item_class_broadcast) {
        override fun convert(holder: CustomViewHolder, item: ClassBroadcast, index: Int) {
            holder.setText(R.id.tvName, item.name)
                .setText(R.id.tvNumb, item.sn)
                .setText(R.id.tvClass, item.className)
        }
    }

    /** True once the view is made, so that [refresh] can load. */
    var isInitialized = false
        private set

    override fun initView(savedInstanceState: Bundle?) {
        mBind.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty)
        adapter.setOnItemClickListener { _, _, position ->
            navigation(RouterPage.DEVICE_CLASS_BROADCAST_DETAILS, REQUEST_DETAILS, "classBroadcast" to adapter.getItem(position))
        }
        isInitialized = true
    }

    override fun createObserver() {
        mViewModel.broadcasts.observe(viewLifecycleOwner) { adapter.setList(it) }
    }

    override fun lazyLoadData() = refresh()

    fun refresh() {
        mViewModel.getClassBroadcasts(requireArguments().getInt("type"))
    }

    companion object {
        private const val REQUEST_DETAILS = 1000

        fun newInstance(type: Int) = ClassBroadcastFragment().apply { arguments = bundleOf("type" to type) }
    }
}
