// Stand-in for the app's back end (the server behind ApiService): the handlers of ApiService's paths, over ApiServer's tables.
package com.renvivo.stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * One route per ApiService path. Lists answer `{"data": [...], "total": n}` (BaseResult), filtered
 * by the parameters that name a field of the rows and paged by `page`/`pageSize`; single records
 * answer the object itself. Epoch times in seconds.
 */
internal class ApiRoutes(private val server: ApiServer) {

    private var lastId = 0

    val routes: List<Route> = listOf(
        // account and session
        Route("POST", "api/auth/sms-code", false) { c ->
            insert("smsCodes", jsonOf("mobile" to c.need("mobile"), "scene" to c.param("scene"), "time" to now()))
            JsonObject()
        },
        Route("POST", "api/auth/login", false) { c ->
            signIn(users().firstOrNull { it.str("account") == c.need("account") && it.str("password") == c.need("password") }
                ?: throw ApiError(400, 1001, "账号或密码错误"))
        },
        Route("POST", "api/auth/sms-login", false) { c -> checkCode(c); signIn(userByMobile(c.need("mobile"))) },
        Route("POST", "api/auth/password", false) { c ->
            checkCode(c)
            userByMobile(c.need("mobile")).addProperty("password", c.need("password"))
            JsonObject()
        },
        Route("POST", "api/auth/wx-login", false) { c ->
            signIn(users().firstOrNull { it.str("wxCode") == c.need("code") } ?: throw ApiError(404, 404, "该微信未绑定账号"))
        },
        Route("POST", "api/auth/bind-phone", false) { c ->
            checkCode(c)
            val user = userByMobile(c.need("mobile"))
            val openid = c.need("openid")
            if (user.str("openid").let { it != null && it != openid }) throw ApiError(409, 409, "该手机号已绑定其他微信")
            user.addProperty("openid", openid)
            signIn(user)
        },
        Route("GET", "api/auth/schools", true) { c -> choices(c.user) },
        Route("POST", "api/auth/choice", true) { c -> teacherSession(c.session!!, c.need("instId")) },
        Route("POST", "api/auth/choice-parent", true) { c -> parentSession(c.session!!, c.need("studentId")) },
        Route("POST", "api/push/cid", true) { c -> c.session!!.pushCid = c.need("cid"); JsonObject() },

        // people
        Route("GET", "api/parents/{parentId}", true) { c -> find("parents", "parentId", c.path["parentId"]) },
        Route("GET", "api/students/{studentId}", true) { c -> find("students", "studentId", c.path["studentId"]) },
        Route("GET", "api/students/{studentId}/teachers", true) { c ->
            val classId = find("students", "studentId", c.path["studentId"]).str("classId")
            list(server.table("staff").rows().filter { st -> st.getAsJsonArray("classIds")?.any { it.asString == classId } == true })
        },
        Route("GET", "api/teachers/{staffId}", true) { c -> find("staff", "staffId", c.path["staffId"]) },
        Route("GET", "api/teachers", true) { _ -> list(server.table("staff").rows()) },
        Route("GET", "api/classes", true) { _ -> list(server.table("classes").rows()) },
        Route("GET", "api/students", true) { c -> list(filter("students", c, "classId")) },

        // home, points and services
        Route("GET", "api/workbench/parent", true) { _ -> list(server.table("modules").rows()) },
        Route("GET", "api/operational-activities", true) { c -> list(filter("operationalActivities", c, "type")) },
        Route("GET", "api/friends-of-week", true) { _ -> server.record("friendsOfWeek") },
        Route("GET", "api/app/launch-screen", false) { _ -> server.record("launchScreen") },
        Route("GET", "api/app/version", false) { c -> versionUpdate(c) },
        Route("GET", "api/points", true) { c -> jsonOf("totalPointUser" to c.user.long("points")) },
        Route("GET", "api/points/rank-week", true) { _ -> JsonArray().apply { server.table("pointRank").rows().sortedByDescending { it.long("points") }.forEach(::add) } },
        Route("POST", "api/points/report", true) { c ->
            val task = find("pointTasks", "taskId", c.need("taskId"))
            c.user.addProperty("points", c.user.long("points") + task.long("points"))
            JsonPrimitive(task.long("points"))
        },
        Route("GET", "api/services/status", true) { c -> serviceStatus(filter("services", c, "projectType", "studentId", "parentId")) },
        Route("GET", "api/services/school-status", true) { c -> serviceStatus(filter("schoolServices", c, "projectType")) },
        Route("GET", "api/growth/service", true) { _ -> server.record("growthService") },
        Route("GET", "api/campus/audit", true) { _ -> server.record("campusAudit") },
        Route("GET", "api/messages/unread-count", true) { _ -> JsonPrimitive(server.table("messages").rows().count { it.str("read") != "true" }) },

        // feedback
        Route("GET", "api/feedback", true) { c ->
            page(server.table("feedback").rows().filter { it.str("account") == c.user.str("account") }.sortedByDescending { it.long("createTime") }, c)
        },
        Route("GET", "api/feedback/{id}", true) { c -> find("feedback", "id", c.path["id"]) },
        Route("POST", "api/feedback", true) { c ->
            insert("feedback", jsonOf("id" to newId("fb"), "content" to c.need("content"), "images" to c.params.get("images"),
                "logUrl" to c.param("logUrl"), "createTime" to now(), "status" to 0, "account" to c.user.str("account")))
        },

        // moments
        Route("GET", "api/moments", true) { c -> momentPage(c) },
        Route("GET", "api/moments/{momentId}", true) { c ->
            server.table("moments").rows().firstOrNull { it.str("momentId") == c.path["momentId"] } ?: throw ApiError(404, -2, "该动态已被删除")
        },
        Route("POST", "api/moments", true) { c -> publishMoment(c) },
        Route("POST", "api/moments/{momentId}/like", true) { c ->
            val m = find("moments", "momentId", c.path["momentId"])
            val like = c.int("isLike", 1)
            if (like != (m.str("isLike")?.toIntOrNull() ?: 0)) m.addProperty("likeCount", maxOf(0, m.long("likeCount") + if (like == 1) 1 else -1))
            m.apply { addProperty("isLike", like) }
        },
        Route("POST", "api/moments/{momentId}/collect", true) { c ->
            find("moments", "momentId", c.path["momentId"]).apply { addProperty("isCollect", c.int("isCollect", 1)) }
        },
        Route("DELETE", "api/moments/{momentId}", true) { c -> remove("moments", "momentId", c.path["momentId"]) },
        Route("GET", "api/moment-tags", true) { _ -> list(server.table("momentTags").rows()) },
        Route("GET", "api/text-templates", true) { _ -> list(server.table("textTemplates").rows()) },

        // storage tokens (valid for an hour from each call)
        Route("GET", "api/storage/volcengine-token", true) { c -> token("volcengineToken", c) },
        Route("GET", "api/storage/obs-token", true) { c -> token("obsToken", c) },

        // baby online
        Route("GET", "api/babyonline/cameras", true) { c -> cameraClasses(c) },
        Route("GET", "api/babyonline/config", true) { _ -> server.record("cameraConfig") },
        Route("POST", "api/babyonline/heartbeat", true) { _ -> JsonObject() },
        Route("GET", "api/babyonline/access-time", true) { c -> jsonOf("serverTime" to now(), "accessList" to cameras(c)) },
        Route("GET", "api/babyonline/camera-status", true) { c -> jsonOf("serverTime" to now(), "cameras" to cameras(c)) },
        Route("GET", "api/babyonline/cameras/{liveId}/play-url", true) { c ->
            val cam = find("cameras", "liveId", c.path["liveId"])
            jsonOf("liveId" to cam.str("liveId"), "onlineStatus" to if (cam.str("online") == "true") 1 else 0,
                "rtmpUrl" to cam.str("rtmpUrl"), "hlsUrl" to cam.str("hlsUrl"), "cameraInfo" to cam)
        },
        Route("POST", "api/babyonline/watch-report", true) { c ->
            val cam = find("cameras", "liveId", c.need("liveId"))
            cam.addProperty("watchNum", maxOf(0, cam.long("watchNum") + if (c.int("status", 1) == 1) 1 else -1))
            JsonObject()
        },
        Route("POST", "api/babyonline/watch-records", true) { c -> watchRecord(c) },
        Route("GET", "api/babyonline/watch-records", true) { c -> watchRecords(c) },
        Route("GET", "api/babyonline/cameras/{liveId}/playback-url", true) { c ->
            val at = c.need("startTime").toLong()
            playbacks(c.path["liveId"]).firstOrNull { it.long("startTime") <= at && at < it.long("endTime") } ?: JsonObject()
        },
        Route("GET", "api/babyonline/cameras/{liveId}/playbacks", true) { c ->
            val from = c.need("startTime").toLong()
            val to = c.need("endTime").toLong()
            list(playbacks(c.path["liveId"]).filter { it.long("endTime") > from && it.long("startTime") < to })
        },
        Route("POST", "api/babyonline/private-login", true) { c -> c.session!!.privateCloud = true; JsonObject() },
        Route("POST", "api/babyonline/private-logout", true) { c -> c.session!!.privateCloud = false; JsonObject() },
        Route("GET", "api/babyonline/private-cameras", true) { _ -> list(server.table("cameras").rows().filter { it.str("platform") == "3" }) },
        Route("POST", "api/babyonline/private-cameras/{liveId}/start", true) { c ->
            if (!c.session!!.privateCloud) throw ApiError(403, 403, "请先登录私有云")
            find("cameras", "liveId", c.path["liveId"]).apply { addProperty("online", true) }
        },
        Route("POST", "api/babyonline/private-cameras/{liveId}/stop", true) { c ->
            find("cameras", "liveId", c.path["liveId"]).addProperty("online", false)
            JsonObject()
        },

        // cloud disk: type 1 = my space, 2 = the school's database
        Route("GET", "api/cloud/capacity", true) { _ -> capacity() },
        Route("GET", "api/cloud/departments", true) { _ -> server.record("departmentTree") },
        Route("GET", "api/cloud/sources", true) { c ->
            val parent = c.param("parentId")?.takeIf { it.isNotEmpty() } ?: "0"
            val keyword = c.param("keyword").orEmpty()
            list(sources().filter { row ->
                (c.param("type") == null || row.str("type") == c.param("type")) &&
                    (if (keyword.isEmpty()) row.str("parentId") == parent else row.str("name").orEmpty().contains(keyword))
            }.sortedWith(compareByDescending<JsonObject> { it.str("isFolder") == "1" }.thenByDescending { it.str("updateTime") }))
        },
        Route("GET", "api/cloud/sources/{sourceId}", true) { c -> folderInfo(find("cloudSources", "sourceId", c.path["sourceId"])) },
        Route("POST", "api/cloud/folders", true) { c ->
            val row = addSource(c, jsonOf("isFolder" to 1))
            jsonOf("sourceId" to row.str("sourceId"), "name" to row.str("name"))
        },
        Route("POST", "api/cloud/files", true) { c ->
            val file = jsonOf("fileId" to newId("file"), "key" to c.need("key"), "thumb" to c.param("thumb").orEmpty(),
                "size" to (c.param("size")?.toLongOrNull() ?: 0L), "ext" to c.param("ext").orEmpty(), "originName" to c.need("name"))
            addSource(c, jsonOf("isFolder" to 0, "file" to file, "signUrl" to c.param("url")))
        },
        Route("PUT", "api/cloud/sources/{sourceId}/name", true) { c ->
            find("cloudSources", "sourceId", c.path["sourceId"]).apply { addProperty("name", c.need("name")); addProperty("updateTime", nowText()) }
        },
        Route("PUT", "api/cloud/sources/{sourceId}/visible", true) { c ->
            find("cloudSources", "sourceId", c.path["sourceId"]).apply {
                add("authDeptId", c.params.get("authDeptId") ?: JsonArray())
                add("authStaffId", c.params.get("authStaffId") ?: JsonArray())
            }
        },
        Route("POST", "api/cloud/sources/{sourceId}/star", true) { c ->
            find("cloudSources", "sourceId", c.path["sourceId"]).apply { addProperty("starred", c.need("starred") == "true") }
        },
        Route("DELETE", "api/cloud/sources/{sourceId}", true) { c -> deleteSource(c.path["sourceId"]!!); JsonObject() },
        Route("GET", "api/cloud/collections", true) { c -> page(sources().filter { it.str("starred") == "true" }, c) },
        Route("POST", "api/cloud/actions", true) { c ->
            // The app reports a file by its fileId (FolderInfoResponse.fileID); a source id is taken too.
            val id = c.need("fileId")
            val row = sources().firstOrNull { it.str("sourceId") == id || it.getAsJsonObject("file")?.str("fileId") == id }
                ?: throw ApiError(404, 404, "not found: cloudSources $id")
            if (c.param("operlogType") == "1") row.addProperty("visitTime", nowText())
            JsonObject()
        },
        Route("GET", "api/cloud/recent", true) { c ->
            page(sources().filter { !it.str("visitTime").isNullOrEmpty() }.sortedByDescending { it.str("visitTime") }, c)
        },
        Route("DELETE", "api/cloud/recent/{sourceId}", true) { c ->
            find("cloudSources", "sourceId", c.path["sourceId"]).addProperty("visitTime", "")
            JsonObject()
        },

        // school bus and devices
        Route("GET", "api/bus/routes", true) { _ -> list(server.table("busRoutes").rows()) },
        Route("GET", "api/bus/routes/{busRouteId}/track", true) { c ->
            val points = server.table("busTracks").rows().filter {
                it.str("busRouteId") == c.path["busRouteId"] && (c.param("trackId").isNullOrEmpty() || it.str("trackId") == c.param("trackId"))
            }.sortedBy { it.long("time") }
            // The bus drives its recorded track: each request shows one point more.
            val key = "${c.path["busRouteId"]}/${c.param("trackId")}"
            val counts = server.data.getAsJsonObject("trackShown") ?: JsonObject().also { server.data.add("trackShown", it) }
            val shown = minOf(points.size, (counts.get(key)?.asInt ?: 0) + 1).also { counts.addProperty(key, it) }
            list(points.take(shown))
        },
        Route("GET", "api/bus/routes/{busRouteId}/students", true) { c ->
            list(server.table("busStudents").rows().filter { it.str("busRouteId") == c.path["busRouteId"] })
        },
        Route("GET", "api/devices/broadcasts", true) { c -> list(filter("broadcasts", c, "type")) },
        Route("PUT", "api/devices/broadcasts", true) { c ->
            val row = find("broadcasts", "sn", c.need("sn"))
            c.params.entrySet().forEach { (k, v) -> row.add(k, v) }
            row
        },
        Route("GET", "api/devices/broadcast-rules", true) { _ -> list(server.table("broadcastRules").rows()) },

        // IM
        Route("GET", "api/im/user", true) { _ -> server.record("imUser") },
        Route("GET", "api/im/login-status", true) { _ -> server.record("imLoginStatus") },
        Route("POST", "api/im/teams/{teamId}/remove", true) { c -> removeTeamMembers(c) },

        // ads, lottery, pay and welfare
        Route("GET", "api/ad/rule", false) { _ -> server.record("adRule") },
        Route("POST", "api/ad/behavior", true) { c -> server.table("adBehaviors").add(c.params); JsonObject() },
        Route("GET", "api/lottery/risk-control", true) { c ->
            val rule = server.record("lottery")
            jsonOf("riskControl" to (rule.str("riskControl") == "true"), "drawCnt" to todaysDraws(c).size,
                "dailyLimit" to (rule.str("dailyLimit")?.toIntOrNull() ?: 20))
        },
        Route("POST", "api/lottery/ad-report", true) { c -> draw(c) },
        Route("POST", "api/lottery/receive", true) { c ->
            find("lotteryDraws", "recordId", c.need("recordId")).apply {
                if (str("received") == "true") throw ApiError(409, 409, "奖励已领取")
                addProperty("received", true)
            }
        },
        Route("GET", "api/lottery/download-url", true) { _ -> server.record("lotteryDownload") },
        Route("POST", "api/pay/order", true) { c ->
            val order = find("orders", "orderNo", c.need("orderNo"))
            server.record("payInfo").deepCopy().apply { addProperty("prepayId", "prepay_" + order.str("orderNo")) }
        },
        Route("GET", "api/welfare/home", true) { _ -> welfare() },
        Route("POST", "api/welfare/sign", true) { c -> sign(c) },
        Route("POST", "api/welfare/video", true) { _ -> welfareTask("videoInfo", "videoCoin") },
        Route("POST", "api/welfare/shopping", true) { _ -> welfareTask("shoppingInfo", "shoppingCoin") },
        Route("GET", "hc/ad", false) { c ->
            val ads = server.table("hcAds").rows()
            ads.firstOrNull { it.str("slotId") == c.need("slotId") } ?: ads.firstOrNull() ?: throw ApiError(404, 404, "no ad")
        },

        // the pictures the data names (`${self}/img/...`, e.g. the HuiChuan ads' images): a placeholder PNG
        Route("GET", "img/**", false) { _ -> Image(PLACEHOLDER_PNG) },
        // the app packages it names (`${self}/apk/...`, the lottery's download reward): bytes the app only saves and hands to the installer
        Route("GET", "apk/**", false) { _ -> Image(PLACEHOLDER_PNG) },

        // the web pages of ApiService.getWebDomainNameUrl
        Route("GET", "h5/**", false) { c ->
            val page = c.exchange.requestURI.path.removePrefix("/h5/")
            Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$page</title></head><body><h1>$page</h1></body></html>")
        },

        // home
        Route("GET", "api/workbench/teacher", true) { _ -> list(server.table("teacherModules").rows()) },

        // web page, React Native and login helpers
        Route("POST", "api/auth/sms-code/check", false) { c -> checkCode(c); JsonObject() },
    )

