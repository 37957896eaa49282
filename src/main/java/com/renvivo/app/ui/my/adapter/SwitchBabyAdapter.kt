/*
 * Renders student rows and marks the one whose studentID matches the held selection.
 */
package com.renvivo.app.ui.my.adapter

import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.getColor
import com.renvivo.app.data.model.bean.login.StudentInfo

class SwitchBabyAdapter(private var mSelStudentID: String) :
	BaseAdapter<StudentInfo>(R.layout.item_my_switch_baby) {

	/**
	 * Every row is redrawn because both the old and the new selected row change how they look.
	 */
	fun setSelStudentID(studentID: String) {
		mSelStudentID = studentID
		notifyDataSetChanged()
	}

	override fun convert(holder: CustomViewHolder, item: StudentInfo, index: Int) {
		// Each branch sets the name colour, the check icon and clickability, so a recycled view
		// never keeps the previous row's state.
		if (mSelStudentID == item.studentID) {
			holder.setTextColor(R.id.tvName, getColor(R.color.colorPrimary))
			holder.setGoneOrVisible(R.id.ivChecked, false)
			holder.itemView.isClickable = false
		} else {
			holder.setTextColor(R.id.tvName, getColor(R.color.ff333333))
			holder.setGoneOrVisible(R.id.ivChecked, true)
			holder.itemView.isClickable = true
		}
		holder.setText(R.id.tvName, item.studentName)
	}

}
