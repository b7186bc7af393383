/*
 * JUnit rule that starts a ContentServer before each test and stops it after, so each test gets
 * its own server instance.
 */
package com.welmenia.media

import com.welmenia.media.global.GlobalConfig
import com.welmenia.stub.ContentServer
import org.junit.rules.ExternalResource
import java.nio.file.Paths

/**
 * Starts the stand-in content server on a free port of this machine, with the data files in
 * stubs/server/data, and points the app's base URL at it.
 */
class ContentServerRule : ExternalResource() {

    lateinit var server: ContentServer

    override fun before() {
        // Port 0 lets the server take any free port, read back through port() for the base URL.
        server = ContentServer(0, Paths.get("stubs/server/data")).start()
        GlobalConfig.getInstance().baseUrl = "http://127.0.0.1:${server.port()}/"
    }

    override fun after() {
        server.stop()
    }
}