    // ---- generic table work ---------------------------------------------------------------------

    private fun users() = server.table("users").rows()

    private fun newId(prefix: String) = "$prefix${System.currentTimeMillis()}${++lastId}"

    private fun now() = System.currentTimeMillis() / 1000

    private fun nowText() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

    private fun list(rows: List<JsonObject>) = jsonOf("data" to rows, "total" to rows.size)

    private fun page(rows: List<JsonObject>, c: Call): JsonObject {
        val size = c.int("pageSize", 20).coerceAtLeast(1)
        val from = ((c.int("page", 1) - 1) * size).coerceIn(0, rows.size)
        return jsonOf("data" to rows.subList(from, minOf(rows.size, from + size)), "total" to rows.size)
    }

    /** The rows whose [fields] equal the call's parameters of the same name (when given and present in the row). */
    private fun filter(table: String, c: Call, vararg fields: String) = server.table(table).rows().filter { row ->
        fields.all { f -> c.param(f).isNullOrEmpty() || !row.has(f) || row.str(f) == c.param(f) }
    }

    private fun find(table: String, idField: String, id: String?): JsonObject =
        server.table(table).rows().firstOrNull { it.str(idField) == id } ?: throw ApiError(404, 404, "not found: $table $id")

    private fun insert(table: String, row: JsonObject) = row.also { server.table(table).add(it) }

