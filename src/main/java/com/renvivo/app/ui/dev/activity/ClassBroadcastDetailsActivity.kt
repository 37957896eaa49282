/*
 * Edits the ClassBroadcast held in classBroadcast: its name through an edit-text screen, its rule
 * through a wheel popup fed by the view model, and its classes through a class-choosing screen.
 * Each edit writes into classBroadcast and updates the matching row. Results from the two screens
 * come back through onActivityResult, keyed by the two request codes. The title bar's right button
 * checks name, rule and classes, then calls updateBroadcast; its callback sets RESULT_OK and
 * finishes, so the caller can reload.
 */
package com.renvivo.app.ui.dev.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.weight.popu.OptionWheelPopup
import com.renvivo.app.app.weight.title.DefaultTitleBarListener
import com.renvivo.app.data.model.bean.DepartmentsResponse
import com.renvivo.app.data.model.bean.dev.BroadcastRule
import com.renvivo.app.data.model.bean.dev.ClassBroadcast
import com.renvivo.app.data.model.bean.dev.SchoolClass
import com.renvivo.app.databinding.ActivityClassBroadcastDetailsBinding
import com.renvivo.app.ui.dev.vm.ClassBroadcastViewModel
import com.renvivo.base.ext.util.setOnClick

class ClassBroadcastDetailsActivity : BaseActivity<ClassBroadcastViewModel, ActivityClassBroadcastDetailsBinding>(),
    View.OnClickListener {

    companion object {
        private const val REQUEST_CHOOSE_CLASSES: Int = 1000
        private const val REQUEST_EDIT_TEXT: Int = 1001
    }

    /**
     * Nothing in this class assigns it; while it is null the rows start blank and saving does
     * nothing.
     */
    @JvmField
    var classBroadcast: ClassBroadcast? = null

    override fun createObserver() {
        // Opens the rule popup whenever broadcastRules emits, which covers the first tap on the
        // rules row, when no rules are held yet.
        mViewModel.broadcastRules.observe(this, Observer {
            chooseBroadCastRules(it)
        })
    }


    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(getString(R.string.title_class_broadcast_details))
        titleBar?.setRightTitle(getString(R.string.class_broadcast_details_save))
        titleBar?.setOnTitleBarListener(DefaultTitleBarListener(onRightClick = {
            classBroadcast?.let {
                // Checks run in order name, rule, classes; the first failure shows its toast and
                // returns without saving.
                if (TextUtils.isEmpty(it.name)) {
                    showToast(R.string.update_broadcast_empty_name)
                    return@DefaultTitleBarListener
                }
                if (it.ruleId == null) {
                    showToast(R.string.update_broadcast_empty_rule)
                    return@DefaultTitleBarListener
                }
                if (it.schDept.isNullOrEmpty()) {
                    showToast(R.string.update_broadcast_empty_class)
                    return@DefaultTitleBarListener
                }
                mViewModel.updateBroadcast(it) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }))
        classBroadcast?.let {
            mBind.tvName.setRightString(it.name ?: "")
            mBind.tvNumb.setRightString(it.sn ?: "")
            mBind.tvRules.setRightString(it.ruleName ?: "")
            setClassName(it.className)
        }
        setOnClick(
            this,
            mBind.tvName,
            mBind.tvRules,
            mBind.tvClass,
        )
    }

    /**
     * Null or empty text shows the please-select placeholder in color ff999999, otherwise the text
     * in ff333333, shortened in the middle when too long.
     */
    private fun setClassName(classText:String?){
        mBind.tvClass.apply {
            setRightString(
                when {
                    classText.isNullOrEmpty() -> {
                        getString(R.string.class_broadcast_please_select)
                    }
                    else -> classText
                }
            )
            setRightTextColor(
                when {
                    classText.isNullOrEmpty() -> {
                        getColor(R.color.ff999999)
                    }
                    else -> getColor(R.color.ff333333)
                }
            )
            rightTextView.ellipsize = TextUtils.TruncateAt.MIDDLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvName -> {
                navigation(
                    "app/common/editText",
                    REQUEST_EDIT_TEXT, "text" to classBroadcast?.name
                )
            }
            R.id.tvRules -> {
                // Rules are requested only while none are held; later taps reuse the held list and
                // open the popup directly.
                if (mViewModel.broadcastRules.value == null)
                    mViewModel.getBroadcastRules()
                else
                    chooseBroadCastRules(mViewModel.broadcastRules.value)
            }
            R.id.tvClass -> {
                navigation(
                    "app/moment/chooseClasses",
                    REQUEST_CHOOSE_CLASSES, "choose" to ArrayList<DepartmentsResponse>().apply {
                        // Passes the current classes as the preselection, each wrapped in a
                        // DepartmentsResponse with only id and name set and the last argument 1.
                        classBroadcast?.schDept?.forEach {
                            add(DepartmentsResponse(null, null, it.schDeptID, null, it.schDeptName, null, null, null, null, 1))
                        }
                    }
                )
            }
        }
    }

    private fun chooseBroadCastRules(rules: ArrayList<BroadcastRule>?) {
        rules?.let { list ->
            OptionWheelPopup(
                this,
                getString(R.string.class_broadcast_details_choose_rules),
                *list.map { it.name }.toTypedArray()
            ) { option, data ->
                mBind.tvRules.setRightString(data)
                classBroadcast?.apply {
                    // The popup lists the names in list order, so option indexes list directly;
                    // picking the third name stores list[2].ruleID.
                    ruleId = list[option].ruleID
                    ruleName = data
                }
            }.showPopupWindow()

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_CHOOSE_CLASSES -> {
                val list = data?.getSerializableExtra("choose") as ArrayList<DepartmentsResponse>
                // The returned selection replaces the previous classes rather than adding to them.
                classBroadcast?.schDept = arrayListOf()
                list.forEach {
                    classBroadcast?.schDept?.add(SchoolClass(it.id, it.name))
                }
                setClassName(classBroadcast?.className)
            }
            REQUEST_EDIT_TEXT -> {
                val text = data?.getStringExtra("text").run {
                    when {
                        // A blank reply, such as three spaces, becomes an empty string; other text
                        // is kept untrimmed, so " A " stays " A ".
                        this?.trim().isNullOrEmpty() -> ""
                        else -> this
                    }
                }
                classBroadcast?.name = text
                mBind.tvName.setRightString(text)
            }
        }
    }
}
