/*
 * Lets the user pick a viewing range of one of three kinds, loading that kind's list from the
 * server and returning the ticked entries. initView checks the radio button for the preselected
 * kind and loads its list, and each switch of button empties the list and loads again. loadList
 * fills one of three cached lists and the ListView in the same order, so a list position is an
 * index into that cache, which currentIds and confirm rely on. confirm copies the checked entries
 * of the current kind into a new FilterData and returns it as the result, or shows a tip when none
 * is checked.
 */
package com.renvivo.app.ui.moment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.hjq.bar.TitleBar
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.data.model.bean.ContactStudent
import com.renvivo.app.data.model.bean.DepartmentsResponse
import com.renvivo.app.data.model.bean.Teacher
import com.renvivo.app.databinding.ActivityMomentFilterBinding
import com.renvivo.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The viewing-range picker (route app/moment/visibleRange): choose classes, students or teachers
 * of the school; the choice goes back as the result extra `visibleRange` (a [FilterData]). The
 * extra `filterData` preselects an earlier choice.
 */
class MomentFilterActivity : BaseActivity<BaseViewModel, ActivityMomentFilterBinding>() {

    /**
     * The kinds of range, stored as FilterData.chooseType.
     */
    object Type {
        const val TYPE_CHOOSE_CLASSES = 1
        const val TYPE_CHOOSE_STUDENT = 2
        const val TYPE_CHOOSE_PUBLISH_TEACHER = 3
    }

    @JvmField
    var filterData: FilterData? = null

    private var chooseType = Type.TYPE_CHOOSE_CLASSES
    private var classes: List<DepartmentsResponse> = emptyList()
    private var students: List<ContactStudent> = emptyList()
    private var teachers: List<Teacher> = emptyList()
    private lateinit var listView: ListView

    override fun initView(savedInstanceState: Bundle?) {
        val root = mBind.root
        root.findViewById<TitleBar>(R.id.bar).title = getString(R.string.moment_filter_title)
        listView = root.findViewById(R.id.lvItems)
        chooseType = filterData?.chooseType ?: Type.TYPE_CHOOSE_CLASSES
        val group = root.findViewById<RadioGroup>(R.id.rgType)
        // Checking before the listener is set keeps this first check from running loadList a
        // second time.
        group.check(
            when (chooseType) {
                Type.TYPE_CHOOSE_STUDENT -> R.id.rbStudents
                Type.TYPE_CHOOSE_PUBLISH_TEACHER -> R.id.rbTeachers
                else -> R.id.rbClasses
            }
        )
        group.setOnCheckedChangeListener { _, checkedId ->
            chooseType = when (checkedId) {
                R.id.rbStudents -> Type.TYPE_CHOOSE_STUDENT
                R.id.rbTeachers -> Type.TYPE_CHOOSE_PUBLISH_TEACHER
                else -> Type.TYPE_CHOOSE_CLASSES
            }
            // Dropping the adapter and choices stops the old list's ticked positions from applying
            // to the new kind while its request runs.
            listView.adapter = null
            listView.clearChoices()
            loadList()
        }
        root.findViewById<android.view.View>(R.id.btConfirm).setOnClickListener { confirm() }
        loadList()
    }

    /** Loads the people of [chooseType] and ticks those of the earlier choice. */
    private fun loadList() {
        // The kind is captured because chooseType may change while the request is suspended.
        val type = chooseType
        lifecycleScope.launch {
            try {
                val names: List<String?>
                val chosenIds: Set<String?>
                // Preselected ids come from filterData's list of the same kind, so an earlier
                // choice of another kind ticks nothing here.
                when (type) {
                    Type.TYPE_CHOOSE_STUDENT -> {
                        students = apiService.getClassStudents(null).data
                        names = students.map { it.name }
                        chosenIds = filterData?.students.orEmpty().map { it.id }.toSet()
                    }
                    Type.TYPE_CHOOSE_PUBLISH_TEACHER -> {
                        teachers = apiService.getTeacherList().data
                        names = teachers.map { it.name }
                        chosenIds = filterData?.publisherTeacher.orEmpty().map { it.id }.toSet()
                    }
                    else -> {
                        classes = apiService.getClassList().data
                        names = classes.map { it.name }
                        chosenIds = filterData?.classes.orEmpty().map { it.id }.toSet()
                    }
                }
                // A reply for a kind the user has since left is dropped, and the newer load fills
                // the list instead.
                if (type != chooseType) return@launch
                listView.adapter = ArrayAdapter(
                    this@MomentFilterActivity, android.R.layout.simple_list_item_multiple_choice, names.map { it.orEmpty() }
                )
                val ids = currentIds()
                // Adapter rows and ids both follow the cache's order, so row i is ticked when its
                // id was in the earlier choice.
                ids.forEachIndexed { index, id -> listView.setItemChecked(index, id in chosenIds) }
            } catch (e: Exception) {
                // On failure nothing stays ticked (no rows yet, or choices cleared by the switch),
                // so confirm shows its tip.
                ALog.eToFile(TAG, "load list failed: $e")
                showToast(e.message)
            }
        }
    }

    private fun currentIds(): List<String?> = when (chooseType) {
        Type.TYPE_CHOOSE_STUDENT -> students.map { it.id }
        Type.TYPE_CHOOSE_PUBLISH_TEACHER -> teachers.map { it.id }
        else -> classes.map { it.id }
    }

    private fun confirm() {
        val checked = listView.checkedItemPositions
        // checked is keyed by row position and reads false for a row never ticked; for example,
        // classes [A, B, C] with rows 0 and 2 ticked give [A, C].
        fun <T> chosen(list: List<T>) = list.filterIndexed { index, _ -> checked[index] }
        val data = FilterData(chooseType)
        when (chooseType) {
            Type.TYPE_CHOOSE_STUDENT -> data.students = chosen(students)
            Type.TYPE_CHOOSE_PUBLISH_TEACHER -> data.publisherTeacher = chosen(teachers)
            else -> data.classes = chosen(classes)
        }
        // Only the current kind's list was filled, so this holds exactly when no row is ticked.
        if (data.classes.isEmpty() && data.students.isEmpty() && data.publisherTeacher.isEmpty()) {
            showToast(R.string.tips_sel_publish_range)
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("visibleRange", data))
        finish()
    }

    private companion object {
        const val TAG = "MomentFilterActivity"
    }
}
