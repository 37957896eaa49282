package com.renvivo.app.app.network

import com.google.gson.JsonObject
import com.renvivo.app.data.model.bean.ContactStudent
import com.renvivo.app.data.model.bean.DepartmentsResponse
import com.renvivo.app.data.model.bean.FeedbackItem
import com.renvivo.app.data.model.bean.HuaWeiUploadToken
import com.renvivo.app.data.model.bean.ModuleBean
import com.renvivo.app.data.model.bean.MomentTag
import com.renvivo.app.data.model.bean.ParentBasicInfo
import com.renvivo.app.data.model.bean.StudentBasicInfo
import com.renvivo.app.data.model.bean.Teacher
import com.renvivo.app.data.model.bean.TeacherBasicInfo
import com.renvivo.app.data.model.bean.TextTemplate
import com.renvivo.app.data.model.bean.VolcengineUploadToken
import com.renvivo.app.data.model.bean.ad.AdRiskControl
import com.renvivo.app.data.model.bean.ad.AdRule
import com.renvivo.app.data.model.bean.ad.LotteryDrawDownloadUrl
import com.renvivo.app.data.model.bean.ad.PrizeResult
import com.renvivo.app.data.model.bean.app.LaunchScreen
import com.renvivo.app.data.model.bean.app.UpdateVersionResponse
import com.renvivo.app.data.model.bean.bus.Location
import com.renvivo.app.data.model.bean.bus.SchoolBusModel
import com.renvivo.app.data.model.bean.bus.SchoolBusStudent
import com.renvivo.app.data.model.bean.campus.CampusAuditResponse
import com.renvivo.app.data.model.bean.cloud.AddFolderRequest
import com.renvivo.app.data.model.bean.cloud.AddFolderResponse
import com.renvivo.app.data.model.bean.cloud.CapacityInfoResponse
import com.renvivo.app.data.model.bean.cloud.CloudSources
import com.renvivo.app.data.model.bean.cloud.Collection
import com.renvivo.app.data.model.bean.cloud.DepartmentTreeResponse
import com.renvivo.app.data.model.bean.cloud.FolderInfoResponse
import com.renvivo.app.data.model.bean.cloud.RecentVisitsData
import com.renvivo.app.data.model.bean.cloud.SetFolderVisibleRequest
import com.renvivo.app.data.model.bean.dev.BroadcastRule
import com.renvivo.app.data.model.bean.dev.ClassBroadcast
import com.renvivo.app.data.model.bean.discover.OperationGrids
import com.renvivo.app.data.model.bean.growth.GrowthRecordServiceInfoResponse
import com.renvivo.app.data.model.bean.im.FailedUser
import com.renvivo.app.data.model.bean.im.ImLoginStatus
import com.renvivo.app.data.model.bean.im.ImUserInfo
import com.renvivo.app.data.model.bean.im.Leader
import com.renvivo.app.data.model.bean.lives.CameraAccessTimeResponse
import com.renvivo.app.data.model.bean.lives.CameraConfigResponse
import com.renvivo.app.data.model.bean.lives.CameraPlayUrlResponse
import com.renvivo.app.data.model.bean.lives.CameraStatusResponse
import com.renvivo.app.data.model.bean.lives.MonitorCamera
import com.renvivo.app.data.model.bean.lives.MonitorCamerasResponse
import com.renvivo.app.data.model.bean.lives.PaybackHistoryResponse
import com.renvivo.app.data.model.bean.lives.ServiceStatus
import com.renvivo.app.data.model.bean.lives.WatchRecordResponse
import com.renvivo.app.data.model.bean.lives.WatchRecordsResponse
import com.renvivo.app.data.model.bean.login.LoginResponse
import com.renvivo.app.data.model.bean.login.LoginUserResponse
import com.renvivo.app.data.model.bean.moment.MomentInfo
import com.renvivo.app.data.model.bean.pay.PayInfo
import com.renvivo.app.data.model.bean.point.PointRankResponse
import com.renvivo.app.data.model.bean.point.PointsResponse
import com.renvivo.app.data.model.bean.welfare.ActivityHomeInfo
import com.renvivo.app.data.model.bean.welfare.ShoppingActionResponse
import com.renvivo.app.data.model.bean.welfare.SignActionResponse
import com.renvivo.app.data.model.bean.welfare.VideoActionResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The back end's contract. Every call returns its payload itself (no envelope); lists come in
 * [BaseResult]. A failure is a non-2xx answer whose body is an ApiResponseError (`code`, `msg`);
 * 401 means the session is gone. Bodies built with `createParams(...)` are JSON [RequestBody]s.
 */
