/*
 * Streams an HTTP response through OkHttp into a temporary file, renames it into place and reports
 * each stage to the listener on the main thread. downLoad runs on the IO dispatcher and suspends
 * at every report until the main thread has run it. So the listener hears prepare, then progress,
 * then success or error, in that order and before downLoad returns.
 */
package com.renvivo.app.app.download

import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Downloads a URL into a file over HTTP, reporting to an [OnDownLoadResult] on the main thread. */
object DownLoadManager {

    private val client by lazy {
        OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    }

    /**
     * Saves [url] as [dir]/[fileName] (written to a .tmp file first). Unless [reDownload], a file
     * already there is answered at once as the download.
     */
    suspend fun downLoad(tag: String, url: String, dir: String, fileName: String, reDownload: Boolean, listener: OnDownLoadResult) =
        withContext(Dispatchers.IO) {
            val target = File(dir, fileName)
            // An empty file there is not trusted and is downloaded again. A cache hit reports its
            // own length as the size, with no prepare or progress.
            if (!reDownload && target.isFile && target.length() > 0) {
                onMain { listener.onDownLoadSuccess(tag, target.absolutePath, target.length()) }
                return@withContext
            }
            onMain { listener.onDownLoadPrepare(tag) }
            // Bytes go to the .tmp file so a partial download never sits under the target name;
            // the catch deletes it on any failure.
            val temp = File(dir, "$fileName.tmp")
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code} for $url")
                    val body = response.body ?: throw java.io.IOException("empty body for $url")
                    val count = body.contentLength()
                    var read = 0L
                    var lastProgress = -1
                    target.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        temp.outputStream().use { output ->
                            val buffer = ByteArray(64 * 1024)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                read += n
                                // Progress is a whole percent and is reported only when it
                                // changes: count 1000 and read 640 give 64. With an unknown length
                                // (contentLength −1) progress stays 0 and is reported once.
                                val progress = if (count > 0) (read * 100 / count).toInt() else 0
                                if (progress != lastProgress) {
                                    lastProgress = progress
                                    onMain { listener.onUpdate(tag, progress, read, count, false) }
                                }
                            }
                        }
                    }
                    // A failed rename becomes an exception, so the catch reports an error instead
                    // of success.
                    if (!temp.renameTo(target)) throw java.io.IOException("cannot write $target")
                    onMain {
                        // The final update always says 100 and done, even when the length was
                        // unknown.
                        listener.onUpdate(tag, 100, read, count, true)
                        listener.onDownLoadSuccess(tag, target.absolutePath, read)
                    }
                }
            } catch (e: Exception) {
                temp.delete()
                onMain { listener.onDownLoadError(tag, e) }
            }
        }

    private suspend fun onMain(block: () -> Unit) = withContext(Dispatchers.Main) { block() }
}
