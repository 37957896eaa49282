package com.renvivo.app.ui.my.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.init
import com.renvivo.app.app.ext.studentId
import com.renvivo.app.app.ext.userData
import com.renvivo.app.databinding.ActivitySwitchBabyBinding
import com.renvivo.app.ui.my.adapter.SwitchBabyAdapter
import com.renvivo.app.ui.my.viewmodel.SwitchBabyViewModel

/** 切换宝贝: the parent's children, the current one marked; a tap logs in as that child. */
class SwitchBabyActivity : BaseActivity<SwitchBabyViewModel, ActivitySwitchBabyBinding>() {

    private val adapter by lazy { SwitchBabyAdapter(studentId) }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.titleBar.bar.title = getString(R.string.switch_baby)
        mBind.rv.init(LinearLayoutManager(this), adapter)
        adapter.setList(userData?.studentList)
        adapter.setOnItemClickListener { _, _, position ->
            mViewModel.choiceParent(adapter.data[position]) { finish() }
        }
    }
}
