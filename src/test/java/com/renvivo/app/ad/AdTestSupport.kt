package com.renvivo.app.ad

import android.os.Looper
import android.util.Base64
import com.renvivo.app.app.network.ApiService
import com.renvivo.base.appContext
import com.renvivo.stubs.server.ApiServer
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** A 2x2 PNG the HuiChuan ads load as their image. */
fun testImageUrl(): String {
    val png = File.createTempFile("hc-ad", ".png")
    png.writeBytes(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==", Base64.DEFAULT))
    return png.toURI().toString()
}

/**
 * The back-end replacement the ad tests share (apiService keeps the first base URL it is given):
 * the ad rule of the tests and HuiChuan ads on two slots.
 */
val adTestServer: ApiServer by lazy {
    val img = testImageUrl()
    val data = File.createTempFile("api", ".json").apply {
        writeText("""{"hcAds": [
            {"slotId": "hc-splash", "adStyle": "image_vertical", "adContent": {"title": "亲子阅读季", "imgs": ["$img"]}},
            {"slotId": "hc-image", "adStyle": "image_horizontal", "adContent": {"title": "插屏", "imgs": ["$img"]}}]}""")
    }
    ApiServer(data).start().also { ApiService.setDomain(it.baseUrl) }
}

/** MMKV and the base module's app context ready, and ApiService pointed at [adTestServer]. */
fun startAdTestServer(): ApiServer {
    appContext = RuntimeEnvironment.getApplication()
    MMKV.initialize(RuntimeEnvironment.getApplication())
    return adTestServer
}

/** Runs the main looper until [condition] holds (real threads answer meanwhile), at most 10 s. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(condition())
}

fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
