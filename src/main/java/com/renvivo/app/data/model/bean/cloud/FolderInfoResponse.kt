/*
 * Holds one folder or file entry parsed from JSON by Gson, with @SerializedName mapping keys such
 * as fileId and parentId onto ID-suffixed properties.
 */
package com.renvivo.app.data.model.bean.cloud

import com.google.gson.annotations.SerializedName

data class FolderInfoResponse(
        @SerializedName("authDeptId")
        val authDeptID: List<String>,
        @SerializedName("authStaffId")
        val authStaffID: List<Long>,
        val authorizer: List<Authorizer>,
        @SerializedName("createUserId")
        val createUserID: String,
        val file: File,
        @SerializedName("fileId")
        val fileID: String,
        val isFolder: Int,
        val name: String,
        val owner: Owner,
        @SerializedName("ownerId")
        val ownerID: String,
        @SerializedName("parentId")
        val parentID: String,
        @SerializedName("sourceId")
        val sourceID: String,
        val type: Int,
        val signUrl: String
) {
    /**
     * Both getters read through the nested file object, so getFileName returns its originName
     * rather than the top-level name property.
     */
    fun getFileName(): String {
        return file.originName
    }

    fun getExt(): String{
        return file.ext
    }
}
