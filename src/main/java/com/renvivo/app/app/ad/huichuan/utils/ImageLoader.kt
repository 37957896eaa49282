/*
 * Loads ad images for the HuiChuan views. Images are downloaded and decoded on two background
 * threads, and recent bitmaps are kept in an in-memory cache. Every outcome is posted to the main
 * thread, so callers may touch views in the callbacks.
 */
package com.renvivo.app.app.ad.huichuan.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import android.widget.ImageView
import com.renvivo.app.app.ad.huichuan.HuiChuan
import com.renvivo.app.app.utils.log.ALog
import java.net.URL
import java.util.concurrent.Executors

/**
 * 广告图片加载：后台下载解码，结果回到主线程；已预加载的图片直接取缓存
 */
object ImageLoader {

    private val executor = Executors.newFixedThreadPool(2)

    /**
     * Holds at most 8 bitmaps; each entry counts as one by default, so adding a ninth drops the
     * least recently used.
     */
    private val cache = LruCache<String, Bitmap>(8)

    fun loadImage(url: String?, onSuccess: (Bitmap) -> Unit, onFail: () -> Unit) {
        if (url.isNullOrEmpty()) {
            // Even this immediate failure is posted, so callbacks always run later on the main
            // thread and never inside the call.
            HuiChuan.postOnMainThread({ onFail() })
            return
        }
        cache.get(url)?.let { bitmap ->
            HuiChuan.postOnMainThread({ onSuccess(bitmap) })
            return
        }
        executor.execute {
            val bitmap = try {
                // decodeStream returns null for data it cannot decode, which ends in onFail just
                // like a network error.
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                ALog.eToFile(HuiChuan.TAG, "loadImage fail: $url", e)
                null
            }
            HuiChuan.postOnMainThread({
                if (bitmap != null) {
                    // The cache is written on the main thread, and only after decoding succeeds.
                    cache.put(url, bitmap)
                    onSuccess(bitmap)
                } else {
                    onFail()
                }
            })
        }
    }

    fun loadImage(url: String?, imageView: ImageView, onSuccess: () -> Unit, onFail: () -> Unit) {
        loadImage(url, { bitmap ->
            imageView.setImageBitmap(bitmap)
            onSuccess()
        }, onFail)
    }
}
