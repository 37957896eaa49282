package com.renvivo.app.data.model.bean.login

import com.google.gson.annotations.SerializedName

// The people of a session (LoginUserResponse): the teacher or staff member, the parent and the
// child, as the back end names them.

data class StaffInfo(
    @SerializedName("staffId")
    val staffID: String = "",
    @SerializedName("accId")
    val accID: String = "",
    val name: String = "",
    val mobile: String = "",
    val avatar: String? = null,
    val position: String? = null,
    val roleInfo: RoleInfo? = null,
)

/** [code] e.g. "administrator", "principal", "teacher"; [isBuiltin] 1 for a built-in role. */
data class RoleInfo(
    val code: String = "",
    val isBuiltin: Int = 0,
    val roleId: Long = 0,
    val roleName: String = "",
)

data class ParentInfo(
    @SerializedName("parentId")
    val parentID: String = "",
    val parentName: String = "",
    @SerializedName("accId")
    val accID: String = "",
    val mobile: String = "",
    val avatar: String? = null,
)

data class StudentInfo(
    @SerializedName("studentId")
    val studentID: String = "",
    val studentName: String = "",
    @SerializedName("instId")
    val instID: String = "",
    val instName: String = "",
    val avatar: String? = null,
    /** How the parent is related to the child; 3 to 6 are the grandparents. */
    val relation: Int? = null,
)