interface ApiService {

    // ---- account and session -------------------------------------------------------------

    /** Sends an SMS code to [mobile]; [scene] is a SmsCodeScene value. */
    @FormUrlEncoded
    @POST("api/auth/sms-code")
    suspend fun sendSmsCode(@Field("mobile") mobile: String, @Field("scene") scene: Int): Any?

    /** Body: account, password. Answers the token, the user's schools or children and the session. */
    @POST("api/auth/login")
    suspend fun passwordLogin(@Body body: RequestBody): LoginResponse

    /** Body: mobile, code. */
    @POST("api/auth/sms-login")
    suspend fun smsLogin(@Body body: RequestBody): LoginResponse

    /** Body: mobile, code, password (forgotten or changed password). */
    @POST("api/auth/password")
    suspend fun setNewPassword(@Body body: RequestBody): Any?

    /** Body: code (the WeChat auth code). 404 when no account is bound to that WeChat user. */
    @POST("api/auth/wx-login")
    suspend fun wxLogin(@Body body: RequestBody): LoginResponse

    /** Body: openid, unionid, nickName, mobile, code. 409 when the phone is bound to another WeChat user. */
    @POST("api/auth/bind-phone")
    suspend fun bindPhone(@Body body: RequestBody): LoginResponse

    @GET("api/auth/schools")
    suspend fun getSchoolList(): LoginResponse

    @FormUrlEncoded
    @POST("api/auth/choice")
    suspend fun choice(@Field("instId") instId: String): LoginUserResponse

    @FormUrlEncoded
    @POST("api/auth/choice")
    suspend fun selectSchoolLogin(@Field("instId") instId: String): LoginUserResponse

    @FormUrlEncoded
    @POST("api/auth/choice-parent")
    suspend fun choiceParent(@Field("studentId") studentId: String): LoginUserResponse

    @FormUrlEncoded
    @POST("api/push/cid")
    suspend fun reportPushId(@Field("cid") cid: String): Any?

    // ---- people -----------------------------------------------------------------------------

    @GET("api/parents/{parentId}")
    suspend fun getParentBasicInfo(@Path("parentId") parentId: String, @Query("studentId") studentId: String): ParentBasicInfo

    @GET("api/students/{studentId}")
    suspend fun getStudentBasicInfo(@Path("studentId") studentId: String): StudentBasicInfo

    @GET("api/students/{studentId}")
    suspend fun getStudentInfo(@Path("studentId") studentId: String): StudentBasicInfo

    @GET("api/students/{studentId}/teachers")
    suspend fun getStudentTeachers(@Path("studentId") studentId: String): BaseResult<Leader>

    @GET("api/teachers/{staffId}")
    suspend fun getTeacherBasicInfo(@Path("staffId") staffId: String): TeacherBasicInfo

    @GET("api/teachers")
    suspend fun getTeacherList(): BaseResult<Teacher>

    @GET("api/classes")
    suspend fun getClassList(): BaseResult<DepartmentsResponse>

    @GET("api/students")
    suspend fun getClassStudents(@Query("classId") classId: String?): BaseResult<ContactStudent>

    // ---- home, points and services ------------------------------------------------------------

    @GET("api/workbench/parent")
    suspend fun getParentWorkbench(): BaseResult<ModuleBean>

    /** [type] 1 = dialog, 2 = parent banner, 3 = teacher banner. */
    @GET("api/operational-activities")
    suspend fun getOperationalActivities(@Query("type") type: Int): BaseResult<OperationGrids>

    @GET("api/friends-of-week")
    suspend fun getFriendsOfWeek(): Any?

    @GET("api/app/launch-screen")
    suspend fun getLaunchScreen(): LaunchScreen

    @GET("api/app/version")
    suspend fun getUpdateVersionInfo(): UpdateVersionResponse

    @GET("api/points")
    suspend fun getPoints(): PointsResponse

    @GET("api/points/rank-week")
    suspend fun getRankForWeek(): ArrayList<PointRankResponse>

    /** Answers the flowers the task earned. */
    @FormUrlEncoded
    @POST("api/points/report")
    suspend fun reportPoint(@Field("taskId") taskId: String): Int

    /** [projectType] 1 = baby online, 2 = VIP. */
    @GET("api/services/status")
    suspend fun getParentSunshineBabyOpenStatus(
        @Query("parentId") parentId: String,
        @Query("studentId") studentId: String,
        @Query("projectType") projectType: Int
    ): ServiceStatus

