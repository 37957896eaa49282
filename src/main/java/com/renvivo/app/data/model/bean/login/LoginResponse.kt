package com.renvivo.app.data.model.bean.login

/**
 * The answer to a login and to the school list: the session [token] (empty for the school list),
 * the schools (teacher) or children (parent) to choose from, and [userData], the session of the
 * first one, as LoginUserResponse is stored under MMKV "userData".
 */
data class LoginResponse(
    val token: String = "",
    val instList: MutableList<InstInfo> = mutableListOf(),
    val studentList: MutableList<StudentInfo> = mutableListOf(),
    val userData: LoginUserResponse? = null,
)
