// Stand-in for the object storage behind the TOS and OBS SDKs: a small working replacement on 127.0.0.1, bytes kept in a folder.
package com.renvivo.stubs.storage

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Serves the object calls that the Volcengine TOS and Huawei OBS Java SDKs make against a path-style
 * endpoint (`http://127.0.0.1:<port>/<bucket>/<key>`): put, multipart upload (initiate, upload part,
 * complete, abort), head, get (ranged too) and delete. An object is the file `<root>/<bucket>/<key>`.
 * TOS calls (`x-tos-*` headers) are answered in JSON, OBS calls (`x-amz-*` / `x-obs-*`) in XML.
 * A plain GET with no credentials is a signed-URL download. When [acceptedToken] is set, a call
 * carrying another security token is refused with 403 AccessDenied, as an expired STS token is.
 */
class StorageServer(val root: File, port: Int = 0) : Closeable {

    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val uploads = HashMap<String, Pair<String, String>>()

    @Volatile
    var acceptedToken: String? = null

    /** A pause before each part is stored, to watch a transfer while it runs. */
    @Volatile
    var partDelayMillis: Long = 0

    val port: Int get() = http.address.port

    /** The endpoint the token calls hand out (the back end's `${storage}` variable). */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    init {
        root.mkdirs()
        http.createContext("/") { ex -> serve(ex) }
        http.executor = java.util.concurrent.Executors.newFixedThreadPool(8)
    }

    fun start(): StorageServer = apply { http.start() }

    override fun close() = http.stop(0)

    /** The stored object, or null when there is none. */
    fun file(bucket: String, key: String): File? = File(root, "$bucket/$key").takeIf { it.isFile }

    private fun serve(ex: HttpExchange) {
        val tos = ex.requestHeaders.keys.any { it.lowercase().startsWith("x-tos-") }
        try {
            val path = URLDecoder.decode(ex.requestURI.rawPath.replace("+", "%2B"), "UTF-8").trimStart('/')
            val bucket = path.substringBefore('/')
            val key = path.substringAfter('/', "")
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            val token = ex.requestHeaders.entries.firstOrNull { it.key.lowercase().endsWith("-security-token") }?.value?.firstOrNull()
            if (acceptedToken != null && token != null && token != acceptedToken) {
                throw StorageError(403, "AccessDenied", "The security token is invalid or expired.")
            }
            if (bucket.isEmpty()) throw StorageError(400, "InvalidBucketName", "no bucket")
            when (ex.requestMethod) {
                "POST" -> when {
                    "uploads" in query -> initiate(ex, tos, bucket, key)
                    "uploadId" in query -> complete(ex, tos, bucket, key, query.getValue("uploadId"))
                    else -> throw StorageError(405, "MethodNotAllowed", "unsupported POST")
                }
                "PUT" -> if ("uploadId" in query) uploadPart(ex, query) else putObject(ex, bucket, key)
                "HEAD" -> getObject(ex, bucket, key, headOnly = true)
                "GET" -> getObject(ex, bucket, key, headOnly = false)
                "DELETE" -> {
                    if ("uploadId" in query) partsDir(query.getValue("uploadId")).deleteRecursively()
                    else File(root, "$bucket/$key").delete()
                    send(ex, 204, null)
                }
                else -> throw StorageError(405, "MethodNotAllowed", "unsupported ${ex.requestMethod}")
            }
        } catch (e: StorageError) {
            val body = if (tos) {
                """{"Code":"${e.code}","Message":"${e.message}","RequestId":"${UUID.randomUUID()}"}"""
            } else {
                """<?xml version="1.0" encoding="UTF-8"?><Error><Code>${e.code}</Code><Message>${e.message}</Message><RequestId>${UUID.randomUUID()}</RequestId></Error>"""
            }
            send(ex, e.status, body.toByteArray(), if (tos) JSON else XML)
        } catch (e: Exception) {
            e.printStackTrace()
            send(ex, 500, e.toString().toByteArray(), "text/plain")
        }
    }

    private fun initiate(ex: HttpExchange, tos: Boolean, bucket: String, key: String) {
        ex.requestBody.use { it.readBytes() }
        val id = UUID.randomUUID().toString().replace("-", "")
        synchronized(uploads) { uploads[id] = bucket to key }
        partsDir(id).mkdirs()
        val body = if (tos) {
            """{"Bucket":"$bucket","Key":"${json(key)}","UploadId":"$id"}"""
        } else {
            """<?xml version="1.0" encoding="UTF-8"?><InitiateMultipartUploadResult xmlns="$S3"><Bucket>$bucket</Bucket><Key>${xml(key)}</Key><UploadId>$id</UploadId></InitiateMultipartUploadResult>"""
        }
        send(ex, 200, body.toByteArray(), if (tos) JSON else XML)
    }

    private fun uploadPart(ex: HttpExchange, query: Map<String, String>) {
        val id = query.getValue("uploadId")
        val dir = partsDir(id).takeIf { it.isDirectory } ?: throw StorageError(404, "NoSuchUpload", "no such upload")
        val number = query["partNumber"]?.toIntOrNull() ?: throw StorageError(400, "InvalidArgument", "partNumber")
        val bytes = ex.requestBody.use { it.readBytes() }
        if (partDelayMillis > 0) Thread.sleep(partDelayMillis)
        File(dir, "$number").writeBytes(bytes)
        ex.responseHeaders.set("ETag", "\"${md5(bytes)}\"")
        ex.responseHeaders.set(CRC, crc64(bytes))
        send(ex, 200, null)
    }

