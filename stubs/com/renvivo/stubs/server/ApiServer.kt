// Stand-in for the app's back end (the server behind ApiService): a small working replacement on 127.0.0.1, data from a JSON file, kept in memory.
package com.renvivo.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Serves ApiService's paths (see [ApiRoutes]) on 127.0.0.1:[port] (0 = a free port). The data file
 * is one JSON object: each array is a table of rows (`moments`, `cameras`, `cloudSources`, ...),
 * each object a single record (`adRule`, `cameraConfig`, ...). `${name}` in the file is replaced
 * by [vars] and by `${self}`, this server's own URL (`${storage}`, the object-storage
 * replacement's URL, falls back to it). Writes change the tables in memory only.
 */
class ApiServer(dataFile: File, port: Int = 0, vars: Map<String, String> = emptyMap()) : Closeable {

    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val port: Int get() = http.address.port

    /** The URL to give ApiService (the system property `renvivo.api.url`). */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    internal lateinit var data: JsonObject
    internal val sessions = HashMap<String, Session>()
    private val routes = ApiRoutes(this).routes
    private val text: String

    init {
        var text = dataFile.readText()
        val self = baseUrl.trimEnd('/')
        (mapOf("storage" to self) + vars + ("self" to self)).forEach { (k, v) -> text = text.replace("\${$k}", v) }
        this.text = text
        reset()
        http.createContext("/") { ex -> synchronized(this) { serve(ex) } }
    }

    /** Puts the data back as the file has it (tests share one server, as ApiService reads its URL once). */
    @Synchronized
    fun reset() {
        data = JsonParser.parseString(text).asJsonObject
        sessions.clear()
        // A user row with a token starts signed in, so a run can open screens behind the session.
        table("users").forEach { u -> u.str("token")?.let { sessions[it] = Session(u.asJsonObject) } }
    }

    fun start(): ApiServer = apply { http.start() }

    override fun close() = http.stop(0)

    /** The rows of a table (created empty when the file has none). */
    internal fun table(name: String): JsonArray =
        data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }

    /** A single record of the file (an empty object when it has none). */
    internal fun record(name: String): JsonObject = data.getAsJsonObject(name) ?: JsonObject()

    private fun serve(ex: HttpExchange) {
        val (status, body, type) = try {
            val path = ex.requestURI.rawPath.trim('/')
            val segments = path.split('/').map { decode(it) }
            val route = routes.firstOrNull { it.method == ex.requestMethod && it.matches(segments) }
                ?: throw ApiError(404, 404, "no such path: ${ex.requestMethod} /$path")
            val call = Call(ex, route.vars(segments), readParams(ex), sessions[ex.requestHeaders.getFirst("Authorization")])
            if (route.auth && call.session == null) throw ApiError(401, 401, "登录已过期，请重新登录")
            when (val result = route.handler(call)) {
                is Html -> Triple(200, result.text.toByteArray(), "text/html; charset=utf-8")
                is Image -> Triple(200, result.png, "image/png")
                else -> Triple(200, GSON.toJson(result ?: JsonObject()).toByteArray(), JSON)
            }
        } catch (e: ApiError) {
            Triple(e.status, GSON.toJson(JsonObject().apply { addProperty("code", e.code); addProperty("msg", e.message) }).toByteArray(), JSON)
        } catch (e: Exception) {
            Triple(500, GSON.toJson(JsonObject().apply { addProperty("code", 500); addProperty("msg", e.toString()) }).toByteArray(), JSON)
        }
        val bytes = body
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** Query, form and JSON body parameters, merged into one object (the body wins). */
    private fun readParams(ex: HttpExchange): JsonObject {
        val params = JsonObject()
        ex.requestURI.rawQuery?.let { parseForm(it, params) }
        val body = ex.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        if (body.isNotBlank()) {
            if (ex.requestHeaders.getFirst("Content-Type").orEmpty().contains("json")) {
                JsonParser.parseString(body).takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
                    ?.forEach { (k, v) -> params.add(k, v) }
            } else {
                parseForm(body, params)
            }
        }
        return params
    }

    private fun parseForm(text: String, into: JsonObject) = text.split('&').filter { it.isNotEmpty() }.forEach {
        val i = it.indexOf('=')
        if (i < 0) into.addProperty(decode(it), "") else into.addProperty(decode(it.substring(0, i)), decode(it.substring(i + 1)))
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    companion object {
        internal val GSON: Gson = Gson()
        private const val JSON = "application/json; charset=utf-8"

        /** Starts a server from the command line: `ApiServer <data.json> [port] [name=value ...]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val vars = args.drop(2).associate { it.substringBefore('=') to it.substringAfter('=') }
            val server = ApiServer(File(args[0]), args.getOrNull(1)?.toInt() ?: 0, vars).start()
            println("ApiServer ${server.baseUrl}")
        }
    }
}

/** A signed-in user and the school or child the session is on. */
internal class Session(val user: JsonObject) {
    var instId: String? = null
    var studentId: String? = null
    var pushCid: String? = null
    var privateCloud = false
}

/** An answer other than 2xx: [status] on the wire, [code] in the body as ApiResponseError reads it. */
internal class ApiError(val status: Int, val code: Int, msg: String) : Exception(msg)

/** A page answered as HTML rather than JSON. */
internal class Html(val text: String)

/** A picture answer (PNG bytes). */
internal class Image(val png: ByteArray)

/** One request: its path variables, its parameters (query, form or JSON body) and its session. */
internal class Call(val exchange: HttpExchange, val path: Map<String, String>, val params: JsonObject, val session: Session?) {
    fun param(name: String): String? = params.str(name)
    fun need(name: String): String = param(name)?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, 400, "缺少参数 $name")
    fun int(name: String, default: Int): Int = param(name)?.toIntOrNull() ?: default
    val user: JsonObject get() = session?.user ?: throw ApiError(401, 401, "登录已过期，请重新登录")
}

/** A path such as `api/moments/{momentId}`; [auth] false for the calls made before signing in. */
internal class Route(val method: String, pattern: String, val auth: Boolean, val handler: (Call) -> Any?) {
    private val parts = pattern.split('/')

    fun matches(segments: List<String>): Boolean =
        if (parts.last() == "**") segments.size >= parts.size && fixedMatch(segments, parts.size - 1)
        else segments.size == parts.size && fixedMatch(segments, parts.size)

    private fun fixedMatch(segments: List<String>, n: Int) =
        (0 until n).all { parts[it].startsWith("{") || parts[it] == segments[it] }

    fun vars(segments: List<String>): Map<String, String> =
        parts.indices.filter { parts[it].startsWith("{") }.associate { parts[it].trim('{', '}') to segments[it] }
}

// ---- JSON helpers -------------------------------------------------------------------------------

/** The text of a field (numbers and booleans as written), or null when absent or null. */
internal fun JsonElement.str(name: String): String? =
    (this as? JsonObject)?.get(name)?.takeIf { it.isJsonPrimitive }?.asString

internal fun JsonObject.long(name: String): Long = str(name)?.toDoubleOrNull()?.toLong() ?: 0L

internal fun JsonArray.rows(): List<JsonObject> = mapNotNull { it as? JsonObject }

internal fun jsonOf(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (k, v) -> add(k, toJson(v)) }
}

internal fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Collection<*> -> JsonArray().apply { v.forEach { add(toJson(it)) } }
    else -> ApiServer.GSON.toJsonTree(v)
}
