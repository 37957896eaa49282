package com.renvivo.app

import com.renvivo.base.ext.lifecycle.KtxActivityManger
import com.renvivo.stubs.server.ApiServer
import com.renvivo.stubs.storage.StorageServer
import java.io.File
import java.nio.file.Files

/**
 * The back-end replacement the tests share: ApiService reads its URL (`renvivo.api.url`) once, so
 * one server serves every test; [start] puts its data back as the file has it. Its upload-token
 * calls hand out [storage], the object-storage replacement the TOS and OBS SDKs then talk to.
 */
object TestServer {
    val storage: StorageServer by lazy { StorageServer(Files.createTempDirectory("storage").toFile()).start() }

    private val server: ApiServer by lazy {
        ApiServer(File("src/test/resources/api-data.json"), vars = mapOf("storage" to storage.baseUrl)).start()
            .also { System.setProperty("renvivo.api.url", it.baseUrl) }
    }

    /** Also forgets the activities an earlier test left alive (the activity stack lives as long as the test JVM). */
    fun start(): ApiServer = server.also {
        it.reset()
        KtxActivityManger.finishAllActivity()
    }
}
