package com.renvivo.app.app.ext

import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.Utils
import java.io.File

/*
 * The app's folders. Each one is created when it is first asked for.
 */

private fun dir(parent: File?, name: String): String {
    val dir = File(parent ?: Utils.getApp().filesDir, name)
    if (!dir.exists()) dir.mkdirs()
    return dir.absolutePath
}

/** Day log files written by ALog. */
val logFileDir: String get() = dir(Utils.getApp().filesDir, "log")

@JvmName("logFileDirPath")
fun getLogFileDir(): String = logFileDir

/** Where the feedback screen puts the zip of [logFileDir] before uploading it. */
fun getLogZipFileDir(): String = dir(Utils.getApp().cacheDir, "logZip")

/** Downloaded installers (the lottery app download). */
val apkDownloadDir: String get() = dir(Utils.getApp().externalCacheDir ?: Utils.getApp().cacheDir, "apk")

/** Compressed or copied media of moments being published. */
val momentCacheDir: String get() = dir(Utils.getApp().cacheDir, "moment")

/** Cover images cached by the baby-online camera list. */
fun getBabyOnlineCoverCachePath(fileName: String): String =
    dir(Utils.getApp().cacheDir, "babyOnlineCover") + File.separator + fileName

/** Cloud-disk files downloaded for opening. */
fun getCacheDownloadDir(): String = dir(Utils.getApp().cacheDir, "download")

/** Checkpoint and temporary files of cloud-disk transfers. */
fun getCloudCacheDir(): String = dir(Utils.getApp().cacheDir, "cloud")

/** The launch-screen picture the home screen downloads; logging out deletes it. */
fun getLaunchScreenFile(): File = File(dir(Utils.getApp().filesDir, "launch"), "launch_screen.jpg")

/**
 * The suffix of a path with its dot, for example ".mp4"; empty when the name has none.
 */
fun String.getFileSuffix(): String {
    val name = substringAfterLast('/')
    val dot = name.lastIndexOf('.')
    return if (dot >= 0) name.substring(dot) else ""
}

@JvmName("fileSuffixOf")
fun getFileSuffix(path: String?): String = path?.getFileSuffix() ?: ""

/**
 * The MIME type for a file path by its suffix; the any-type wildcard when unknown.
 */
fun getMimeType(path: String?): String {
    val ext = getFileSuffix(path).removePrefix(".").lowercase()
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "*/*"
}

/** A byte count as a short size text, for example "1.5MB". */
fun Long.byte2FitMemorySize(): String = ConvertUtils.byte2FitMemorySize(this, 1)
