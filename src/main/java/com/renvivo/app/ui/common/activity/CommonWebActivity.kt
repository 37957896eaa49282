/*
 * Shows a URL in an embedded AgentWeb view after writing the signed-in user's token, school, ids,
 * names and a role code as cookies for that URL. The title bar shows the fixed title, the page's
 * own title, or nothing, depending on the flags. The page's scripts get two bridge objects,
 * "android" and "gameAndroid". When a page finishes loading, a browse task with a positive
 * duration is set and no time has been counted yet, a repeating loop is started through
 * pageFinishedLoop. Pause, resume and destroy are forwarded to AgentWeb, and key presses are
 * offered to it first.
 */
package com.renvivo.app.ui.common.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import com.renvivo.app.R
import com.renvivo.app.app.isParentApp
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.common.AndroidInterface
import com.renvivo.app.app.common.Cookies
import com.renvivo.app.app.common.GameAndroidJsInterface
import com.renvivo.app.app.ext.loopCoroutines
import com.renvivo.app.app.ext.getSchoolId
import com.renvivo.app.app.ext.getSchoolName
import com.renvivo.app.app.ext.getStudentId
import com.renvivo.app.app.ext.getParentID
import com.renvivo.app.app.ext.getStaffID
import com.renvivo.app.app.ext.getMobile
import com.renvivo.app.app.ext.getUserData
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.databinding.ActivityCommonWebBinding
import com.renvivo.app.ui.common.vm.WebViewModel
import com.renvivo.base.ext.util.toJson
import com.renvivo.base.ext.view.gone
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import kotlinx.coroutines.Job

/**
 * 通用WEB
 */
open class CommonWebActivity : BaseActivity<WebViewModel, ActivityCommonWebBinding>() {

    /**
     * Log tag used by every file log in this class.
     */
    val TAG = "CommonWebActivity"
    /**
     * 请求地址
     */
    var url: String = ""

    /**
     * 标题
     */
    var title: String = ""

    /**
     * 隐藏标题
     */
    var hideTitle = false

    /**
     * 隐藏标题栏
     */
    var hideTitleBar = false

    /**
     * Created only in initView; the key and lifecycle overrides below rely on that having run.
     */
    private lateinit var mAgentWeb: AgentWeb

    /**
     * 浏览时长任务id
     */
    var taskId: String? = null

    /**
     * 浏览页面时长
     */
    var taskDuration: Long? = null

    /**
     * 已浏览页面时长(耗时) /s
     */
    var browseTime = 0L //耗时 /s

