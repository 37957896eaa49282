/*
 * Renders school rows and marks the one whose instID matches the held selection.
 */
package com.renvivo.app.ui.my.adapter

import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.getColor
import com.renvivo.app.data.model.bean.login.InstInfo

class SwitchSchoolAdapter(private var mSelInsID: String) :
	BaseAdapter<InstInfo>(R.layout.item_my_switch_school) {

	/**
	 * Every row is redrawn because both the old and the new selected row change how they look.
	 */
	fun setSelInsID(insID: String) {
		mSelInsID = insID
		notifyDataSetChanged()
	}

	override fun convert(holder: CustomViewHolder, item: InstInfo, index: Int) {
		// Each branch sets the colour, the check icon and clickability, so a recycled row never
		// keeps stale selection state.
		if (mSelInsID == item.instID) {
			holder.setTextColor(R.id.tvName, getColor(R.color.colorPrimary))
			holder.setGone(R.id.ivChecked, false)
			holder.itemView.isClickable = false
		} else {
			holder.setTextColor(R.id.tvName, getColor(R.color.ff333333))
			holder.setGone(R.id.ivChecked, true)
			holder.itemView.isClickable = true
		}

		holder.setText(R.id.tvName, item.name)
	}

}