    private fun remove(table: String, idField: String, id: String?): JsonObject {
        server.table(table).remove(find(table, idField, id))
        return JsonObject()
    }

    // ---- session --------------------------------------------------------------------------------

    private fun checkCode(c: Call) {
        if (c.need("code") != (server.data.str("smsCode") ?: "123456")) throw ApiError(400, 1002, "验证码错误")
    }

    private fun userByMobile(mobile: String) =
        users().firstOrNull { it.str("mobile") == mobile } ?: throw ApiError(404, 404, "该手机号未注册")

    private fun isParent(user: JsonObject) = user.str("role") == "parent"

    private fun ids(row: JsonObject, name: String) = row.getAsJsonArray(name)?.map { it.asString }.orEmpty()

    /** The children (parent) or schools (teacher) the user can choose from. */
    private fun choices(user: JsonObject): JsonObject = if (isParent(user)) {
        val mine = ids(find("parents", "parentId", user.str("parentId")), "studentIds")
        jsonOf("token" to "", "studentList" to server.table("students").rows().filter { it.str("studentId") in mine })
    } else {
        val mine = ids(find("staff", "staffId", user.str("staffId")), "instIds")
        jsonOf("token" to "", "instList" to server.table("schools").rows().filter { it.str("instId") in mine })
    }

