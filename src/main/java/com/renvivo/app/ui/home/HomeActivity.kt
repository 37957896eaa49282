/*
 * Hosts the app's home screen: a bottom navigation bar over a set of tab fragments, plus a
 * floating publish button in the middle. initFragment builds the tab list for the current role
 * (parent, parent audit account, or teacher) and also adjusts pageIndexMap. Navigation selections,
 * homePageChange events and rebuilds after userData changes go through showCurrentFragment, which
 * turns a PageType into curIndex, an index into fragments. menuIndexOf turns curIndex into a menu
 * position so the right item is checked. Back presses go first to the React Native discover tab,
 * then to a press-twice-to-exit guard that ends the process.
 */
package com.renvivo.app.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renvivo.app.R
import com.renvivo.app.app.ad.AdConfig
import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.ad.InformationFlowAdHelper
import com.renvivo.app.app.ad.InterstitialAdHelper
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.event.EventReport
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.app.ext.dp
import com.renvivo.app.app.ext.hasPermission
import com.renvivo.app.app.ext.homePageType
import com.renvivo.app.app.ext.isBabyAuditAccount
import com.renvivo.app.app.ext.mobile
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.schoolName
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.isPalmBabyApp
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.push.MyPushProcess
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.MmkvConstant
import com.renvivo.app.app.utils.getMmkvObject
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.weight.popu.DialogPopup
import com.renvivo.app.app.weight.popu.FlowerRewardPopup
import com.renvivo.app.app.weight.popu.GlobalFloatingBall
import com.renvivo.app.app.weight.popu.PublishMenuPopup
import com.renvivo.app.app.weight.popu.UpdateVersionPopup
import com.renvivo.app.data.model.bean.PublishMomentData
import com.renvivo.app.databinding.ActivityMainBinding
import com.renvivo.app.ui.ReactNativeActivity
import com.renvivo.app.ui.ReactNativeFragment
import com.renvivo.app.ui.getReactFragment
import com.renvivo.app.ui.cloud.worker.CloudDownloadFileWorker
import com.renvivo.app.ui.cloud.worker.CloudUploadFileWorker
import com.renvivo.app.ui.home.parent.campus.ParentCampusFragment
import com.renvivo.app.ui.home.teacher.campus.TeacherCampusFragment
import com.renvivo.app.ui.home.teacher.workbench.TeacherWorkbenchFragment
import com.renvivo.app.ui.msg.fragment.ParentMessageFragment
import com.renvivo.app.ui.my.fragment.parent.ParentMyFragment
import com.renvivo.app.ui.my.fragment.teacher.TeacherMyFragment
import com.renvivo.base.ext.util.setOnClick
import com.renvivo.base.ext.view.setVisibleOrGone
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.umeng.analytics.MobclickAgent
import io.sentry.Sentry
import io.sentry.protocol.User
import kotlin.system.exitProcess

