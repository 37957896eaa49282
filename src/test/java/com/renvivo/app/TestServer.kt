package com.renvivo.app

import com.renvivo.stubs.server.ApiServer
import java.io.File

/**
 * The back-end replacement the tests share: ApiService reads its URL (`renvivo.api.url`) once, so
 * one server serves every test; [start] puts its data back as the file has it.
 */
object TestServer {
    private val server: ApiServer by lazy {
        ApiServer(File("src/test/resources/api-data.json")).start().also { System.setProperty("renvivo.api.url", it.baseUrl) }
    }

    fun start(): ApiServer = server.also { it.reset() }
}