    private fun signIn(user: JsonObject): JsonObject {
        val token = UUID.randomUUID().toString()
        val session = Session(user).also { server.sessions[token] = it }
        val answer = choices(user)
        answer.addProperty("token", token)
        val first = answer.getAsJsonArray(if (isParent(user)) "studentList" else "instList")?.rows()?.firstOrNull()
        if (first != null) {
            answer.add("userData", if (isParent(user)) parentSession(session, first.str("studentId")!!) else teacherSession(session, first.str("instId")!!))
        }
        return answer
    }

    private fun parentSession(session: Session, studentId: String): JsonObject {
        val parent = find("parents", "parentId", session.user.str("parentId"))
        if (studentId !in ids(parent, "studentIds")) throw ApiError(403, 403, "无权访问该宝宝")
        val student = find("students", "studentId", studentId)
        session.studentId = studentId
        session.instId = student.str("instId")
        return jsonOf("nowTime" to now(), "forcePwdChange" to 0, "parentInfo" to parent, "studentInfo" to student,
            "studentList" to choices(session.user).get("studentList"), "instInfo" to find("schools", "instId", session.instId),
            "codeList" to session.user.get("codeList"), "isAuditAccount" to 0,
            "floatingBallConfig" to server.data.get("floatingBallConfig"))
    }