class HomeActivity : BaseActivity<HomePageViewModel, ActivityMainBinding>(), View.OnClickListener,
    DefaultHardwareBackBtnHandler {

    /**
     * One value per tab per role; pageIndexMap turns each into a position in fragments, and
     * several values may share a position.
     */
    enum class PageType {
        TEACHER_CAMPUS, TEACHER_WORKBENCH, TEACHER_DISCOVER, TEACHER_MY, PARENT_CAMPUS,
        PARENT_DISCOVER, PARENT_MESSAGE, PARENT_MY
    }

    /**
     * Read by handlePushMsg; a non-empty value together with a conversationType above 0 opens that
     * IM conversation.
     */
    var sessionId: String? = null

    var conversationType: Int? = null

    var pushExtras: String? = null

    /**
     * Used by handlePushMsg only when pushExtras is null, and routed through JumpUtils.jump.
     */
    var routerPath: String? = null

    /**
     * Index into fragments, not into the bottom menu; menuIndexOf converts it, because the menu
     * also holds the publish slot.
     */
    private var curIndex = 0

    /**
     * Kept so back presses can reach the React Native discover page first; replaced on every
     * initFragment call.
     */
    private var discoverFragment: ReactNativeFragment? = null

    /**
     * Starts from the defaults in getPageIndexMap; initFragment overrides entries for the audit
     * account and for homePageType 2.
     */
    private var pageIndexMap = getPageIndexMap()

    /**
     * Order equals tab order for the current role and is the index space for curIndex and
     * FragmentUtils.showHide.
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * Passing null means the FragmentManager does not recreate old tab fragments next to the ones
     * initFragment adds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //不恢复已保存的状态
        super.onCreate(null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before anything else so that Sentry events from the rest of setup carry the user.
        setSentryInfo()

        mBind.vm = mViewModel

        //广告部分
        if (isParentApp()) {
            //插屏广告
            AdUtils.checkAdSpace(AdConfig.INTERSTITIAL_POSITION) {
                // Only the parent app shows ads, and each ad loads only when AdUtils.checkAdSpace
                // invokes its callback for that space.
                InterstitialAdHelper.show(this)
            }
            //信息流广告
            AdUtils.checkAdSpace(AdConfig.FLOWER_INFORMATION_FLOW_POSITION) {
                // The ad width is the app screen width minus 68.dp, and the space's sceneId and
                // spaceId come from the callback argument.
                val adWidth = ScreenUtils.getAppScreenWidth() - 68.dp
                InformationFlowAdHelper().setSceneId(it.sceneId).setSpaceId(it.spaceId)
                    .setAdWidth(adWidth).loadAd(this, false)
            }
        }

        initFragment()
        // The floating red-packet ball follows the user over the app's screens from home on.
        GlobalFloatingBall.show(this)

        setOnClick(mBind.ivPublish)
        // The launch-screen request and push handling come after initFragment, so any navigation
        // they trigger lands on top of an already built home.
        mViewModel.getLaunchScreen()
        handlePushMsg()

        //停止云空间的上传和下载工作
        CloudUploadFileWorker.stopUploadWork()
        CloudDownloadFileWorker.stopDownloadWork()

        //检查应用升级信息
        mViewModel.getUpdateVersionInfo()

        //获取IM配置
        appViewModel.getImConfig()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        ALog.dToFile("HomeActivity", "onNewIntent(), intent: $intent")
    }

    private fun handlePushMsg() {
        //处理推送信息
        ALog.dToFile("HomeActivity", "mSessionIdExtras: $sessionId")
        ALog.dToFile("HomeActivity", "mConversationTypeExtras: $conversationType")
        // An intent extra is used only when the field has not already been set, so a value
        // assigned to the field takes precedence.
        if (pushExtras == null) pushExtras = intent.getStringExtra("pushExtras")

        // Only one route is taken, in priority order: push payload, then routerPath, then the IM
        // conversation.
        if (pushExtras != null) {
            ALog.dToFile("HomeActivity", "主页收到离线推送消息:$pushExtras")
            MyPushProcess.getInstance().handlePush(this, pushExtras!!)
        } else if (routerPath != null) {
            JumpUtils.jump(this, routerPath!!)
        } else if (!sessionId.isNullOrEmpty() && (conversationType ?: 0) > 0) {
            //跳转会话页面：群聊、单聊
            navigation(
                "app/im/conversation",
                "sessionId" to sessionId,
                "conversationType" to conversationType
            )
        }
    }

    /**
     * 设置 sentry 的用户信息
     */
    private fun setSentryInfo() {
        // The Sentry user id is set to the mobile value and the username to schoolName.
        User().apply {
            id = mobile
            username = schoolName
            Sentry.setUser(this)
        }
    }

    /**
     * The bottom menu position of fragment [index]. The menu has the publish placeholder at
     * position 2, so fragment indices from 2 upward sit one menu item later; the audit account's
     * My page is menu item 4, and with homePageType 2 discover is moved to the end of the menu.
     */
    private fun menuIndexOf(index: Int): Int = when {
        // Example: for the audit account, fragment 1 (My) maps to menu item 4, and any other index
        // maps to item 0.
        isParentApp() && isBabyAuditAccount() -> if (index == 1) 4 else 0
        // Example: discover is removed and re-added at the end, giving Campus 0, publish 1,
        // Message 2, My 3, Discover 4. So fragment 0 (discover) maps to 4, fragment 1 (campus)
        // maps to 0, and 2 and 3 stay the same.
        isParentApp() && homePageType == 2 -> if (index == 0) 4 else if (index == 1) 0 else index
        //以中间的+按钮为对称轴 如果当前index 大于等于2 那么 menuIndex == curIndex + 1
        index >= 2 -> index + 1
        else -> index
    }

    override fun createObserver() {
        // An update popup appears only when the response carries an appUpdateSetting.
        mViewModel.mUpdateVersionInfo.observe(this) {
            it.appUpdateSetting?.let { versionInfo ->
                UpdateVersionPopup(this, versionInfo).showPopupWindow()
            }
        }

        // An external tab switch must update both the visible fragment and the checked menu item,
        // because showCurrentFragment does not touch the menu.
        appViewModel.homePageChange.observe(this) { type ->
            showCurrentFragment(type)
            mBind.bnv.menu.getItem(menuIndexOf(curIndex))?.isChecked = true
        }
        appViewModel.logoutEvent.observe(this) {
            finish()
        }

        //控制首页底部导航栏和发布按钮的显示与隐藏
        eventViewModel.homeNavHidden.observe(this) {
            // When hidden is true, the background, the navigation bar and the publish button are
            // all set to GONE.
            setVisibleOrGone(!it, mBind.bgLayout, mBind.bnv, mBind.ivPublish)
        }

        //用户数据变化时重新构建首页
        appViewModel.userData.observe(this) {
            // The map is reset before rebuilding, so overrides from an earlier role (such as the
            // audit account mapping three pages to 1) do not leak into the new layout.
            pageIndexMap = getPageIndexMap()
            initFragment()
        }

        //通知权限已开启时上报任务并展示奖励
        eventViewModel.needReportNotificationTask.observe(this) {
            // The report is sent only when the event is true and the system also reports
            // notifications as enabled; the reward popup shows the flower reward returned by
            // pointReport.
            if (it == true && NotificationUtils.areNotificationsEnabled()) {
                appViewModel.pointReport("subscription_notify") { flowerReward ->
                    FlowerRewardPopup(this, "subscription_notify", flowerReward).showPopupWindow()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        //优先交给RN页面处理返回事件
        if (discoverFragment?.react?.onBackPressed() == true) {
            return
        }
        exit()
    }

    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press always
     * shows the toast.
     */
    private var exitTime: Long = 0

    /**
     * 返回键的事件
     */
    override fun invokeDefaultOnBackPressed() {
        // React Native calls this when JavaScript does not handle a back press, so it uses the
        // same double-press exit.
        exit()
    }

    /**
     * 退出APP的方法
     */
    private fun exit() {
        // Example: a press at t=0 shows the toast; a second press at t=1500 exits, while one at
        // t=2500 shows the toast again and restarts the window.
        if (System.currentTimeMillis() - exitTime <= 2000) {
            //UMengSDK 停止统计
            MobclickAgent.onKillProcess(this)
            // The Umeng session is closed first, and then the whole process is killed rather than
            // just this activity finished.
            exitProcess(1)
        } else {
            ToastUtils.showShort(R.string.press_again_to_exit_the_program)
            exitTime = System.currentTimeMillis()
        }
    }

    private fun showCurrentFragment(pageType: PageType) {
        // An unmapped PageType falls back to the first tab.
        curIndex = pageIndexMap[pageType] ?: 0
        FragmentUtils.showHide(curIndex, fragments)
    }

    private fun initFragment() {
        // The old tabs are removed with commitNow, so they are gone synchronously before the new
        // set is added with the same container and tags.
        if (fragments.isNotEmpty()) {
            supportFragmentManager.beginTransaction().apply {
                fragments.forEach {
                    remove(it)
                }
            }.commitNow()
        }

        // A new React Native fragment is created on every rebuild. The audit-account branch never
        // adds it to fragments but still stores it in discoverFragment.
        val reactNativeFragment = getReactFragment("DiscoverStack?initialRoute=IndexScreen")
        discoverFragment = reactNativeFragment
        fragments.clear()

        if (isParentApp()) {
            // The audit account gets only Campus and My, so every other parent page type is
            // pointed at index 1 (My).
            if (isBabyAuditAccount()) {
                fragments.add(ParentCampusFragment()) //校园
                fragments.add(ParentMyFragment()) //我的
                pageIndexMap[PageType.PARENT_DISCOVER] = 1
                pageIndexMap[PageType.PARENT_MESSAGE] = 1
                pageIndexMap[PageType.PARENT_MY] = 1

                // The items are hidden in a post so the change happens after the navigation view
                // has inflated its menu.
                mBind.bnv.post {
                    mBind.bnv.menu.findItem(R.id.menuParentDiscover)?.isVisible = false
                    mBind.bnv.menu.findItem(R.id.menuParentMessage)?.isVisible = false
                }
            } else {
                // With homePageType 2, discover becomes the first fragment. Only the discover and
                // campus entries need swapping, because message and my keep indices 2 and 3.
                if (homePageType == 2) {
                    fragments.add(reactNativeFragment) //发现
                    fragments.add(ParentCampusFragment()) //校园
                    fragments.add(ParentMessageFragment()) //消息
                    fragments.add(ParentMyFragment()) //我的

                    pageIndexMap[PageType.PARENT_DISCOVER] = 0
                    pageIndexMap[PageType.PARENT_CAMPUS] = 1
                } else {
                    fragments.add(ParentCampusFragment()) //校园
                    fragments.add(reactNativeFragment) //发现
                    fragments.add(ParentMessageFragment()) //消息
                    fragments.add(ParentMyFragment()) //我的
                }
            }
        } else {
            //教师
            fragments.add(TeacherCampusFragment()) //校园
            fragments.add(TeacherWorkbenchFragment()) //工作台
            fragments.add(reactNativeFragment) //发现
            fragments.add(TeacherMyFragment()) //我的
        }

        // curIndex is clamped to the new list. Example: a teacher on My (3) rebuilt as an audit
        // account with 2 fragments falls back to 0.
        if (curIndex >= fragments.size) curIndex = 0
        // FragmentUtils adds every fragment with the tags in order and shows only the one at
        // curIndex, hiding the rest.
        FragmentUtils.add(
            supportFragmentManager,
            fragments,
            R.id.fragment_container,
            arrayOf("f0", "f2", "f3", "f4"),
            curIndex
        )

        val bnv = mBind.bnv
        // A null tint list keeps the drawable selectors' own colours instead of the default tint.
        bnv.itemIconTintList = null
        // Each item switches tab through pageIndexMap and sends its analytics event. Returning
        // true marks the tapped item as selected.
        bnv.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.menuParentCampus -> {
                    showCurrentFragment(PageType.PARENT_CAMPUS)
                    EventReport.BOTTOM_NAV_CAMPUS.report()
                }

                R.id.menuParentDiscover -> {
                    showCurrentFragment(PageType.PARENT_DISCOVER)
                    EventReport.BOTTOM_NAV_TIME.report()
                }

                R.id.menuParentMessage -> {
                    showCurrentFragment(PageType.PARENT_MESSAGE)
                    EventReport.BOTTOM_NAV_MESSAGE.report()
                }

                R.id.menuParentMy -> {
                    showCurrentFragment(PageType.PARENT_MY)
                    EventReport.BOTTOM_NAV_MY.report()
                }

                R.id.menuTeacherCampus -> {
                    showCurrentFragment(PageType.TEACHER_CAMPUS)
                    EventReport.BOTTOM_NAV_CAMPUS.report()
                }

                R.id.menuTeacherWorkbench -> {
                    showCurrentFragment(PageType.TEACHER_WORKBENCH)
                    EventReport.BOTTOM_NAV_WORKBENCH.report()
                }

                R.id.menuTeacherDiscover -> {
                    showCurrentFragment(PageType.TEACHER_DISCOVER)
                    EventReport.WORKBENCH_FACE.report()
                }

                R.id.menuTeacherMy -> {
                    showCurrentFragment(PageType.TEACHER_MY)
                    EventReport.BOTTOM_NAV_MY.report()
                }
            }
            return@setOnNavigationItemSelectedListener true
        }

        //禁止所有的长按事件
        val bottomNavigationMenuView = mBind.bnv.getChildAt(0) as ViewGroup
        // Posted so the menu item views exist before they are searched and given long-click
        // handlers.
        bottomNavigationMenuView.post {
            if (isParentApp() && isBabyAuditAccount().not() && homePageType == 2) {
                //重新添加发现菜单项
                mBind.bnv.menu.removeItem(R.id.menuParentDiscover)
                // Adding the item with Menu.NONE order puts discover at the end, which is the
                // layout that menuIndexOf assumes for homePageType 2.
                mBind.bnv.menu.add(
                    Menu.NONE,
                    R.id.menuParentDiscover,
                    Menu.NONE,
                    R.string.home_bottom_discover
                ).setIcon(
                    if (isPalmBabyApp()) {
                        R.drawable.select_baby_discover
                    } else {
                        R.drawable.select_parent_discover
                    }
                )
            }

            val menuIndex = menuIndexOf(curIndex)
            // The size check keeps getItem from going out of range when the menu has fewer items
            // than menuIndex.
            if (mBind.bnv.menu.size() > menuIndex) {
                mBind.bnv.menu.getItem(menuIndex).isChecked = true
            }

            // The ids are listed in the order of the menu's child views, including the publish
            // placeholder at position 2.
            val resources = if (isParentApp()) {
                arrayOf(
                    R.id.menuParentCampus,
                    R.id.menuParentDiscover,
                    R.id.menuPublish,
                    R.id.menuParentMessage,
                    R.id.menuParentMy
                )
            } else {
                arrayOf(
                    R.id.menuTeacherCampus,
                    R.id.menuTeacherWorkbench,
                    R.id.menuPublish,
                    R.id.menuTeacherDiscover,
                    R.id.menuTeacherMy
                )
            }
            // A long-click listener that returns true consumes long presses on each found item
            // view; the childCount check skips positions the menu view does not have.
            resources.forEachIndexed { childIndex, res ->
                if (bottomNavigationMenuView.childCount > childIndex) {
                    bottomNavigationMenuView.getChildAt(childIndex).findViewById<View>(res)
                        ?.setOnLongClickListener {
                            return@setOnLongClickListener true
                        }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivPublish -> {
                EventReport.BOTTOM_NAV_RELEASE.report()
                // The popup reports the chosen entry as an id from 0 to 3.
                val popup = PublishMenuPopup(this) { id ->
                    when (id) {
                        0 -> {
                            //发布动态
                            EventReport.RELEASE_MOMENTS.report()

                            // A PublishMomentData saved in MMKV means an earlier moment is still
                            // being published. The user can keep waiting, or cancel it and open a
                            // new publish page.
                            val publishMoment = getMmkvObject<PublishMomentData>(
                                MmkvConstant.KEY_PUBLISH_MOMENT, PublishMomentData::class.java
                            )
                            if (publishMoment != null) {
                                DialogPopup(this,
                                    content = getString(R.string.has_one_publishing_moment),
                                    cancelText = getString(R.string.continue_wait_publishing),
                                    doneText = getString(R.string.del_and_republish),
                                    done = {
                                        mViewModel.cancelPublishMoment()
                                        navigation(
                                            "app/moment/publish",
                                            "pageSource" to "HomeActivity"
                                        )
                                    }).showPopupWindow()
                            } else {
                                navigation(
                                    "app/moment/publish",
                                    "pageSource" to "HomeActivity"
                                )
                            }
                        }

                        1 -> {
                            //发布家庭任务
                            if (hasPermission("family_task_publish").not()) {
                                showToast(R.string.no_permission)
                                return@PublishMenuPopup
                            }
                            EventReport.RELEASE_HOMEWORK.report()
                            ReactNativeActivity.start(
                                this,
                                "BabyTaskStack?initialRoute=TeacherIndexScreen"
                            )
                        }

                        2 -> {
                            //发布通知
                            if (hasPermission("notice_publish").not()) {
                                showToast(R.string.no_permission)
                                return@PublishMenuPopup
                            }
                            EventReport.RELEASE_NOTICE.report()
                            ReactNativeActivity.start(
                                this,
                                "NoticeStack?initialRoute=TemplateIndexScreen"
                            )
                        }

                        3 -> {
                            //发布食谱
                            if (hasPermission("cook_book_publish").not()) {
                                showToast(R.string.no_permission)
                                return@PublishMenuPopup
                            }
                            JumpUtils.reactRecipes(this)
                        }
                    }
                }
                // The window is shown first and then animated.
                popup.showPopupWindow()
                popup.showAnimation()
            }
        }
    }

    /**
     * Each call returns a new map, so the overrides made by initFragment do not change the
     * defaults; teacher and parent types each cover positions 0 to 3.
     */
    private fun getPageIndexMap(): MutableMap<PageType, Int> = mutableMapOf(
        PageType.TEACHER_CAMPUS to 0,
        PageType.TEACHER_WORKBENCH to 1,
        PageType.TEACHER_DISCOVER to 2,
        PageType.TEACHER_MY to 3,
        PageType.PARENT_CAMPUS to 0,
        PageType.PARENT_DISCOVER to 1,
        PageType.PARENT_MESSAGE to 2,
        PageType.PARENT_MY to 3,
    )

}
