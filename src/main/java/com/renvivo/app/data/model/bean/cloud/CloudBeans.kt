package com.renvivo.app.data.model.bean.cloud

import com.google.gson.annotations.SerializedName

// The school cloud disk answers. Times are "yyyy-MM-dd HH:mm:ss" strings; sizes are bytes.

/** The stored object behind a cloud file (a folder has none). */
data class File(
    @SerializedName("fileId")
    val fileId: String = "",
    val key: String = "",
    val thumb: String = "",
    val size: Long = 0,
    val ext: String = "",
    val originName: String = "",
)

/** Someone a folder is shared with. */
data class Authorizer(
    val id: String = "",
    val name: String = "",
    val type: Int = 0,
)

data class Owner(
    val id: String = "",
    val name: String = "",
    val avatar: String? = null,
)

/** A folder or file in a space; [isFolder] 1 for a folder. */
data class CloudSources(
    val sourceId: String = "",
    val parentId: String = "0",
    val type: Int = 0,
    val name: String = "",
    val isFolder: Int = 0,
    val starred: Boolean = false,
    val file: File? = null,
    val updateTime: String = "",
    val visitTime: String = "",
)

/** A starred folder or file. */
data class Collection(
    val sourceId: String = "",
    val name: String = "",
    val isFolder: Int = 0,
    val file: File? = null,
    val createTime: String = "",
)

/** A recently opened file. */
data class RecentVisitsData(
    val sourceId: String = "",
    val name: String = "",
    val isFolder: Int = 0,
    val file: File? = null,
    val visitTime: String = "",
)

/** One space's use; [isUnlimited] 1 when it has no limit. */
data class CapacityInfo(
    val totalSize: Long? = null,
    val useSize: Long? = null,
    val isUnlimited: Int? = null,
    val fmtUseSize: String = "",
    val fmtTotalSize: String = "",
)

/** [isEnd] true when the school's cloud service has ended. */
data class CapacityInfoResponse(
    val isEnd: Boolean = false,
    val hasCloudDiskMgrPerm: Boolean = false,
    val userCapacityInfo: CapacityInfo? = null,
    val instCapacityInfo: CapacityInfo? = null,
)

/** The school's departments (grades, classes) for sharing folders. */
data class DepartmentTreeResponse(
    val list: List<DepartmentNode> = emptyList(),
)

data class DepartmentNode(
    val id: String = "",
    val name: String = "",
    val children: List<DepartmentNode> = emptyList(),
)

/** [type] the CloudSpaceType value of the space. */
data class AddFolderRequest(
    val type: Int = 0,
    val parentId: String = "0",
    val name: String = "",
)

data class AddFolderResponse(
    val sourceId: String = "",
    val name: String = "",
)

/** Who may see a folder: departments and staff; empty lists mean everyone. */
data class SetFolderVisibleRequest(
    val authDeptId: List<String> = emptyList(),
    val authStaffId: List<Long> = emptyList(),
)