    @GET("api/services/school-status")
    suspend fun getSchoolSunshineBabyOpenStatus(@Query("projectType") projectType: Int): ServiceStatus

    @GET("api/growth/service")
    suspend fun getGrowthRecordServiceInfo(): GrowthRecordServiceInfoResponse

    @GET("api/campus/audit")
    suspend fun getCampusAudit(): CampusAuditResponse

    @GET("api/messages/unread-count")
    suspend fun getMessageCount(): Int

    // ---- feedback ---------------------------------------------------------------------------

    @GET("api/feedback")
    suspend fun getFeedbackList(@Query("page") page: Int): BaseResult<FeedbackItem>

    @GET("api/feedback/{id}")
    suspend fun getFeedbackDetail(@Path("id") id: String): FeedbackItem

    /** Body: content, logUrl, images. */
    @POST("api/feedback")
    suspend fun submitFeedback(@Body body: RequestBody): FeedbackItem

    // ---- moments ------------------------------------------------------------------------------

    /** Newest first; [lastMomentId] pages on from that moment. */
    @GET("api/moments")
    suspend fun getMomentList(
        @Query("momentCategory") momentCategory: Int?,
        @Query("lastMomentId") lastMomentId: String?,
        @Query("releaseRole") releaseRole: Int?,
        @Query("pageSize") pageSize: Int = 20
    ): BaseResult<MomentInfo>

    /** 404 with code -2 when the moment is gone. */
    @GET("api/moments/{momentId}")
    suspend fun getMomentInfo(@Path("momentId") momentId: String): MomentInfo

    /** Body: the moment's title, content, momentType, scope, label, media, viewUsers, ... */
    @POST("api/moments")
    suspend fun publishMoment(@Body body: RequestBody): MomentInfo

    @FormUrlEncoded
    @POST("api/moments/{momentId}/like")
    suspend fun setMomentLike(@Path("momentId") momentId: String, @Field("isLike") isLike: Int): MomentInfo

    /** Adds ([isCollect] 1) or removes the moment from the user's collection. */
    @FormUrlEncoded
    @POST("api/moments/{momentId}/collect")
    suspend fun collectMoment(@Path("momentId") momentId: String, @Field("isCollect") isCollect: Int): MomentInfo

    @DELETE("api/moments/{momentId}")
    suspend fun deleteMoment(@Path("momentId") momentId: String): Any?

    @GET("api/moment-tags")
    suspend fun getMomentTags(): BaseResult<MomentTag>

    @GET("api/text-templates")
    suspend fun getTextTemplates(): BaseResult<TextTemplate>

    // ---- storage tokens -----------------------------------------------------------------------

    @GET("api/storage/volcengine-token")
    suspend fun getVolcengineToken(@Query("bucket") bucketCode: String): VolcengineUploadToken

    @GET("api/storage/obs-token")
    suspend fun getUploadToken(@Query("bucket") bucket: String): HuaWeiUploadToken

    // ---- baby online --------------------------------------------------------------------------

    @GET("api/babyonline/cameras")
    suspend fun getMonitorCameras(): MonitorCamerasResponse

    @GET("api/babyonline/config")
    suspend fun getCameraConfig(): CameraConfigResponse

    @POST("api/babyonline/heartbeat")
    suspend fun updateAccessTime(): Any?

    @GET("api/babyonline/access-time")
    suspend fun getCameraAccessTime(): CameraAccessTimeResponse

    @GET("api/babyonline/camera-status")
    suspend fun getCameraStatus(): CameraStatusResponse

    @GET("api/babyonline/cameras/{liveId}/play-url")
    suspend fun getCameraPlayUrl(@Path("liveId") liveId: String): CameraPlayUrlResponse

    /** [status] 1 = watching, 2 = left. */
    @FormUrlEncoded
    @POST("api/babyonline/watch-report")
    suspend fun watchReport(
        @Field("platform") platform: Int,
        @Field("liveId") liveId: String,
        @Field("status") status: Int
    ): Any?

    /** Opens (no [recordId]) or extends a parent's watch record. */
    @FormUrlEncoded
    @POST("api/babyonline/watch-records")
    suspend fun reportWatchRecord(@Field("liveId") liveId: String, @Field("recordId") recordId: String?): WatchRecordResponse

    @GET("api/babyonline/watch-records")
    suspend fun getWatchRecords(
        @Query("classId") classId: String?,
        @Query("parentId") parentId: String?,
        @Query("keyword") keyword: String?,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): WatchRecordsResponse