    private fun teacherSession(session: Session, instId: String): JsonObject {
        val staff = find("staff", "staffId", session.user.str("staffId"))
        if (instId !in ids(staff, "instIds")) throw ApiError(403, 403, "无权访问该学校")
        session.instId = instId
        return jsonOf("nowTime" to now(), "forcePwdChange" to 0, "staffInfo" to staff, "instInfo" to find("schools", "instId", instId),
            "instList" to choices(session.user).get("instList"), "codeList" to session.user.get("codeList"), "isAuditAccount" to 0)
    }

    // ---- handlers -------------------------------------------------------------------------------

    /** The update when the record's version is newer than the caller's Version header, else none. */
    private fun versionUpdate(c: Call): JsonObject {
        val update = server.record("version")
        val latest = update.str("versionName") ?: return JsonObject()
        val mine = c.exchange.requestHeaders.getFirst("Version") ?: "0"
        fun parts(v: String) = v.split('.').map { it.toIntOrNull() ?: 0 }
        val newer = parts(latest).zip(parts(mine)).firstOrNull { it.first != it.second }?.let { it.first > it.second }
            ?: (parts(latest).size > parts(mine).size)
        return if (newer) jsonOf("appUpdateSetting" to update) else JsonObject()
    }

    /** The first matching service, with the days left worked out from its end date (epoch s). */
    private fun serviceStatus(rows: List<JsonObject>): JsonObject {
        val row = rows.firstOrNull()?.deepCopy() ?: return jsonOf("isOpen" to false)
        val end = row.long("openEndDate")
        if (end > 0) row.addProperty("expiredDay", Math.floorDiv(end - now(), 86_400L))
        return row
    }

