/*
 * Checks that MelrozaApi turns failed server answers into messages for the user, first from the
 * test backend and then from a bare local server that answers 500.
 */
package com.melroza.app

import com.melroza.app.data.MelrozaApi
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MelrozaApiTest : AppTest() {
    /**
     * Gives the message of whatever the call throws, or null when it succeeds.
     */
    private fun failure(call: suspend () -> Any?) = runCatching { runBlocking { call() } }.exceptionOrNull()?.message

    @Test
    fun serverErrorsBecomeMessagesForTheUser() {
        assertEquals("That invite code is not valid.", failure { api.login("ann@example.com", "Ann", "WRONG") })
        // The saved token signs in the next call, whose 50001 characters are one over the server's
        // limit.
        tokens.save(runBlocking { api.login("ann@example.com", "Ann", CODE) }.token!!)
        assertEquals(
            "That text is a bit too long. Melroza kept the useful task details, but please trim the raw source text before saving.",
            failure { api.createSource("x".repeat(50001)) },
        )
        val body = """{"ok":false}""".toByteArray()
        // Port 0 lets the system pick a free port, which is read back from raw.address.
        val raw = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        raw.createContext("/") { exchange -> exchange.sendResponseHeaders(500, body.size.toLong()); exchange.responseBody.use { it.write(body) } }
        // A 500 whose body has no error message and a 500 with no body both fall back to the same
        // general message.
        raw.createContext("/empty") { exchange -> exchange.sendResponseHeaders(500, -1); exchange.close() }
        raw.start()
        assertEquals("Melroza could not complete that action. Please try again.", failure { MelrozaApi(tokens, "http://127.0.0.1:${raw.address.port}").items() })
        assertEquals("Melroza could not complete that action. Please try again.", failure { MelrozaApi(tokens, "http://127.0.0.1:${raw.address.port}/empty").items() })
        raw.stop(0)
    }
}
