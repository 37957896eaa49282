/*
 * Gathers the cloud disk's network calls as suspend functions. Each one passes its arguments
 * straight to apiService and answers that call's result. The object holds no state, and callers
 * must run these from a coroutine.
 */
package com.renvivo.app.ui.cloud.vm

import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.cloud.AddFolderRequest
import com.renvivo.app.data.model.bean.cloud.SetFolderVisibleRequest

/** The cloud disk's back-end calls, as CloudViewModel makes them. */
object CloudRepository {

    suspend fun fetchDepartmentTree() = apiService.getDepartmentTree()

    /**
     * Null filters are passed on as null rather than replaced.
     */
    suspend fun fetchCloudSources(type: Int?, parentId: String?, keyword: String?) =
        apiService.getCloudSources(type, parentId, keyword)

    suspend fun fetchAddCloudFolder(request: AddFolderRequest) = apiService.addCloudFolder(request)

    suspend fun fetchCloudFolderInfo(sourceId: String) = apiService.getCloudFolderInfo(sourceId)

    suspend fun fetchRenameCloudFolder(sourceId: String, name: String) = apiService.renameCloudFolder(sourceId, name)

    /** No request means visible to everyone. */
    suspend fun fetchSetCloudFolderVisible(sourceId: String, request: SetFolderVisibleRequest?) =
        apiService.setCloudFolderVisible(sourceId, request ?: SetFolderVisibleRequest())

    suspend fun fetchCollectionCloudFile(sourceId: String, starred: Boolean) = apiService.collectCloudFile(sourceId, starred)

    /**
     * page and perPage are passed through unchanged; the paging is done by the server call.
     */
    suspend fun fetchCloudCollectionList(page: Int, perPage: Int) = apiService.getCloudCollectionList(page, perPage)

    suspend fun fetchReportCloudAction(fileId: String, operlogType: String) = apiService.reportCloudAction(fileId, operlogType)

    suspend fun fetchDelCloudFile(sourceId: String) = apiService.delCloudFile(sourceId)

    /**
     * Paged the same way as the collection list.
     */
    suspend fun fetchCloudRecentVisits(page: Int, perPage: Int) = apiService.getCloudRecentVisits(page, perPage)

    suspend fun fetchDelCloudRecentVisits(sourceId: String) = apiService.delCloudRecentVisits(sourceId)
}
