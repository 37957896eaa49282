package com.renvivo.app.app.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.ext.userData
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.pay.WechatHelper
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.ui.ReactNativeActivity
import com.renvivo.app.ui.home.HomeActivity
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * 跳转工具类
 */
object JumpUtils {

    /**
     * 内部跳转
     *
     * @param routerPath 路由路径
     */
    fun jump(routerPath: String) {
        jump(null, routerPath)
    }

    /**
     * 内部跳转
     *
     * @param context 上下文
     * @param routerPath 路由路径
     */
    fun jump(context: Context?, routerPath: String) {
        ALog.dToFile("JumpUtils", "jump: routerPath=$routerPath")
        // 用于区分不同的入口跳转逻辑（去哪个app首页，去第三方小程序，核心服务APP内跳转）
        if (routerPath.startsWith("rn://")) {
            // RN
            val realPath = routerPath.substring(5)
            // 跳转至RN页面
            ReactNativeActivity.start(context, realPath)

        } else if (routerPath.startsWith("app://")) {
            // 基础服务APP内跳转
            val realPath = routerPath.substring(6)
            jumpToApp(realPath)

        } else if (routerPath.startsWith("applets://")) {
            // 跳转　第三方小程序
            val realPath = routerPath.substring(10)
            jumpToWxApplets(realPath)

        } else if (routerPath.startsWith("http://") || routerPath.startsWith("https://")) {
            // H5 内跳转
            jumpToHttp(routerPath)

        } else {
            // 其它
            jumpToApp(routerPath)

        }
    }

    /**
     * 跳转　第三方小程序
     * gh_xxxxxxxxxxxx?path=pages/home/campusCardDetail?bizType=org&miniProgramType=2
     */
    private fun jumpToWxApplets(routerPath: String) {
        // Trace for "gh_a?path=pages/x?b=1&miniProgramType=2": userName becomes "gh_a" and the
        // rest splits on '&' into "path=pages/x?b=1" and "miniProgramType=2". The first segment
        // loses its "path=" prefix, the last sets type to 2 and is removed, and path becomes
        // "pages/x?b=1". type stays 0 when the last segment is not miniProgramType.
        var userName = ""
        var path = ""
        var type = 0
        // With no '?', both strings stay empty and the final check skips the launch.
        if (routerPath.contains("?")) {
            userName = routerPath.split("?")[0]
            val temp = routerPath.substring(userName.length + 1)
            // Only a remainder containing '&' is parsed, so "gh_a?path=pages/x" alone leaves path
            // empty and nothing is opened.
            if (temp.contains("&")) {
                val pathArr = temp.split("&").toMutableList()
                if (pathArr.isNotEmpty()) {
                    // This local holds the first segment and hides the outer path variable only
                    // inside this block. The outer one is filled by the loop below.
                    val path = pathArr.first()
                    if (path.startsWith("path=")) {
                        pathArr[0] = path.substring(5)
                    }
                    val last = pathArr.last()
                    if (last.startsWith("miniProgramType") && last.contains("=")) {
                        try {
                            val iType = last.split("=")[1].toInt()
                            type = iType
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // This runs in finally, so the miniProgramType segment is dropped even
                            // when its number fails to parse, leaving type at 0.
                            pathArr.removeLast()
                        }
                    }
                }
                // Rejoins the remaining segments with '&', so extra query pairs of the mini
                // program page survive in their order.
                pathArr.forEach {
                    if (path.isNotEmpty()) {
                        path = "$path&${it}"
                    } else {
                        path = it
                    }
                }
            }
        }
        // Both the id and a non-empty path are required; otherwise the request is ignored without
        // any message.
        if (userName.isNotEmpty() && path.isNotEmpty()) {
            WechatHelper.miniProgram(userName, type, path)
        }
    }

