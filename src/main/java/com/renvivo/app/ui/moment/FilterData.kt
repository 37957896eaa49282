package com.renvivo.app.ui.moment

import android.os.Parcelable
import com.renvivo.app.data.model.bean.ContactStudent
import com.renvivo.app.data.model.bean.DepartmentsResponse
import com.renvivo.app.data.model.bean.Teacher
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A viewing range picked on MomentFilterActivity: [chooseType] (a [MomentFilterActivity.Type])
 * says which of the lists holds the choice.
 */
@Parcelize
data class FilterData(
    var chooseType: Int = MomentFilterActivity.Type.TYPE_CHOOSE_CLASSES,
    var classes: List<@RawValue DepartmentsResponse> = emptyList(),
    var students: List<@RawValue ContactStudent> = emptyList(),
    var publisherTeacher: List<@RawValue Teacher> = emptyList()
) : Parcelable
