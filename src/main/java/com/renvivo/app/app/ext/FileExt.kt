package com.renvivo.app.app.ext

import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.ConvertUtils
import java.io.File

/*
 * The app's folders. Each one is created when it is first asked for.
 */

private fun dir(parent: File?, name: String): String {
    val dir = File(parent ?: appCtx.filesDir, name)
    if (!dir.exists()) dir.mkdirs()
    return dir.absolutePath
}

/** Day log files written by ALog. */
val logFileDir: String get() = dir(appCtx.filesDir, "log")

@JvmName("logFileDirPath")
fun getLogFileDir(): String = logFileDir

/** Where the feedback screen puts the zip of [logFileDir] before uploading it. */
fun getLogZipFileDir(): String = dir(appCtx.cacheDir, "logZip")

/** Downloaded installers (the lottery app download). */
val apkDownloadDir: String get() = dir(appCtx.externalCacheDir ?: appCtx.cacheDir, "apk")

/** Compressed or copied media of moments being published. */
val momentCacheDir: String get() = dir(appCtx.cacheDir, "moment")

/** Cover images cached by the baby-online camera list. */
fun getBabyOnlineCoverCachePath(fileName: String): String =
    dir(appCtx.cacheDir, "babyOnlineCover") + File.separator + fileName

/** Cloud-disk files downloaded for opening. */
fun getCacheDownloadDir(): String = dir(appCtx.cacheDir, "download")

/** Checkpoint and temporary files of cloud-disk transfers. */
fun getCloudCacheDir(): String = dir(appCtx.cacheDir, "cloud")

/** The launch-screen picture the home screen downloads; logging out deletes it. */
fun getLaunchScreenFile(): File = File(dir(appCtx.filesDir, "launch"), "launch_screen.jpg")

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