    private fun momentPage(c: Call): JsonObject {
        var rows = server.table("moments").rows().filter { m ->
            (c.param("momentCategory").isNullOrEmpty() || m.str("momentCategory") == c.param("momentCategory")) &&
                (c.param("releaseRole").isNullOrEmpty() || m.str("userRole") == c.param("releaseRole"))
        }.sortedByDescending { it.long("createTime") }
        c.param("lastMomentId")?.takeIf { it.isNotEmpty() }?.let { last ->
            rows = rows.dropWhile { it.str("momentId") != last }.drop(1)
        }
        return jsonOf("data" to rows.take(c.int("pageSize", 20)), "total" to rows.size)
    }

    private fun publishMoment(c: Call): JsonObject {
        val user = c.user
        val author = if (isParent(user)) find("parents", "parentId", user.str("parentId")) else find("staff", "staffId", user.str("staffId"))
        val labelIds = c.params.getAsJsonArray("labelId")?.map { it.asString }.orEmpty()
        return insert("moments", c.params.deepCopy().apply {
            if (!has("momentCategory")) addProperty("momentCategory", 1)
            if (!has("scope")) addProperty("scope", 1)
            addProperty("momentId", newId("m"))
            addProperty("createTime", now())
            addProperty("userId", author.str("parentId") ?: author.str("staffId"))
            addProperty("userName", author.str("parentName") ?: author.str("name"))
            addProperty("avatar", author.str("avatar"))
            addProperty("userRole", if (isParent(user)) 2 else 1)
            addProperty("studentId", c.session?.studentId)
            add("label", toJson(server.table("momentTags").rows().filter { it.str("labelId") in labelIds }))
            addProperty("likeCount", 0)
            addProperty("commentCount", 0)
            addProperty("isLike", 0)
        })
    }

    private fun token(name: String, c: Call): JsonObject = server.record(name).deepCopy().apply {
        c.param("bucket")?.let { bucket ->
            getAsJsonObject("buckets")?.str(bucket)?.let {
                addProperty("bucket", it)
                // Objects are read back at <endpoint>/<bucket>/<key>.
                addProperty("domain", str("endpoint") + "/" + it)
            }
        }
        remove("buckets")
        addProperty("expiresAt", (now() + 3600).toString())
    }

    /** The cameras the session may see: a parent's child's class, or every camera for staff. */
    private fun cameras(c: Call): List<JsonObject> {
        val all = server.table("cameras").rows()
        val studentId = c.session?.studentId ?: return all
        val classId = find("students", "studentId", studentId).str("classId")
        return all.filter { it.str("classId") == classId }
    }

    private fun cameraClasses(c: Call): JsonObject {
        val classes = cameras(c).groupBy { it.str("classId") }.map { (classId, cams) ->
            val cls = server.table("classes").rows().firstOrNull { it.str("classId") == classId }
            jsonOf("classId" to classId, "className" to cls?.str("className"), "gradeName" to cls?.str("gradeName"), "cameras" to cams)
        }
        return jsonOf("serverTime" to now(), "cameras" to classes)
    }

