package com.renvivo.app.data.model.bean.dev

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// The class broadcast devices (passed between screens as extras, hence Serializable).

data class ClassBroadcast(
    val sn: String? = null,
    var name: String? = null,
    var ruleId: String? = null,
    var ruleName: String? = null,
    var schDept: ArrayList<SchoolClass>? = null,
    val online: Int = 0,
) : Serializable {
    /** The classes the device plays to, joined for display. */
    val className: String? get() = schDept?.joinToString("、") { it.schDeptName.orEmpty() }
}

data class SchoolClass(
    @SerializedName("schDeptId")
    val schDeptID: String? = null,
    val schDeptName: String? = null,
) : Serializable

/** A playing schedule a device follows. */
data class BroadcastRule(
    @SerializedName("ruleId")
    val ruleID: String = "",
    val name: String = "",
)
