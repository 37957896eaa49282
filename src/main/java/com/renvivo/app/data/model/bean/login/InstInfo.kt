/*
 * Describes an institution with its contact, type, agent, fee and access fields, each carrying a
 * non-null or nullable default. It is Parcelable, so it can travel in an Intent or Bundle.
 * Identity rests on instID alone: equals and hashCode replace the data-class versions, so a copy
 * with other fields changed still counts as the same institution.
 */
package com.renvivo.app.data.model.bean.login

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstInfo(val address: String = "",
               val adminName: String = "",
               val createTime: String = "",
               val descript: String = "",
               val fullName: String = "",
               val gartenType: Long = 0,
               @SerializedName("instId")
               val instID: String = "",
               val intro: String = "",
               val logo: String = "",
               val mobile: String = "",
               val name: String = "",
               val code: String = "",
               val agentId: String = "0",
               val videoFeeType: String = "",
               val isFreeAccess: String = "0",
               val jointMode: Int? = null,
               val isLimitBindCard: Int? = null
) : Parcelable {
    // Two institutions are the same when their ids match
    override fun equals(other: Any?): Boolean {
        // For example, two objects with instID "7" but different names are equal, so a HashSet
        // keeps only one of them.
        return other is InstInfo && other.instID == instID
    }

    /**
     * Hashes instID, the property that decides equality.
     */
    override fun hashCode(): Int {
        return instID.hashCode()
    }

    override fun toString(): String {
        // Lists every constructor property except jointMode and isLimitBindCard.
        return "InstInfo(address=$address, adminName=$adminName, createTime=$createTime, descript=$descript, fullName=$fullName, gartenType=$gartenType, instID=$instID, intro=$intro, logo=$logo, mobile=$mobile, name=$name, code=$code, agentId=$agentId, videoFeeType=$videoFeeType, isFreeAccess=$isFreeAccess)"
    }

}
