/*
 * Binds each SchoolBusStudent to an item row through chained CustomViewHolder setters, turning its
 * numeric status into one of three state labels.
 */
package com.renvivo.app.ui.bus.fragment

import com.renvivo.app.R
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.data.model.bean.bus.SchoolBusStudent

/** A child of the trip: avatar, name, class and whether on board. */
class SchoolBusStudentAdapter(students: ArrayList<SchoolBusStudent>?) :
    BaseAdapter<SchoolBusStudent>(R.layout.item_school_bus_statistics, students) {

    /**
     * Indexed by status: 0 waiting, 1 on board, 2 off.
     */
    private val states = intArrayOf(R.string.school_bus_student_waiting, R.string.school_bus_student_on, R.string.school_bus_student_off)

    override fun convert(holder: CustomViewHolder, item: SchoolBusStudent, index: Int) {
        // status is clamped to 0..2, so -1 shows waiting and 5 shows off instead of throwing.
        holder.setAvatar(R.id.ivAvatar, item.avatar)
            .setText(R.id.tvName, item.name)
            .setText(R.id.tvClass, item.className)
            .setText(R.id.tvStatus, context.getString(states[item.status.coerceIn(0, 2)]))
    }
}