    @GET("api/babyonline/cameras/{liveId}/playback-url")
    suspend fun getParentPlaybackUrl(
        @Path("liveId") liveId: String,
        @Query("startTime") startTime: Long,
        @Query("endTime") endTime: Long
    ): PaybackHistoryResponse

    @GET("api/babyonline/cameras/{liveId}/playbacks")
    suspend fun getPlaybackHistories(
        @Path("liveId") liveId: String,
        @Query("startTime") startTime: Long,
        @Query("endTime") endTime: Long
    ): BaseResult<PaybackHistoryResponse>

    /** Signs the session in to (or out of) the private camera cloud that platform-3 cameras stream through. */
    @POST("api/babyonline/private-login")
    suspend fun privateCloudLogin(): Any?

    @POST("api/babyonline/private-logout")
    suspend fun privateCloudLogout(): Any?

    /** Platform-3 (private cloud) cameras with their stream URL and online flag. */
    @GET("api/babyonline/private-cameras")
    suspend fun getPrivateCameras(): BaseResult<MonitorCamera>

    /** Needs [privateCloudLogin] first (403 otherwise); answers the camera, now online. */
    @POST("api/babyonline/private-cameras/{liveId}/start")
    suspend fun startRtmpStreaming(@Path("liveId") liveId: String): MonitorCamera

    @POST("api/babyonline/private-cameras/{liveId}/stop")
    suspend fun stopRtmpStreaming(@Path("liveId") liveId: String): Any?

    // ---- cloud disk ---------------------------------------------------------------------------

    @GET("api/cloud/capacity")
    suspend fun getCloudCapacity(): CapacityInfoResponse

    @GET("api/cloud/departments")
    suspend fun getDepartmentTree(): DepartmentTreeResponse

    /** [type] a CloudSpaceType value; [parentId] the folder ("0" or none = root). */
    @GET("api/cloud/sources")
    suspend fun getCloudSources(
        @Query("type") type: Int?,
        @Query("parentId") parentId: String?,
        @Query("keyword") keyword: String?
    ): BaseResult<CloudSources>

    @GET("api/cloud/sources/{sourceId}")
    suspend fun getCloudFolderInfo(@Path("sourceId") sourceId: String): FolderInfoResponse

    @POST("api/cloud/folders")
    suspend fun addCloudFolder(@Body request: AddFolderRequest): AddFolderResponse

    /** Body: type, parentId, name, key, thumb, size, ext (an uploaded file joins a folder). */
    @POST("api/cloud/files")
    suspend fun addCloudFile(@Body body: RequestBody): CloudSources

    @FormUrlEncoded
    @PUT("api/cloud/sources/{sourceId}/name")
    suspend fun renameCloudFolder(@Path("sourceId") sourceId: String, @Field("name") name: String): Any?

    @PUT("api/cloud/sources/{sourceId}/visible")
    suspend fun setCloudFolderVisible(@Path("sourceId") sourceId: String, @Body request: SetFolderVisibleRequest): Any?

    @FormUrlEncoded
    @POST("api/cloud/sources/{sourceId}/star")
    suspend fun collectCloudFile(@Path("sourceId") sourceId: String, @Field("starred") starred: Boolean): Any?

    @DELETE("api/cloud/sources/{sourceId}")
    suspend fun delCloudFile(@Path("sourceId") sourceId: String): Any?