    /** Joins the parts in part-number order into the object. */
    private fun complete(ex: HttpExchange, tos: Boolean, bucket: String, key: String, id: String) {
        ex.requestBody.use { it.readBytes() }
        val dir = partsDir(id).takeIf { it.isDirectory } ?: throw StorageError(404, "NoSuchUpload", "no such upload")
        val target = File(root, "$bucket/$key").apply { parentFile.mkdirs() }
        val parts = dir.listFiles().orEmpty().sortedBy { it.name.toInt() }
        target.outputStream().use { out -> parts.forEach { p -> p.inputStream().use { it.copyTo(out) } } }
        dir.deleteRecursively()
        synchronized(uploads) { uploads.remove(id) }
        val etag = "\"${md5(target.readBytes())}-${parts.size}\""
        ex.responseHeaders.set("ETag", etag)
        ex.responseHeaders.set(CRC, crc64(target.readBytes()))
        val location = "$baseUrl/$bucket/$key"
        val body = if (tos) {
            """{"Bucket":"$bucket","Key":"${json(key)}","ETag":${json(etag).let { "\"$it\"" }},"Location":"${json(location)}"}"""
        } else {
            """<?xml version="1.0" encoding="UTF-8"?><CompleteMultipartUploadResult xmlns="$S3"><Location>${xml(location)}</Location><Bucket>$bucket</Bucket><Key>${xml(key)}</Key><ETag>${xml(etag)}</ETag></CompleteMultipartUploadResult>"""
        }
        send(ex, 200, body.toByteArray(), if (tos) JSON else XML)
    }

    private fun putObject(ex: HttpExchange, bucket: String, key: String) {
        val bytes = ex.requestBody.use { it.readBytes() }
        File(root, "$bucket/$key").apply { parentFile.mkdirs() }.writeBytes(bytes)
        ex.responseHeaders.set("ETag", "\"${md5(bytes)}\"")
        ex.responseHeaders.set(CRC, crc64(bytes))
        send(ex, 200, null)
    }

    private fun getObject(ex: HttpExchange, bucket: String, key: String, headOnly: Boolean) {
        val file = file(bucket, key) ?: throw StorageError(404, "NoSuchKey", "The specified key does not exist.")
        val length = file.length()
        var from = 0L
        var to = length - 1
        val range = ex.requestHeaders.getFirst("Range")
        if (range != null && range.startsWith("bytes=")) {
            val (a, b) = range.removePrefix("bytes=").split('-', limit = 2)
            if (a.isEmpty()) from = (length - b.toLong()).coerceAtLeast(0) else {
                from = a.toLong()
                if (b.isNotEmpty()) to = minOf(b.toLong(), length - 1)
            }
            if (from > to || from >= length) throw StorageError(416, "InvalidRange", "The requested range is not satisfiable")
        }
        val partial = range != null
        val h = ex.responseHeaders
        h.set("Content-Type", "application/octet-stream")
        h.set("ETag", "\"${md5(file.readBytes())}\"")
        h.set("Last-Modified", httpDate(file.lastModified()))
        h.set("Accept-Ranges", "bytes")
        h.set(CRC, crc64(file.readBytes()))
        if (partial) h.set("Content-Range", "bytes $from-$to/$length")
        val count = to - from + 1
        if (headOnly) {
            h.set("Content-Length", count.toString())
            ex.sendResponseHeaders(if (partial) 206 else 200, -1)
            ex.close()
            return
        }
        ex.sendResponseHeaders(if (partial) 206 else 200, count)
        ex.responseBody.use { out ->
            file.inputStream().use { input ->
                input.skip(from)
                val buffer = ByteArray(64 * 1024)
                var left = count
                while (left > 0) {
                    val n = input.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    left -= n
                }
            }
        }
    }

    private fun partsDir(id: String) = File(root, ".uploads/$id")

    private fun send(ex: HttpExchange, status: Int, body: ByteArray?, type: String? = null) {
        if (System.getProperty("storage.debug") != null) println("storage: ${ex.requestMethod} ${ex.requestURI} -> $status")
        runCatching { ex.requestBody.use { it.readBytes() } }
        type?.let { ex.responseHeaders.set("Content-Type", it) }
        ex.responseHeaders.set("x-tos-request-id", UUID.randomUUID().toString())
        ex.responseHeaders.set("x-obs-request-id", UUID.randomUUID().toString())
        if (body == null || body.isEmpty()) {
            ex.sendResponseHeaders(status, -1)
        } else {
            ex.sendResponseHeaders(status, body.size.toLong())
            ex.responseBody.write(body)
        }
        ex.close()
    }

    private class StorageError(val status: Int, val code: String, msg: String) : Exception(msg)

    companion object {
        private const val JSON = "application/json"
        private const val XML = "application/xml"
        private const val S3 = "http://s3.amazonaws.com/doc/2006-03-01/"

        private const val CRC = "x-tos-hash-crc64ecma"

        private val CRC_TABLE = LongArray(256) { n ->
            var c = n.toLong()
            repeat(8) { c = if (c and 1L != 0L) (c ushr 1) xor -0x3693a86a2878f0beL else c ushr 1 }
            c
        }

        /** CRC-64/ECMA-182 (reflected, as TOS checks it) as an unsigned decimal. */
        private fun crc64(bytes: ByteArray): String {
            var crc = -1L
            for (b in bytes) crc = CRC_TABLE[((crc xor b.toLong()) and 0xff).toInt()] xor (crc ushr 8)
            return java.lang.Long.toUnsignedString(crc.inv())
        }

        private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

        private fun json(s: String) = s.replace("\\", "\\\\").replace("\"", "\\\"")

        private fun xml(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

        private fun httpDate(millis: Long) = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date(millis))

        /** Starts a server from the command line: `StorageServer <folder> [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StorageServer(File(args[0]), args.getOrNull(1)?.toInt() ?: 0).start()
            println("StorageServer ${server.baseUrl}")
        }
    }
}
