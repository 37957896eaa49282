package com.renvivo.app.app.ext

import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.isNotPalmBabyApp
import com.renvivo.app.app.isPalmBabyApp
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.data.model.bean.FloatingBallConfig
import com.renvivo.app.data.model.bean.im.ImUserInfo
import com.renvivo.app.data.model.bean.login.LoginUserResponse

/**
 * 用户是否已登录
 */
val isLogin: Boolean get() = getMmkvString("token").isNotEmpty()

/**
 * 获取im用户信息
 */
val imUserInfo: ImUserInfo? get() = appViewModel.imUserData.value

/**
 * 获取登录返回的userData
 */
val userData: LoginUserResponse? get() = appViewModel.userData.value

val userName: String
    get() {
        return if (isParentApp) {
            userData?.parentInfo?.parentName ?: ""
        } else {
            userData?.staffInfo?.name ?: ""
        }
    }

val teacherName: String get() = userData?.staffInfo?.name ?: ""
val parentName: String get() = userData?.parentInfo?.parentName ?: ""
val studentName: String get() = userData?.studentInfo?.studentName ?: ""
val userID: String get() = if (isParentApp) parentID else staffID
val accID: String
    get() {
        return if (isParentApp) {
            userData?.parentInfo?.accID ?: ""
        } else {
            userData?.staffInfo?.accID ?: ""
        }
    }


val staffID: String get() = userData?.staffInfo?.staffID ?: ""

val parentID: String get() = userData?.parentInfo?.parentID ?: ""


/**
 * 获取用户手机号
 */
val mobile: String
    get() {
        return if (isParentApp) {
            userData?.parentInfo?.mobile ?: ""
        } else {
            userData?.staffInfo?.mobile ?: ""
        }
    }

val homePageType: Int get() = userData?.homepageType ?: 0

/**
 * 是否是管理员
 */
val isAdmin: Boolean get() = isParentApp.not() && roleCode == "administrator"


/**
 * 是否是园长
 */
val isPrincipal: Boolean get() = isParentApp.not() && roleCode == "principal"


/**
 * 是不是管理员或者园长
 */
val isAdminOrPrincipal: Boolean get() = isAdmin || isPrincipal


/**
 * 是否是教师
 */
val isTeacher: Boolean get() = isParentApp.not() && isAdmin.not() && isPrincipal.not()

/**
 * 是否是审核账户
 */
val isAuditAccount: Boolean
    get() {
        // True when the server flags the account, or when the mobile equals a fixed number chosen
        // by build flavour: one number for the palm-baby app, another for all others.
        return if (
            userData?.isAuditAccount == 1
            || (isPalmBabyApp && mobile == "15412341234")
            || (isNotPalmBabyApp && mobile == "15466556655")
        ) {
            true
        } else {
            false
        }
    }
val isBabyAuditAccount: Boolean
    get() {
        return if (isPalmBabyApp && isAuditAccount) {
            true
        } else {
            false
        }
    }
/**
 * Empty when staffInfo or roleInfo is missing, which makes isAdmin and isPrincipal false.
 */
val roleCode: String get() = userData?.staffInfo?.roleInfo?.code ?: ""

/**
 * @description true：administrator,principal,teacher，false：自定义角色
 */
val isBuiltin: Boolean get() = userData?.staffInfo?.roleInfo?.isBuiltin == 1

val roleId: Long get() = userData?.staffInfo?.roleInfo?.roleId ?: 0L

val roleName: String get() = userData?.staffInfo?.roleInfo?.roleName ?: ""

/**
 * Read from MMKV rather than userData, so it can be set while userData is still null.
 */
val schoolId: String get() = getMmkvString("schoolId")

val schoolName: String
    get() {
        return if (isParentApp) {
            userData?.studentInfo?.instName ?: ""
        } else {
            userData?.instInfo?.name ?: ""
        }
    }

val isNoParentVideoFee: Boolean
    get() {//1、无代理商，2、老模式
        // No agent means agentId is null, empty or "0". A null videoFeeType also counts as not
        // "1", so this is true.
        return if ((userData?.instInfo?.agentId.isNullOrEmpty() || userData?.instInfo?.agentId == "0")
            && userData?.instInfo?.videoFeeType != "1"
        ) {
            true
        } else {
            false
        }
    }
val isHideVideoParentOpen: Boolean
    get() {//1、有代理商
        // True whenever an agent is set, whatever videoFeeType holds.
        return if (!(userData?.instInfo?.agentId.isNullOrEmpty() || userData?.instInfo?.agentId == "0")) {
            true
        } else {
            false
        }
    }
val isAgentYear: Boolean
    get() {//1、有代理商，2、代理商年费模式
        // Needs both an agent and videoFeeType exactly "1"; a null fee type gives false.
        return if (!(userData?.instInfo?.agentId.isNullOrEmpty() || userData?.instInfo?.agentId == "0")
            && userData?.instInfo?.videoFeeType == "1"
        ) {
            true
        } else {
            false
        }
    }

val studentId: String get() = userData?.studentInfo?.studentID.orEmpty()

/**
 * Defaults to the string "0", not null.
 */
val isFreeAccess: String get() = userData?.instInfo?.isFreeAccess ?: "0"
val isGrowthRecordOpened: Boolean
    get() = appViewModel.growthRecordServiceInfo.value?.serviceInfo?.status == 1


/**
 * 判断是否有当前权限
 */
fun hasPermission(permissionName: String): Boolean {
    // False when not logged in or codeList is null. Names must match exactly.
    return userData?.codeList?.contains(permissionName) ?: false
}

/**
 * The signed-in user's avatar: the parent's in the parent app, the staff member's otherwise.
 */
val avatar: String
    get() = (if (isParentApp) userData?.parentInfo?.avatar else userData?.staffInfo?.avatar).orEmpty()

/**
 * The current child's id under the spelling of the cookie key; the same as [studentId].
 */
val studentID: String get() = studentId

/**
 * How the signed-in parent is related to the current child, as the server numbers it; 3 to 6 are
 * the grandparents. 0 when unknown.
 */
val studentRelation: Int get() = userData?.studentInfo?.relation ?: 0

/**
 * The school's app configuration sent with the session as JSON (tab titles and the like); empty
 * when there is none.
 */
val extJson: String get() = userData?.extJson.orEmpty()

/**
 * The school's joint-operation mode, 0 when it has none.
 */
val jointMode: Int get() = userData?.instInfo?.jointMode ?: 0

/**
 * 1 when the school limits binding attendance cards, else 0.
 */
fun isLimitBindCard(): Int = userData?.instInfo?.isLimitBindCard ?: 0

/**
 * The floating red-packet ball's settings for this user, null until the server sends them.
 */
val floatingBallConfig: FloatingBallConfig? get() = userData?.floatingBallConfig
