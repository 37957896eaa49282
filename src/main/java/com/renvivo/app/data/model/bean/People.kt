package com.renvivo.app.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// The people and classes the back end answers for the "My" pages, IM contacts and the moment
// visible-range pickers, as Gson reads them from the back end's rows (students, parents, staff,
// classes). Every field has a default, so a missing key keeps it.

data class ParentBasicInfo(
    val parentId: String = "",
    @SerializedName("parentName")
    val name: String? = null,
    val mobile: String = "",
    val avatar: String? = null,
    val relation: String? = null,
)

data class StudentBasicInfo(
    val studentId: String = "",
    @SerializedName("studentName")
    val name: String? = null,
    val avatar: String? = null,
    val className: String? = null,
    val instName: String? = null,
)

data class TeacherBasicInfo(
    val staffId: String = "",
    val name: String = "",
    val title: String = "",
    val mobile: String = "",
    val avatar: String? = null,
)

/** A class (department) of the school; the positional constructor is the one the pickers use. */
data class DepartmentsResponse(
    val parentId: String? = null,
    val code: String? = null,
    @SerializedName("classId")
    val id: String? = null,
    val gradeName: String? = null,
    @SerializedName("className")
    val name: String? = null,
    val leader: String? = null,
    val avatar: String? = null,
    val createTime: String? = null,
    val studentNum: Int? = null,
    val type: Int = 1,
) : Serializable

data class ContactStudent(
    @SerializedName("studentId")
    val id: String? = null,
    @SerializedName("studentName")
    val name: String? = null,
    val avatar: String? = null,
    val classId: String? = null,
    val className: String? = null,
) : Serializable

data class Teacher(
    @SerializedName("staffId")
    val id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val position: String? = null,
) : Serializable
