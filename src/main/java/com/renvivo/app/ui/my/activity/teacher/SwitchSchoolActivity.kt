/*
 * Shows the schools the user can switch to and marks the one whose id is stored under "schoolId".
 * Setup wires the adapter, wraps the list in a load-state holder whose retry calls getSchoolList
 * again, and then asks for the list. Results come back through loginResponse and choose between
 * the empty and success states, while a failed request shows the error state. Tapping a row passes
 * that school to selectSchoolLogin, and the screen closes when that call reports back.
 */
package com.renvivo.app.ui.my.activity.teacher

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.init
import com.renvivo.app.app.ext.loadServiceInit
import com.renvivo.app.app.ext.showEmpty
import com.renvivo.app.app.ext.showError
import com.renvivo.app.app.ext.showSuccess
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.databinding.ActivitySwitchSchoolBinding
import com.renvivo.app.ui.my.adapter.SwitchSchoolAdapter
import com.renvivo.app.ui.my.viewmodel.SwitchSchoolViewModel
import com.renvivo.base.ext.util.setOnClick

/*
 * 切换学校
 */
class SwitchSchoolActivity : BaseActivity<SwitchSchoolViewModel, ActivitySwitchSchoolBinding>(),
	View.OnClickListener {
	private val adapter by lazy {
		// The stored id is read once, when the adapter is first used, so a later change to it only
		// shows if setSelInsID is called.
		SwitchSchoolAdapter(getMmkvString("schoolId"))
	}

	override fun initView(savedInstanceState: Bundle?) {
		mBind.vm = mViewModel
		mBind.titleBar.bar.title = getString(R.string.switch_school)
		setOnClick(this, mBind.btnAdd)

		setupRecyclerView()
		// loadSir must be assigned before the first getSchoolList call, because both the error
		// callback and the observer use it.
		loadSir = loadServiceInit(mBind.rv) {
			getSchoolList()
		}
		getSchoolList()
	}

	private fun setupRecyclerView() {
		mBind.rv.init(LinearLayoutManager(this), adapter)
		adapter.setOnItemClickListener { _, _, position ->
			val info = adapter.data[position]
			mViewModel.selectSchoolLogin(info) {
				finish()
			}
		}
	}

	private fun getSchoolList() {
		mViewModel.getSchoolList {
			loadSir.showError(it.errorMsg)
		}
	}

	override fun createObserver() {

		mViewModel.loginResponse.observe(this) {
			adapter.setList(it.instList)
			// A null list counts as empty, just like a list with no items.
			if (it.instList.isNullOrEmpty()) {
				loadSir.showEmpty()
			} else {
				loadSir.showSuccess()
			}
		}
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.btnAdd -> {
				showToast("add")
			}
		}
	}
}