    /**
     * 页面初始化
     * @param savedInstanceState Bundle?
     */
    override fun initView(savedInstanceState: Bundle?) {
        // hideTitleBar takes precedence; when only hideTitle is set, the bar stays visible and no
        // title is written to it here or by the page.
        if (hideTitleBar) {
            mBind.titleBar.bar.gone()
        } else if (!hideTitle) {
            mBind.titleBar.bar.title = title
        }

        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        // Cookies are written before the page is requested below, so the first load already
        // carries them.
        syncCookies()

        // Builds the web view inside llContainer with the clients below and an error layout for
        // main-frame failures, then loads url immediately.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                mBind.llContainer,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            ) //设置进度条
            .useDefaultIndicator(-1, 2)
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .setMainFrameErrorView(R.layout.layout_error, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setWebLayout(null)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
            .interceptUnkownUrl() //创建AgentWeb
            .createAgentWeb()
            .ready() //执行跳转页面
            .go(url)

        mAgentWeb.webCreator.webView.overScrollMode = WebView.OVER_SCROLL_NEVER


        // The names given here are the ones the page's JavaScript uses to reach these objects.
        val jsInterfaceHolder = mAgentWeb.jsInterfaceHolder
        jsInterfaceHolder.addJavaObject("android", AndroidInterface(mAgentWeb, this))
        jsInterfaceHolder.addJavaObject("gameAndroid", GameAndroidJsInterface(mAgentWeb, this))
        mAgentWeb.jsAccessEntrace.quickCallJs("callByAndroidParam", "Hello ! Agentweb")
    }

    /**
     * 同步Cookie
     */
    private fun syncCookies() {
        Cookies.setWebCookies(url)
        // The token is read from MMKV storage under the key "token".
        AgentWebConfig.syncCookie(url, "Authorization=${getMmkvString("token")}")
        AgentWebConfig.syncCookie(url, "instId=${getSchoolId()}")
        AgentWebConfig.syncCookie(url, "instName=${getSchoolName()}")
        AgentWebConfig.syncCookie(url, "studentId=${getStudentId()}")
        AgentWebConfig.syncCookie(url, "parentId=${getParentID()}")
        AgentWebConfig.syncCookie(url, "teacherId=${getStaffID()}")
        AgentWebConfig.syncCookie(url, "mobile=${getMobile()}")
        // When the user data or a nested part is null, the template writes the text "null" as the
        // value.
        AgentWebConfig.syncCookie(url, "studentName=${getUserData()?.studentInfo?.studentName}")
        AgentWebConfig.syncCookie(url, "parentName=${getUserData()?.parentInfo?.parentName}")
        AgentWebConfig.syncCookie(url, "teacherName=${getUserData()?.staffInfo?.name}")
        // For example, the parent app gives "1"; staff with role code "principal" give "2"; staff
        // with code "teacher" or no role give "3".
        val userRole = if (isParentApp()) {
            "1"
        } else {
            val code = getUserData()?.staffInfo?.roleInfo?.code
            if (code == "administrator" || code == "principal") {
                "2"
            } else {
                "3"
            }
        }
        AgentWebConfig.syncCookie(url, "userRole=$userRole")
    }

    /**
     * Logs the URL, the requested permissions and the action to file, and returns false for every
     * request.
     */
    protected var mPermissionInterceptor: PermissionInterceptor =
        PermissionInterceptor { mUrl, permissions, action ->
            ALog.dToFile(
                TAG, "mUrl:" + mUrl + "  permission:" + permissions.toJson()
                        + " action:" + action
            )
            false
        }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {

        // Adds nothing and leaves every decision to the parent client.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            ALog.dToFile(TAG, "onPageStarted url: $url")
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Calls made before progress reaches 100 are ignored.
            if (view != null && view.progress == 100) {
                ALog.dToFile(TAG, "onPageFinished url: $url")
                // For example, taskId "a" with taskDuration 30 and browseTime 0 starts the loop; a
                // browseTime of 5, a null or empty taskId, or a duration of 0 returns at once.
                if (taskId.isNullOrEmpty() || (taskDuration ?: 0L) <= 0L || browseTime != 0L) {
                    //不需要计时 或者 已启动计时
                    return
                }
                // The variable is declared before the loop is created so the lambda can capture it
                // and pass the returned job to pageFinishedLoop on each pass.
                var job:Job? = null //自循环标志
                job = lifecycle.loopCoroutines(1000, isLaunch = false) {
                    pageFinishedLoop(this@CommonWebActivity , job)
                } //循环计时
            }
        }
    }

    /**
     * 接收网页标题并显示到标题栏
     */
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, receivedTitle: String?) {
            super.onReceivedTitle(view, receivedTitle)
            // The page title is used only when titles are not hidden and no fixed title was given.
            if (!hideTitle && title.isEmpty() && receivedTitle != null) {
                var tit = receivedTitle
                // A 14-character title becomes its first 10 characters plus "...", 13 in total; a
                // 10-character title is shown whole.
                if (tit != null && tit.length > 10) {
                    tit = receivedTitle?.substring(0, 10)
                    tit += "..."
                }
                mBind.titleBar.bar.title = tit
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When AgentWeb consumes the key, for example by navigating back inside the page, the
        // activity does not handle it.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // The web view is paused before the activity's own pause runs.
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // The web view is torn down after the activity's own destroy has run.
        super.onDestroy()
        mAgentWeb.webLifeCycle.onDestroy()
    }
}
