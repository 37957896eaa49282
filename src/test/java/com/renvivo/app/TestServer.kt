package com.renvivo.app

import com.renvivo.app.app.ad.AdUtils
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.utils.putMmkvObject
import com.renvivo.app.app.utils.putMmkvString
import com.renvivo.app.data.model.bean.ad.AdRule
import com.renvivo.app.data.model.bean.login.LoginUserResponse
import com.renvivo.app.ui.home.HomeActivity
import com.renvivo.base.ext.lifecycle.KtxActivityManger
import com.renvivo.stubs.server.ApiServer
import com.renvivo.stubs.storage.StorageServer
import com.tencent.mmkv.MMKV
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/**
 * The back-end replacement the tests share: ApiService reads its URL (`renvivo.api.url`) once, so
 * one server serves every test; [start] puts its data back as the file has it. Its upload-token
 * calls hand out [storage], the object-storage replacement the TOS and OBS SDKs then talk to.
 */
object TestServer {
    val storage: StorageServer by lazy { StorageServer(Files.createTempDirectory("storage").toFile()).start() }

    val api: ApiServer by lazy {
        ApiServer(File("src/test/resources/api-data.json"), vars = mapOf("storage" to storage.baseUrl)).start()
            .also { System.setProperty("renvivo.api.url", it.baseUrl) }
    }

    /** Also forgets the activities an earlier test left alive (the activity stack lives as long as the test JVM). */
    fun start(): ApiServer = api.also {
        it.reset()
        KtxActivityManger.finishAllActivity()
    }

    /**
     * [start], MMKV emptied, then [account] signed in through the replacement's login call and the session kept
     * as the app's login keeps it (LoginViewModel.saveSession), [change] applied to the user first.
     */
    fun signIn(account: String, change: LoginUserResponse.() -> Unit = {}): LoginUserResponse {
        start()
        MMKV.defaultMMKV().clearAll()
        forgetAdRule()
        val login = runBlocking { apiService.passwordLogin(createParams("account" to account, "password" to "123456")) }
        val user = login.userData!!.apply(change)
        putMmkvString("token", login.token)
        putMmkvString("account_name", account)
        putMmkvObject("userData", user)
        putMmkvString("studentId", user.studentInfo?.studentID.orEmpty())
        putMmkvString("schoolId", user.instInfo?.instID ?: user.studentInfo?.instID.orEmpty())
        appViewModel.userData.value = user
        return user
    }
}

/** Forgets the ad rule AdUtils holds in memory (for the JVM), as a new start of the app does. */
fun forgetAdRule() = AdUtils::class.java.getDeclaredField("mAdRule").run {
    isAccessible = true
    set(null, null)
}

/** The server's ad rule as the app loads it: home's campus tab asks for it, and home is closed again. */
fun loadAdRuleThroughCampus(): AdRule {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
    waitFor { AdUtils.adRule != null }
    home.pause().stop().destroy()
    return AdUtils.adRule!!
}
