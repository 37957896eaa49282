/*
 * Lists SMS code purposes, each paired with a fixed integer value.
 */
package com.renvivo.app.data.model.bean.login

enum class SmsCodeScene(val value: Int) {
    FORGOT_PWD(1),
    BIND_ACCOUNT(2),
    REGISTER_SCHOOL(3),
    CHANGE_PHONE(4),
    CHANGE_PWD(5),
}
