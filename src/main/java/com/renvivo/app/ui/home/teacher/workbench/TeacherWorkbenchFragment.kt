/*
 * Shows the teacher's workbench grid from TeacherWorkbenchViewModel.modules, loading it on first
 * display and again whenever the fragment is shown after being hidden, so badges stay current. A
 * tap passes the module's router to JumpUtils for navigation and for the analytics event.
 */
package com.renvivo.app.ui.home.teacher.workbench

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.http
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.data.model.bean.ModuleBean
import com.renvivo.app.databinding.FragmentWorkbenchBinding
import com.renvivo.base.viewmodel.BaseViewModel

/** The teacher's workbench tab: the modules the server grants, with their unread badges; a tap follows the module's router. */
class TeacherWorkbenchFragment : BaseFragment<TeacherWorkbenchViewModel, FragmentWorkbenchBinding>() {

    private val adapter = object : BaseAdapter<ModuleBean>(R.layout.item_workbench_module_grid) {
        override fun convert(holder: CustomViewHolder, item: ModuleBean, index: Int) {
            // The badge shows newMsg and is hidden when it is 0 or less; the delete icon is always
            // gone on this screen.
            holder.setText(R.id.tvName, item.name)
                .setImageUrl(R.id.ivIcon, item.favicon, R.drawable.icon_placeholder)
                .setText(R.id.tvUnreadNumber, item.newMsg.toString())
                .setVisibleOrGone(item.newMsg > 0, R.id.tvUnreadNumber)
                .setGone(R.id.ivDel)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The list is looked up by id under the binding's root.
        mBind.root.findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val router = adapter.getItem(position).router.orEmpty()
            JumpUtils.jump(context, router)
            JumpUtils.setUMengEvent(router)
        }
    }

    override fun createObserver() {
        mViewModel.modules.observe(this) { adapter.setList(it) }
    }

    override fun lazyLoadData() = mViewModel.getModules()

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the shown transition reloads; hiding the fragment does not.
        if (!hidden) mViewModel.getModules()
    }
}

class TeacherWorkbenchViewModel : BaseViewModel() {
    val modules = MutableLiveData<List<ModuleBean>>()

    /**
     * Posts the list from the response's data field.
     */
    fun getModules() = http({ apiService.getTeacherWorkbench() }, showLoading = false) { modules.postValue(it.data) }
}