    /** Opens a watch record for the session's parent, or extends the one given. */
    private fun watchRecord(c: Call): JsonObject {
        c.param("recordId")?.takeIf { it.isNotEmpty() }?.let { id ->
            val row = find("watchRecords", "recordId", id)
            row.addProperty("duration", (now() - row.long("startTime")) * 1000)
            return jsonOf("recordId" to id)
        }
        val parent = find("parents", "parentId", c.user.str("parentId"))
        val student = find("students", "studentId", c.session?.studentId)
        val id = newId("w")
        insert("watchRecords", jsonOf("recordId" to id, "liveId" to c.need("liveId"), "parentId" to parent.str("parentId"),
            "parentName" to parent.str("parentName"), "studentId" to student.str("studentId"), "studentName" to student.str("studentName"),
            "classId" to student.str("classId"), "className" to student.str("className"), "startTime" to now().toString(),
            "duration" to 0, "status" to 1))
        return jsonOf("recordId" to id)
    }

    private fun watchRecords(c: Call): JsonObject {
        val from = c.need("startTime").toLong()
        val to = c.need("endTime").toLong()
        val keyword = c.param("keyword").orEmpty()
        val rows = filter("watchRecords", c, "classId", "parentId").filter {
            it.long("startTime") in from until to &&
                (keyword.isEmpty() || it.str("parentName").orEmpty().contains(keyword) || it.str("studentName").orEmpty().contains(keyword))
        }.sortedByDescending { it.long("startTime") }
        val answer = page(rows, c)
        return jsonOf("list" to answer.get("data"), "total" to rows.size)
    }

    private fun playbacks(liveId: String?) = server.table("playbacks").rows().filter { it.str("liveId") == liveId }

    private fun sources() = server.table("cloudSources").rows()

    private fun addSource(c: Call, extra: JsonObject): JsonObject {
        val row = jsonOf("sourceId" to newId("src"), "parentId" to (c.param("parentId")?.takeIf { it.isNotEmpty() } ?: "0"),
            "type" to c.int("type", 1), "name" to c.need("name"), "starred" to false, "updateTime" to nowText(), "visitTime" to "",
            "ownerId" to c.user.str("account"), "createUserId" to c.user.str("account"))
        extra.entrySet().forEach { (k, v) -> row.add(k, v) }
        return insert("cloudSources", row)
    }

    private fun deleteSource(id: String) {
        server.table("cloudSources").remove(find("cloudSources", "sourceId", id))
        sources().filter { it.str("parentId") == id }.forEach { deleteSource(it.str("sourceId")!!) }
    }

    /** A source as FolderInfoResponse reads it: every field present. */
    private fun folderInfo(row: JsonObject) = jsonOf(
        "authDeptId" to (row.get("authDeptId") ?: JsonArray()), "authStaffId" to (row.get("authStaffId") ?: JsonArray()),
        "authorizer" to (row.get("authorizer") ?: JsonArray()), "createUserId" to row.str("createUserId").orEmpty(),
        "file" to (row.get("file") ?: jsonOf("fileId" to "", "key" to "", "thumb" to "", "size" to 0, "ext" to "", "originName" to row.str("name"))),
        "fileId" to row.getAsJsonObject("file")?.str("fileId").orEmpty(), "isFolder" to (row.str("isFolder")?.toIntOrNull() ?: 0),
        "name" to row.str("name"), "owner" to (row.get("owner") ?: jsonOf("id" to row.str("ownerId").orEmpty(), "name" to "")),
        "ownerId" to row.str("ownerId").orEmpty(), "parentId" to row.str("parentId"), "sourceId" to row.str("sourceId"),
        "type" to (row.str("type")?.toIntOrNull() ?: 0), "signUrl" to row.str("signUrl").orEmpty(),
    )

    /** The space totals of the record and the bytes the files of each space take. */
    private fun capacity(): JsonObject {
        val cap = server.record("cloudCapacity")
        fun space(type: String, total: Long): JsonObject {
            val used = sources().filter { it.str("type") == type }.sumOf { it.getAsJsonObject("file")?.long("size") ?: 0L }
            return jsonOf("totalSize" to total, "useSize" to used, "isUnlimited" to if (total < 0) 1 else 0,
                "fmtUseSize" to fmtSize(used), "fmtTotalSize" to if (total < 0) "不限" else fmtSize(total))
        }
        return jsonOf("isEnd" to (cap.str("isEnd") == "true"), "hasCloudDiskMgrPerm" to (cap.str("hasCloudDiskMgrPerm") == "true"),
            "userCapacityInfo" to space("1", cap.long("userTotalSize")), "instCapacityInfo" to space("2", cap.long("instTotalSize")))
    }

