/*
 * Holds the login reply, with staff-side and parent-side fields side by side; every property has a
 * default, so the object can be built with any subset of them, and both lists start empty rather
 * than null.
 */
package com.renvivo.app.data.model.bean.login

import com.renvivo.app.data.model.bean.FloatingBallConfig

/**
 * forcePwdChange defaults to 0, while isAuditAccount and homepageType default to null, so a
 * missing value for those two stays distinguishable from 0.
 */
data class LoginUserResponse(
    var forcePwdChange: Int = 0,
    var nowTime: Long = 0,

    // ---------------------------------------------------------------------
    // Teacher / staff-side payload
    // ---------------------------------------------------------------------
    var staffInfo: StaffInfo? = null,
    var instInfo: InstInfo? = null,
    var instList: MutableList<InstInfo> = mutableListOf<InstInfo>(),

    // ---------------------------------------------------------------------
    // Parent / family-side payload
    // ---------------------------------------------------------------------
    var parentInfo: ParentInfo? = null,
    var studentInfo: StudentInfo? = null,
    var studentList: MutableList<StudentInfo> = mutableListOf<StudentInfo>(),

    var codeList: List<String>? = null,

    var isAuditAccount: Int? = null,

    var homepageType: Int? = null,

    /** The school's app configuration as JSON (tab titles and the like). */
    var extJson: String? = null,
    var floatingBallConfig: FloatingBallConfig? = null,
)
