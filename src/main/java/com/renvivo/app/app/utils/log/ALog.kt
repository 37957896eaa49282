package com.renvivo.app.app.utils.log

import android.util.Log
import com.renvivo.app.app.ext.logFileDir
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The app's file logger. Each line goes to logcat and is appended, on one background thread, to a
 * file per day under [logFileDir] (for example `2024-05-01.log`). The feedback screen zips that
 * folder and the crash reporter attaches its newest file. Files older than [KEEP_DAYS] days are
 * removed by [init].
 */
object ALog {

    private const val DEFAULT_TAG = "ALog"
    private const val KEEP_DAYS = 7

    private val writer = Executors.newSingleThreadExecutor { r ->
        Thread(r, "ALog").apply { isDaemon = true }
    }

    /**
     * Prepares the log folder and removes day files older than [KEEP_DAYS] days.
     */
    fun init() {
        writer.execute {
            try {
                val dir = File(logFileDir)
                dir.mkdirs()
                val oldest = System.currentTimeMillis() - KEEP_DAYS * 24L * 3600 * 1000
                dir.listFiles()?.filter { it.isFile && it.lastModified() < oldest }?.forEach { it.delete() }
            } catch (e: Exception) {
                Log.e(DEFAULT_TAG, "init failed", e)
            }
        }
    }

    fun dToFile(msg: String?) = dToFile(DEFAULT_TAG, msg)
    fun dToFile(tag: String, msg: String?, tr: Throwable? = null) = log(Log.DEBUG, tag, msg, tr)

    fun iToFile(msg: String?) = iToFile(DEFAULT_TAG, msg)
    fun iToFile(tag: String, msg: String?, tr: Throwable? = null) = log(Log.INFO, tag, msg, tr)

    fun eToFile(msg: String?) = eToFile(DEFAULT_TAG, msg)
    fun eToFile(tag: String, msg: String?, tr: Throwable? = null) = log(Log.ERROR, tag, msg, tr)

    private fun log(priority: Int, tag: String, msg: String?, tr: Throwable?) {
        val text = msg ?: "null"
        try {
            Log.println(priority, tag, if (tr == null) text else text + "\n" + Log.getStackTraceString(tr))
        } catch (_: RuntimeException) {
            // Plain JVM without an Android log: the file below still gets the line.
        }
        val now = Date()
        val level = when (priority) {
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            else -> "E"
        }
        val line = buildString {
            append(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(now))
            append(' ').append(level).append('/').append(tag).append(": ").append(text)
            if (tr != null) {
                val sw = StringWriter()
                tr.printStackTrace(PrintWriter(sw))
                append('\n').append(sw)
            }
            append('\n')
        }
        writer.execute {
            try {
                val dir = File(logFileDir)
                dir.mkdirs()
                val file = File(dir, SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now) + ".log")
                FileWriter(file, true).use { it.write(line) }
            } catch (e: Exception) {
                Log.e(DEFAULT_TAG, "write failed", e)
            }
        }
    }
}
