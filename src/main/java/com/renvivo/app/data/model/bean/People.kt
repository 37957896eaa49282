package com.renvivo.app.data.model.bean

import java.io.Serializable

// The people and classes the back end answers for the "My" pages, IM contacts and the moment
// visible-range pickers. Gson fills them; every field has a default so a missing key keeps it.

data class ParentBasicInfo(
    val parentId: String = "",
    val name: String? = null,
    val mobile: String = "",
    val avatar: String? = null,
    val relation: String? = null,
)

data class StudentBasicInfo(
    val studentId: String = "",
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
    val id: String? = null,
    val gradeName: String? = null,
    val name: String? = null,
    val leader: String? = null,
    val avatar: String? = null,
    val createTime: String? = null,
    val studentNum: Int? = null,
    val type: Int = 1,
) : Serializable

data class ContactStudent(
    val id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val classId: String? = null,
    val className: String? = null,
) : Serializable

data class Teacher(
    val id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val position: String? = null,
) : Serializable