    @GET("api/cloud/collections")
    suspend fun getCloudCollectionList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): BaseResult<Collection>

    /** [operlogType] "1" = opened. */
    @FormUrlEncoded
    @POST("api/cloud/actions")
    suspend fun reportCloudAction(@Field("fileId") fileId: String, @Field("operlogType") operlogType: String): Any?

    @GET("api/cloud/recent")
    suspend fun getCloudRecentVisits(@Query("page") page: Int, @Query("pageSize") pageSize: Int): BaseResult<RecentVisitsData>

    @DELETE("api/cloud/recent/{sourceId}")
    suspend fun delCloudRecentVisits(@Path("sourceId") sourceId: String): Any?

    // ---- school bus and devices ---------------------------------------------------------------

    @GET("api/bus/routes")
    suspend fun getSchoolBusList(): BaseResult<SchoolBusModel>

    @GET("api/bus/routes/{busRouteId}/track")
    suspend fun getDrivingTrack(@Path("busRouteId") busRouteId: String, @Query("trackId") trackId: String?): BaseResult<Location>

    /** The children of a route's current trip; [type] as SchoolBusModel.type. */
    @GET("api/bus/routes/{busRouteId}/students")
    suspend fun getBusStudents(@Path("busRouteId") busRouteId: String, @Query("type") type: Int): BaseResult<SchoolBusStudent>

    /** [type] the tab of the broadcast screen. */
    @GET("api/devices/broadcasts")
    suspend fun getClassBroadcasts(@Query("type") type: Int): BaseResult<ClassBroadcast>

    @PUT("api/devices/broadcasts")
    suspend fun updateBroadcast(@Body broadcast: ClassBroadcast): ClassBroadcast

    @GET("api/devices/broadcast-rules")
    suspend fun getBroadcastRules(): BaseResult<BroadcastRule>

    // ---- IM -------------------------------------------------------------------------------------

    @GET("api/im/user")
    suspend fun getImUserInfo(): ImUserInfo

    @GET("api/im/login-status")
    suspend fun getImLoginStatus(): ImLoginStatus

    /** Body: accountIds. Answers the members that could not be removed. */
    @POST("api/im/teams/{teamId}/remove")
    suspend fun removeTeamMembers(@Path("teamId") teamId: String, @Body body: RequestBody): BaseResult<FailedUser>

    // ---- ads, lottery, pay and welfare -----------------------------------------------------------

    @GET("api/ad/rule")
    suspend fun getAdRule(): AdRule

    /** Body: adType, sceneType, placementId, behaviorType, networkName, ecpm. */
    @POST("api/ad/behavior")
    suspend fun reportAdBehavior(@Body body: RequestBody): Any?

    @GET("api/lottery/risk-control")
    suspend fun checkAdRiskControl(@Query("scene") scene: String): AdRiskControl

    @FormUrlEncoded
    @POST("api/lottery/ad-report")
    suspend fun uploadFbAdReport(@Field("position") position: Int): PrizeResult

    @FormUrlEncoded
    @POST("api/lottery/receive")
    suspend fun lotteryReceive(@Field("recordId") recordId: String): PrizeResult

    @GET("api/lottery/download-url")
    suspend fun lotteryDownloadUrl(): LotteryDrawDownloadUrl

    /** The order's WeChat payment parameters. */
    @FormUrlEncoded
    @POST("api/pay/order")
    suspend fun payRequest(@Field("orderNo") orderNo: String): PayInfo

    @GET("api/welfare/home")
    suspend fun getActivityHome(): ActivityHomeInfo?

    /** Body: adTransId, targetDay. */
    @POST("api/welfare/sign")
    suspend fun signActivity(@Body body: RequestBody): SignActionResponse?

    /** Body: adTransId. */
    @POST("api/welfare/video")
    suspend fun videoActivity(@Body body: RequestBody): VideoActionResponse?

    /** Body: adTransId. */
    @POST("api/welfare/shopping")
    suspend fun shoppingActivity(@Body body: RequestBody): ShoppingActionResponse?

    /** The in-house (HuiChuan) ad for a slot: `adStyle`, `adContent` (style, imgs, video, title, landingUrl). */
    @GET("hc/ad")
    suspend fun getHuiChuanAd(
        @Query("slotId") slotId: String,
        @Query("width") width: Int?,
        @Query("height") height: Int?
    ): JsonObject

    // ---- home -------------------------------------------------------------------------

    @GET("api/workbench/teacher")
    suspend fun getTeacherWorkbench(): BaseResult<ModuleBean>

    // ---- web page, React Native and login helpers ----------------------------

    /** Checks the SMS code sent to [mobile] for [scene] (a SmsCodeScene value) before the next step. */
    @FormUrlEncoded
    @POST("api/auth/sms-code/check")
    suspend fun checkSmsCode(@Field("mobile") mobile: String, @Field("code") code: String, @Field("scene") scene: Int): Any?

    companion object {
        /** Used when the system property [URL_PROPERTY] is not set. */
        private const val DEFAULT_URL = "http://127.0.0.1:8080/"

        /** The setting that points the app at a back end (the start command and the tests set it). */
        const val URL_PROPERTY = "renvivo.api.url"

        /** The domain the client talks to now; [setDomain] switches it. */
        var currentDoMain: String = withSlash(System.getProperty(URL_PROPERTY) ?: DEFAULT_URL)
            private set

        val baseUrl: String get() = currentDoMain

        fun setDomain(domain: String) {
            currentDoMain = withSlash(domain)
        }

        /** The web (H5) page [path] on the current domain, e.g. "content/parents-help". */
        fun getWebDomainNameUrl(path: String): String = currentDoMain + "h5/" + path.trimStart('/')

        private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"
    }
}