    private fun fmtSize(bytes: Long): String {
        val units = listOf("B", "KB", "MB", "GB", "TB")
        var v = bytes.toDouble()
        var i = 0
        while (v >= 1024 && i < units.size - 1) { v /= 1024; i++ }
        return if (i == 0) "${bytes}B" else String.format(Locale.US, "%.2f%s", v, units[i])
    }

    /** Removes the members; the ones not in the team are answered as failed, by app user id and IM account. */
    private fun removeTeamMembers(c: Call): JsonObject {
        val teamId = c.path["teamId"]
        val members = server.table("teamMembers")
        val userId = { acc: String -> server.table("parents").rows().firstOrNull { it.str("accId") == acc }?.str("parentId")
            ?: server.table("staff").rows().firstOrNull { it.str("accId") == acc }?.str("staffId") ?: "" }
        val failed = (c.params.getAsJsonArray("accountIds") ?: JsonArray()).map { it.asString }.mapNotNull { acc ->
            val row = members.rows().firstOrNull { it.str("teamId") == teamId && it.str("accountId") == acc }
            if (row != null) { members.remove(row); null } else jsonOf("userID" to userId(acc), "accountID" to acc)
        }
        return list(failed)
    }

    private fun todaysDraws(c: Call): List<JsonObject> {
        val today = now() / 86_400
        return server.table("lotteryDraws").rows().filter { it.str("account") == c.user.str("account") && it.long("time") / 86_400 == today }
    }

    /** A draw after a watched reward video: the prizes are given in turn, up to the daily limit. */
    private fun draw(c: Call): JsonObject {
        val limit = server.record("lottery").str("dailyLimit")?.toIntOrNull() ?: 20
        val count = todaysDraws(c).size
        if (count >= limit) throw ApiError(403, 403, "当日广告抽奖已达到上限")
        val prizes = server.table("prizes").rows().ifEmpty { throw ApiError(404, 404, "no prizes") }
        val prize = prizes[count % prizes.size].deepCopy().apply { addProperty("recordId", newId("r")) }
        insert("lotteryDraws", prize.deepCopy().apply {
            addProperty("account", c.user.str("account"))
            addProperty("time", now())
            addProperty("position", c.param("position"))
        })
        return prize
    }

    private fun welfare() = server.record("welfare").also { if (!server.data.has("welfare")) server.data.add("welfare", it) }

    /** Signs today (or the given day): its coins go to the balance. */
    private fun sign(c: Call): JsonObject {
        val home = welfare()
        val signInfo = home.getAsJsonObject("signInfo") ?: throw ApiError(404, 404, "no sign-in")
        val day = c.param("targetDay")?.toIntOrNull() ?: signInfo.long("dayIndex").toInt()
        val detail = signInfo.getAsJsonArray("days")?.rows()?.firstOrNull { it.long("day").toInt() == day }
            ?: throw ApiError(404, 404, "no such day")
        if (detail.str("status") == "signed") throw ApiError(409, 409, "今日已签到")
        detail.addProperty("status", "signed")
        val coin = detail.long("coin")
        home.addProperty("coinBalance", home.long("coinBalance") + coin)
        return jsonOf("coin" to coin, "coinBalance" to home.long("coinBalance"), "signInfo" to signInfo)
    }

    /** One more finished video or shopping visit, worth the record's coins, up to its daily count. */
    private fun welfareTask(infoName: String, coinName: String): JsonObject {
        val home = welfare()
        val info = home.getAsJsonObject(infoName) ?: throw ApiError(404, 404, "no $infoName")
        val done = info.long("finishedCount")
        if (done >= info.long("maxCount")) throw ApiError(409, 409, "今日任务已完成")
        info.addProperty("finishedCount", done + 1)
        val coin = home.long(coinName)
        home.addProperty("coinBalance", home.long("coinBalance") + coin)
        return jsonOf("coin" to coin, "coinBalance" to home.long("coinBalance"), infoName to info)
    }
}

/** A 2x2 red PNG. */
private val PLACEHOLDER_PNG: ByteArray = java.util.Base64.getDecoder()
    .decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==")
