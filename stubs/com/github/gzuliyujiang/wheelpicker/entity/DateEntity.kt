// Stand-in for WheelPicker's DateEntity (com.github.gzuliyujiang.wheelpicker.entity): written from the app's callers.
package com.github.gzuliyujiang.wheelpicker.entity

import java.io.Serializable
import java.util.Calendar
import java.util.Date

/** A calendar date: [year], [month] (1-12), [day]. */
class DateEntity(val year: Int, val month: Int, val day: Int) : Serializable {

    fun toTimeInMillis(): Long = Calendar.getInstance().run {
        clear()
        set(year, month - 1, day)
        timeInMillis
    }

    override fun equals(other: Any?) =
        other is DateEntity && other.year == year && other.month == month && other.day == day

    override fun hashCode() = (year * 100 + month) * 100 + day

    override fun toString() = "%04d-%02d-%02d".format(year, month, day)

    companion object {
        /** The date [date] falls on (in the default time zone). */
        @JvmStatic
        fun target(date: Date): DateEntity = Calendar.getInstance().run {
            time = date
            DateEntity(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
        }

        @JvmStatic
        fun target(year: Int, month: Int, day: Int) = DateEntity(year, month, day)

        @JvmStatic
        fun today(): DateEntity = target(Date())

        /** Today moved by [years] years (negative: into the past). */
        @JvmStatic
        fun yearOnFuture(years: Int): DateEntity = Calendar.getInstance().run {
            add(Calendar.YEAR, years)
            target(time)
        }
    }
}
