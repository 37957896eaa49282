/*
 * Every function reads the like-named property at the moment it is called, so the result follows
 * the session as soon as it changes.
 */
package com.renvivo.app.app.ext

import com.renvivo.app.data.model.bean.FloatingBallConfig
import com.renvivo.app.data.model.bean.login.LoginUserResponse

/*
 * Function forms of the session values of UserExt.kt, for the callers written in the Java getter
 * style (getUserData(), isLogin(), ...).
 */

fun getUserData(): LoginUserResponse? = userData

fun getUserID(): String = userID

fun getSchoolId(): String = schoolId

fun getSchoolName(): String = schoolName

fun getStudentId(): String = studentId

fun getParentID(): String = parentID

fun getStaffID(): String = staffID

fun getMobile(): String = mobile

fun isLogin(): Boolean = isLogin

fun isTeacher(): Boolean = isTeacher

fun isPrincipal(): Boolean = isPrincipal

fun isAdminOrPrincipal(): Boolean = isAdminOrPrincipal

fun isAuditAccount(): Boolean = isAuditAccount

fun isBabyAuditAccount(): Boolean = isBabyAuditAccount

fun isAgentYear(): Boolean = isAgentYear

/**
 * Unlike the other "is" functions it returns a String, passing the property through as it is.
 */
fun isFreeAccess(): String = isFreeAccess

fun isGrowthRecordOpened(): Boolean = isGrowthRecordOpened

/**
 * Nullable, like the property it reads.
 */
fun getFloatingBallConfig(): FloatingBallConfig? = floatingBallConfig