    /**
     * H5 页面跳转，通过 url 参数传入页面地址
     */
    private fun jumpToHttp(routerPath: String) {
        var url = routerPath
        val paramsList = mutableListOf<Pair<String, String>>()
        var taskId = ""
        var taskDuration = 0L
        if (routerPath.contains("?")) {
            // split breaks on every '?', so only the text between the first '?' and any second '?'
            // is read as the query.
            val paths = routerPath.split("?")
            url = paths[0]
            val params = if (paths.size > 1) paths[1] else ""
            if (params.isNotEmpty()) {
                val paramsArr = params.split("&")
                if (paramsArr.isNotEmpty()) {
                    paramsArr.forEach {
                        // Pieces without '=', such as a bare flag, are dropped rather than kept.
                        if (it.isNotEmpty() && it.contains("=")) {
                            // Only the first "=" splits key and value, so "a=b=c" keeps value "b=c".
                            val paramIn = it.split("=", limit = 2)
                            if (paramIn.isNotEmpty() && paramIn.size > 1) {
                                when (paramIn[0]) {
                                    "taskId" -> {
                                        taskId = paramIn[1]
                                    }

                                    "taskDuration" -> {
                                        try {
                                            // A non-numeric duration keeps 0 and is then raised to
                                            // the 1000 minimum.
                                            val duration = paramIn[1].toLong()
                                            taskDuration = duration
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    else -> {
                                        // Other keys keep their order and any duplicates, and "k="
                                        // stays as a key with an empty value.
                                        paramsList.add(Pair(paramIn[0], paramIn[1]))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The '?' is added back only when some ordinary pair remains, so a link carrying only task
        // keys loses its query entirely.
        if (paramsList.isNotEmpty()) {
            url = "$url?"
            var params = ""
            paramsList.forEach {
                val link = if (params.isNotEmpty()) "&" else ""
                params = "$params$link${it.first}=${it.second}"
            }
            url = "$url$params"
        }

        if (taskId.isNotEmpty()) {
            // Any route with a taskId gets at least 1000 for taskDuration, whether the value was
            // missing, smaller or unparsable.
            taskDuration = taskDuration.coerceAtLeast(1000)
            "app/home/commonWeb".navigation(
                "url" to url,
                "taskId" to taskId,
                "taskDuration" to taskDuration,
            )
        } else {
            "app/home/commonWeb".navigation("url" to url)
        }
    }

    /**
     * 核心服务APP内跳转
     */
    private fun jumpToApp(routerPath: String) {
        // The permission check sees the full route including any query, while the block below
        // works on the stripped path.
        checkPermission(routerPath) {
            var realPath = routerPath
            // A route with a query always navigates, even under the home prefixes, so
            // "app/teacher/home/my?x=1" is routed rather than switching tabs.
            if (realPath.contains("?")) {
                val paths = realPath.split("?")
                realPath = paths[0]
                val params = if (paths.size > 1) paths[1] else ""
                if (params.isNotEmpty()) {
                    val paramsArr = params.split("&")
                    if (paramsArr.isNotEmpty()) {
                        val paramList = mutableListOf<Pair<String, String?>>()
                        paramsArr.forEach {
                            if (it.isNotEmpty() && it.contains("=")) {
                                // Keys must be non-empty. The value is the text after the first
                                // "=", so "a=" gives an empty string.
                                val paramIn = it.split("=", limit = 2)
                                if (paramIn.isNotEmpty() && paramIn[0].isNotEmpty()) {
                                    val value = if (paramIn.size > 1) {
                                        paramIn[1]
                                    } else {
                                        null
                                    }
                                    paramList.add(Pair(paramIn[0], value))
                                }
                            }
                        }
                        // Pairs are passed as navigation extras in their query order.
                        realPath.navigation(*paramList.toTypedArray())
                    } else {
                        realPath.navigation()
                    }
                } else {
                    realPath.navigation()
                }
            } else {
                // Without a query, home routes switch the HomeActivity tab through
                // appViewModel.homePageChange rather than opening a screen. postValue lets this
                // run off the main thread.
                if (realPath.startsWith("app/teacher/home/")) {
                    // 教师端APP
                    val paths = realPath.split("app/teacher/home/")
                    if (paths.size > 1) {
                        // An unknown tab name such as "app/teacher/home/foo" does nothing, neither
                        // switching tabs nor navigating.
                        when (paths[1]) {
                            "workbench" -> appViewModel.homePageChange.postValue(HomeActivity.PageType.TEACHER_WORKBENCH)

                            "campus" -> appViewModel.homePageChange.postValue(HomeActivity.PageType.TEACHER_CAMPUS)

                            "discover" -> appViewModel.homePageChange.postValue(HomeActivity.PageType.TEACHER_DISCOVER)

                            "my" -> appViewModel.homePageChange.postValue(HomeActivity.PageType.TEACHER_MY)

                            else -> {}
                        }
                    }

                } else if (realPath.startsWith("app/parent/home/")) {
                    // 家长端APP
                    val paths = realPath.split("app/parent/home/")
                    if (paths.size > 1) {
                        // Parent tabs differ from teacher tabs, with message in place of
                        // workbench. Unknown names are ignored in the same way.
                        when (paths[1]) {
                            "campus" -> appViewModel.homePageChange.postValue(HomeActivity.PageType.PARENT_CAMPUS)

                            "message" -> appViewModel.homePageChange.postValue(HomeActivity.PageType.PARENT_MESSAGE)

                            "discover" -> appViewModel.homePageChange.postValue(HomeActivity.PageType.PARENT_DISCOVER)

                            "my" -> appViewModel.homePageChange.postValue(HomeActivity.PageType.PARENT_MY)

                            else -> {}
                        }
                    }
                } else {
                    // 其它
                    realPath.navigation()
                }
            }
        }
    }

    private fun checkPermission(routerPath: String, onGranted: () -> Unit) {
        // The camera prompt needs an Activity. KtxActivityManger is asked first, and the top
        // activity from ActivityUtils is the fallback.
        val activity = KtxActivityManger.currentActivity ?: ActivityUtils.getTopActivity()

        // With no activity, the route opens without any permission prompt.
        if (activity == null) {
            onGranted.invoke()
            return
        }

        // Camera routes continue only from the grant callback, so a denial cancels the navigation.
        if (cameraPermissionRequired(routerPath)) {
            requestCameraPermission(activity, onGranted)
            return
        }

        onGranted.invoke()
    }

    private fun cameraPermissionRequired(routerPath: String): Boolean {
        // This is an exact comparison, so a camera route with a query string does not match and
        // skips the prompt.
        return routerPath == "app/face/faceEntry" || routerPath == "app/home/QrCodeScan"
    }

    private fun requestCameraPermission(activity: Activity, onGranted: () -> Unit) {
        // Asks for CAMERA through XXPermissions; the grant callback is the only path that
        // continues the jump.
        XXPermissions.with(activity)
            .permission(Manifest.permission.CAMERA)
            .interceptor(RequestPermissionInterceptor(PermissionScene.CAMERA))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // Partial grants do nothing; the route opens only when every requested
                    // permission was granted.
                    if (allGranted) {
                        onGranted.invoke()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // An ordinary denial just ends the flow. Only a permanent denial opens the
                    // settings page, and the route is not retried afterwards.
                    if (doNotAskAgain) {
                        // 被永久拒绝时跳转至权限设置页
                        XXPermissions.startPermissionActivity(activity, permissions)
                    }
                }
            })
    }

    /**
     * 应用信息 》》 通知
     */
    fun jumpToAppNotificationSettings(context: Context?) {
        // Below Android 8.0 the per-app notification settings action is not used. The general app
        // details page is opened instead, which does not need the context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 跳转至应用通知页，针对 8.0 及以后版本
            if (context != null) {
                val toIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                toIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                context.startActivity(toIntent)
            }
        } else {
            AppUtils.launchAppDetailsSettings()
        }
    }

    /**
     * 跳转至应用商店
     */
    fun jumpToAppMarket(context: Context?) {
        try {
            // With a null context the uri reads "id=null" and startActivity is skipped, so nothing
            // happens and no toast appears.
            val uri = Uri.parse("market://details?id=${context?.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK allows starting from a non-Activity context such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        } catch (e: Exception) {
            showToast(R.string.not_install_app_store)
            e.printStackTrace()
        }
    }

    /**
     * 使用　友盟　上传跳转的路由
     */
    fun setUMengEvent(routerPath: String) {
        // app://app/moment/list
        // 用于区分不同的入口跳转逻辑（去哪个app首页，去第三方小程序，核心服务APP内跳转）
        if (routerPath.startsWith("rn://")) {
            // RN
            val realPath = routerPath.substring(5)
            // The event depends only on the RN stack name and, for some stacks, on its
            // initialRoute.
            setRnEvent(realPath)

        } else if (routerPath.startsWith("app://")) {
            // 基础服务APP内跳转
            val realPath = routerPath.substring(6)
            setAppEvent(realPath)

        } else if (routerPath.startsWith("applets://")) {
            // 跳转　第三方小程序

        } else if (routerPath.startsWith("http://") || routerPath.startsWith("https://")) {

        } else {
            // 基础服务APP内跳转
            setAppEvent(routerPath)
        }

    }

    /**
     * 使用　友盟　上传跳转的路由　RN
     */
    private fun setRnEvent(realPath: String) {
        // Prefixes are tested in order and only the first match reports. Most events use the
        // campus name in the parent app and the workbench name in the teacher app.
        if (realPath.startsWith("NoticeStack")) {
            // 通知
            (if (isParentApp()) {
                EventReport.CAMPUS_NOTICE
            } else {
                EventReport.WORKBENCH_NOTICE
            }).report()

        } else if (realPath.startsWith("BabyTaskStack")) {
            // 作业
            (if (isParentApp()) {
                EventReport.CAMPUS_HOMEWORK
            } else {
                EventReport.WORKBENCH_HOMEWORK
            }).report()

        } else if (realPath.startsWith("AttendanceTab")) {
            // 考勤
            (if (isParentApp()) {
                EventReport.CAMPUS_SIGNIN
            } else {
                EventReport.WORKBENCH_SIGN_IN
            }).report()

        } else if (realPath.startsWith("FaceStack")) {
            // 人脸
            (if (isParentApp()) {
                EventReport.CAMPUS_FACE
            } else {
                EventReport.WORKBENCH_FACE
            }).report()

        } else if (realPath.startsWith("RecipeStack")) {
            // 菜谱
            (if (isParentApp()) {
                EventReport.CAMPUS_RECIPE
            } else {
                EventReport.WORKBENCH_RECIPE
            }).report()

        } else if (realPath.startsWith("ManagementStack")) {
            // 事务管理
            EventReport.WORKBENCH_AFFAIRS_SETUP.report()

        } else if (realPath.startsWith("ContactStack")) {
            // 学生管理　、　教职工管理
            if (realPath.contains("initialRoute=")) {
                // contains was checked first, so arr[1] always exists. Routes other than the two
                // contact screens report nothing.
                val arr = realPath.split("initialRoute=")
                if (arr[1].startsWith("StudentContactScreen")) {
                    EventReport.WORKBENCH_STUDENT_MANAGE.report()

                } else if (arr[1].startsWith("TeacherContactScreen")) {
                    EventReport.WORKBENCH_TEACHER_MANAGE.report()

                }
            }

        } else if (realPath.startsWith("GrowthArchivesStack")) {
            // 成长档案
            val arr = realPath.split("initialRoute=")
            // Only the TeacherIndexScreen route reports, in both apps; other growth archive routes
            // are not counted.
            if (arr.size > 1 && arr[1].startsWith("TeacherIndexScreen")) {
                (if (isParentApp()) {
                    EventReport.CAMPUS_GROWTH
                } else {
                    EventReport.WORKBENCH_GROWTH
                }).report()

            }

        } else if (realPath.startsWith("PointStack")) {
            // 首页->工作台->积分体系子页面
            val arr = realPath.split("initialRoute=")
            // Only the leaderboard route counts. rnTeacherFlower, rnBabyStar and rnSignIn also use
            // PointStack but report nothing here.
            if (arr.size > 1 && arr[1].startsWith("TeacherIndexScreen")) {
                // 积分排行榜
                EventReport.WORKBENCH_LEADERBOARD.report()
            }

        }
    }

    /**
     * 使用　友盟　上传跳转的路由　APP内跳
     */
    private fun setAppEvent(realPath: String) {
        // startsWith lets a query or sub-path after the prefix still match, for example
        // "app/moment/list?x=1".
        if (realPath.startsWith("app/moment/list")) {
            // 校园圈子
            (if (isParentApp()) {
                EventReport.CAMPUS_MOMENTS
            } else {
                EventReport.WORKBENCH_MOMENTS
            }).report()

        } else if (realPath.startsWith("app/babyOnline")) {
            // 阳光宝贝
            (if (isParentApp()) {
                EventReport.CAMPUS_SUNSHINE_BABY
            } else {
                EventReport.WORKBENCH_SUNSHINE_BABY
            }).report()

        }
    }

    /**
     * 修改个人信息
     */
    fun reactPersonalInfo(context: Context?) {
        // Ids come from userData. If userData or an id is null, the string template writes the
        // text "null" into the route.
        if (isParentApp()) {
            // 家长　修改个人信息
            val parentId = userData?.parentInfo?.parentID
            val studentId = userData?.studentInfo?.studentID
            jump(
                context,
                "rn://ContactStack?initialRoute=EditParentInfoScreen&id=$parentId&studentId=$studentId"
            )

        } else {
            // 老师　修改个人信息
            val staffId = userData?.staffInfo?.staffID
            jump(
                context,
                "rn://ContactStack?initialRoute=EditTeacherDetailScreen&id=$staffId"
            )

        }
    }

    /**
     * 修改学生信息
     */
    fun reactStudentInfo(context: Context?) {
        // 家长　修改学生信息
        val studentId = userData?.studentInfo?.studentID
        val parentId = userData?.parentInfo?.parentID
        jump(
            context,
            "rn://ContactStack?initialRoute=EditStudentInfoScreen&studentId=$studentId&parentId=$parentId"
        )
    }

    /**
     * 打开卖出商品订单列表页面
     */
    fun rnOrderList(context: Context?) {
        jump(context, "rn://SunshineStack?initialRoute=OrderListScreen")
    }

    /**
     * 全部圈子页面
     *
     * @param friendsOpen 是否关注的动态
     */
    fun reactFriendsGroup(context: Context?, friendsOpen: Int = 0) {
        jump(context, "rn://FriendsStack?initialRoute=IndexScreen&friendsOpen=$friendsOpen")
    }

    /**
     * 绑定人脸卡 页面
     */
    fun reactBindCard(context: Context?) {
        jump(context, "rn://FaceStack?initialRoute=BindCardScreen")
    }

    /**
     * RN　食谱页面
     */
    fun reactRecipes(context: Context?, date: String = "") {
        // The default empty date still sends "date=" as part of the route.
        jump(context, "rn://RecipeStack?initialRoute=indexScreen&date=$date")
    }

    /**
     * 作业提交列表
     *
     * @param taskId 任务ID
     */
    fun rnBabyTask(context: Context?, taskId: String) {
        jump(context, "rn://BabyTaskStack?initialRoute=SubmitListScreen&taskId=$taskId")
    }

    /**
     * 合同管理
     */
    fun rnContractManager(context: Context?) {
        jump(context, "rn://ContractStack?initialRoute=ContractListScreen")
    }

    /**
     * 硬件申购 / 硬件信息
     */
    fun rnHardwarePurchase(context: Context?) {
        jump(context, "rn://HardwareStack?initialRoute=IndexScreen")
    }

    /**
     * 教师端红花页
     */
    fun rnTeacherFlower(context: Context?) {
        jump(context, "rn://PointStack?initialRoute=TeacherTaskScreen")
    }

    /**
     * 积分排行榜
     */
    fun rnLeaderboard(context: Context?) {
        jump(context, "rn://PointStack?initialRoute=TeacherIndexScreen")
    }

    /**
     * 教师端宝贝之星页
     */
    fun rnBabyStar(context: Context?) {
        jump(context, "rn://PointStack?initialRoute=ParentsIndexScreen")
    }

    /**
     * 签到页面
     */
    fun rnSignIn(context: Context?) {
        jump(context, "rn://PointStack?initialRoute=ParentsTaskScreen")
    }

    /**
     * 教职工账户管理
     */
    fun rnWallet(context: Context?) {
        jump(context, "rn://WalletStack?initialRoute=IndexScreen")
    }

    /**
     * 家长端打开订单管理
     */
    fun rnOrderManagement(context: Context?) {
        jump(context, "rn://SunshineStack?initialRoute=ParentOrderListScreen")
    }

    /**
     * 教师端打开即通宝
     */
    fun rnTeacherSunshinePay(context: Context?, isOpen: Boolean) {
        // isOpen true sends openType=0, and false sends 1.
        val openType = if (isOpen) {
            0
        } else {
            1
        }
        jump(context, "rn://SunshineStack?initialRoute=IndexScreen&openType=$openType")
    }

    /**
     * 家长端打开即通宝
     */
    fun rnSunshinePay(context: Context?) {
        jump(context, "rn://SunshineStack?initialRoute=ParentIndexScreen")
    }

    /**
     * 打开智信VIP
     */
    fun rnZxVip(context: Context?) {
        jump(context, "rn://MemberStack?initialRoute=ParentsIndexScreen")
    }

    /**
     * 打开会员页，source 为打开的入口
     */
    fun openVip(context: Context?, source: VipPagerSource) {
        // source.value tells the member page which entry opened it.
        jump(context, "rn://MemberStack?initialRoute=ParentsIndexScreen&source=${source.value}")
    }

    /**
     * 打开联系簿
     */
    fun rnCommBook() {
        // rnCommBook and medicine pass no context, so the RN screen is started with a null
        // context. The parent app gets the parent index screen and the teacher app gets the
        // teacher one.
        if (isParentApp()) {
            jump("rn://CommBookStack?initialRoute=ParentIndexScreen")

        } else {
            jump("rn://CommBookStack?initialRoute=TeacherIndexScreen")

        }
    }

    /**
     * 打开用药配置
     */
    fun medicine() {
        if (isParentApp()) {
            jump("rn://MedicineStack?initialRoute=ParentIndexScreen")

        } else {
            jump("rn://MedicineStack?initialRoute=TeacherIndexScreen")

        }
    }

    /**
     * 校园周信息
     */
    fun weekPlan() {
        jump("rn://WeeklyPlanStack?initialRoute=IndexScreen")
    }

    /**
     * 家长打开亲友托管
     */
    fun parentOpen() {
        jump("rn://SunshineStack?initialRoute=ProxyOpenScreen")
    }

}
