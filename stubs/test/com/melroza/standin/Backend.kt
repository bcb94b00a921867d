// Stand-in for Melroza's hosted backend, which is not available here: a small in-memory HTTP server
// (the JDK's HttpServer and Gson) on 127.0.0.1, serving the endpoints that MelrozaApi calls. Google's
// sign-in and Gmail are a plain stand-in inside it: a consent page on this server, and mailboxes that
// its caller fills with addMail. Tests and the Run start it in-process; main() runs it on its own.
package com.melroza.standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID

typealias Record = MutableMap<String, Any?>

class Backend(private val inviteCode: String, port: Int = 0) {
    private class Fail(val status: Int, message: String) : Exception(message)

    private class Account(val user: Record) {
        val items = LinkedHashMap<String, Record>()
        val sources = LinkedHashMap<String, Record>()
        val google = mutableListOf<Record>()
        val settings: Record = mutableMapOf("user_id" to user["id"], "notification_capture_enabled" to 0,
            "screenshot_processing_enabled" to 1, "cloud_processing_enabled" to 1, "charity_updates_enabled" to 0)
    }

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val accounts = mutableMapOf<String, Account>()
    private val tokens = mutableMapOf<String, Account>()
    private val consents = mutableMapOf<String, Account>()
    private val mailboxes = mutableMapOf<String, MutableList<String>>()
    private val scanned = mutableMapOf<Any?, Int>()
    private var nextId = 0
    private val fund = mapOf("name" to "Melroza Community Fund", "description" to "A share of Melroza's income goes to local advice charities.",
        "currency" to "GBP", "raised" to 1250.0, "donated" to 800.0)
    val url: String

    init {
        server.createContext("/", ::respond)
        server.start()
        url = "http://127.0.0.1:${server.address.port}"
    }

    fun stop() = server.stop(0)

    @Synchronized
    fun addMail(googleEmail: String, subject: String) {
        mailboxes.getOrPut(googleEmail) { mutableListOf() } += subject
    }

    @Synchronized
    private fun respond(exchange: HttpExchange) {
        val (status, body) = try {
            200 to route(exchange.requestMethod, exchange.requestURI, exchange.requestBody.reader().readText(), exchange.requestHeaders.getFirst("Authorization"))
        } catch (e: Fail) {
            e.status to mapOf("ok" to false, "error" to mapOf("message" to e.message))
        }
        val bytes = (body as? String ?: gson.toJson(body)).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (body is String) "text/html" else "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun route(method: String, uri: URI, text: String, auth: String?): Any {
        val body = (gson.fromJson(text, Map::class.java) ?: emptyMap<String, Any?>()) as Map<String, Any?>
        // Ids hold digits and names do not, so "/items/item-3/done" is routed as "/items/*/done".
        val segments = uri.path.split('/')
        val id = segments.firstOrNull { segment -> segment.any(Char::isDigit) }
        val route = "$method " + segments.joinToString("/") { if (it.any(Char::isDigit)) "*" else it }
        if (route == "POST /auth/beta-login") return login(body)
        if (route == "GET /integrations/google/consent") return consent(uri)
        val token = auth?.removePrefix("Bearer ")
        val account = tokens[token] ?: throw Fail(401, "Please sign in again.")
        return when (route) {
            "POST /auth/logout" -> ok().also { tokens.remove(token) }
            "POST /privacy/delete-account" -> ok().also { accounts.values.remove(account); tokens.values.removeAll { it === account } }
            "POST /privacy/export" -> ok("user" to account.user, "items" to account.items.values, "sources" to account.sources.values,
                "settings" to account.settings, "googleAccounts" to account.google)
            "GET /settings" -> ok("settings" to account.settings)
            "PATCH /settings" -> ok("settings" to account.settings.apply {
                body.forEach { (key, value) -> if (key in this && key != "user_id") this[key] = if (value == true) 1 else 0 }
            })
            "GET /items" -> ok("items" to account.items.values.filter { it["status"] != "done" }.reversed())
            "POST /items" -> ok("item" to createItem(account, body))
            "PATCH /items/*" -> ok("item" to item(account, id).apply { putAll(body - "id"); put("updatedAt", now()) })
            "POST /items/*/done" -> ok().also { item(account, id)["status"] = "done" }
            "DELETE /items/*" -> ok().also { item(account, id); account.items.remove(id) }
            "POST /items/*/snooze" -> ok().also { item(account, id)["snoozedUntil"] = body["snoozedUntil"] }
            "GET /summary/forgetting" -> forgetting(account)
            "POST /sources" -> ok("source" to createSource(account, body))
            "POST /sources/*/process" -> process(account, account.sources[id] ?: throw Fail(404, "That source was not found."))
            "GET /fund" -> ok("fund" to fund)
            "GET /integrations/google/status" -> ok("configured" to true, "connected" to account.google.isNotEmpty(), "accounts" to account.google)
            "POST /integrations/google/start" -> ok("authUrl" to "$url/integrations/google/consent?state=" +
                UUID.randomUUID().toString().also { consents[it] = account })
            "PATCH /integrations/google/accounts/*" -> ok().also {
                (account.google.find { it["id"] == id } ?: throw Fail(404, "That Google account was not found."))["enabled"] = body["enabled"] == true
            }
            "POST /integrations/google/gmail/scan" -> scanGmail(account)
            else -> throw Fail(404, "Not found.")
        }
    }

    private fun ok(vararg fields: Pair<String, Any?>) = mapOf("ok" to true, *fields)
    private fun now() = Instant.now().toString()

    private fun login(body: Map<String, Any?>): Any {
        val email = (body["email"] as? String).orEmpty().trim().lowercase()
        if (body["inviteCode"] != inviteCode) throw Fail(403, "That invite code is not valid.")
        if (email.isBlank()) throw Fail(400, "Please enter your email.")
        val account = accounts.getOrPut(email) { Account(mutableMapOf("id" to "user-${++nextId}", "email" to email, "displayName" to body["displayName"])) }
        val token = UUID.randomUUID().toString()
        tokens[token] = account
        return ok("token" to token, "user" to account.user)
    }

    private fun item(account: Account, id: String?) = account.items[id] ?: throw Fail(404, "That item was not found.")

    private fun createItem(account: Account, body: Map<String, Any?>): Record {
        if ((body["title"] as? String).isNullOrBlank()) throw Fail(400, "Title is required.")
        val item: Record = mutableMapOf("id" to "item-${++nextId}", "sourceType" to "manual", "status" to "active",
            "priority" to "normal", "category" to "general", "confidence" to 1.0, "createdAt" to now(), "updatedAt" to now())
        body.forEach { (key, value) -> if (value != null) item[key] = value }
        account.items[item["id"] as String] = item
        return item
    }

    // Not done, not snoozed until a later time, and high priority or due before now; earliest due first.
    private fun forgetting(account: Account): Any {
        val now = Instant.now()
        val slipping = account.items.values
            .filter { it["status"] != "done" && instant(it["snoozedUntil"])?.isAfter(now) != true }
            .filter { it["priority"] == "high" || instant(it["dueAt"])?.isBefore(now) == true }
            .sortedBy { instant(it["dueAt"]) ?: Instant.MAX }
        val names = slipping.take(3).joinToString(", ") { "${it["title"]}" } + if (slipping.size > 3) " and ${slipping.size - 3} more" else ""
        val summary = when (slipping.size) {
            0 -> "Nothing seems to be slipping right now."
            1 -> "1 item may be slipping: $names."
            else -> "${slipping.size} items may be slipping: $names."
        }
        return ok("summary" to summary, "items" to slipping)
    }

    // A date alone counts from the start of that day (UTC); text that is no date is never due.
    private fun instant(value: Any?) = (value as? String)?.let {
        runCatching { Instant.parse(it) }.getOrNull() ?: runCatching { LocalDate.parse(it).atStartOfDay(ZoneOffset.UTC).toInstant() }.getOrNull()
    }

    private fun createSource(account: Account, body: Map<String, Any?>): Record {
        val text = (body["rawText"] as? String).orEmpty()
        if (text.length > 50000) throw Fail(400, "Source text must be at most 50000 characters.")
        val source: Record = mutableMapOf("id" to "source-${++nextId}", "sourceType" to (body["sourceType"] ?: "manual"), "rawText" to text, "createdAt" to now())
        account.sources[source["id"] as String] = source
        return source
    }

    // ScreenshotAdminParser's text gives one item from its What, When and Where lines; other text one item a line.
    private fun process(account: Account, source: Record): Any {
        val lines = (source["rawText"] as String).lines().map(String::trim).filter(String::isNotEmpty)
        val drafts = if (lines.firstOrNull() == "Screenshot admin capture") {
            val what = lines.firstOrNull { it.startsWith("What: ") }?.removePrefix("What: ")
            listOfNotNull(what?.let { it to lines.filter { line -> line.startsWith("When: ") || line.startsWith("Where: ") }.joinToString("\n") })
        } else {
            lines.map { it to null }
        }
        val created = addItems(account, drafts, source["sourceType"], source["rawText"])
        return ok("created" to created.size, "duplicates" to drafts.size - created.size, "items" to created)
    }

    // Unlike Gmail, a mailbox here holds only the subjects that addMail queued. scanned keeps how
    // many subjects each account has read, so a scan takes only newer ones, while a switched-off
    // account is skipped without moving its count.
    private fun scanGmail(account: Account): Any {
        val subjects = account.google.filter { it["enabled"] == true }.flatMap { google ->
            val mailbox = mailboxes[google["email"]].orEmpty()
            mailbox.drop(scanned.put(google["id"], mailbox.size) ?: 0)
        }
        val created = addItems(account, subjects.map { it to null }, "gmail", null)
        return ok("scanned" to subjects.size, "created" to created.size, "items" to created)
    }

    // A title that the user already has among the items not done (case aside) is a duplicate.
    private fun addItems(account: Account, drafts: List<Pair<String, String?>>, sourceType: Any?, sourceText: Any?) = drafts.mapNotNull { (title, description) ->
        if (account.items.values.any { it["status"] != "done" && "${it["title"]}".equals(title, ignoreCase = true) }) null
        else createItem(account, mapOf("title" to title, "description" to description, "sourceType" to sourceType,
            "sourceText" to (sourceText as? String)?.take(5000), "confidence" to 0.8))
    }

    // Google's consent screen has the user sign in and approve access, but this page asks for
    // neither. Any GET with a known state connects the email named in the query, or else the
    // user's own, and turns it back on if it is already listed.
    private fun consent(uri: URI): String {
        val query = uri.rawQuery.orEmpty().split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val account = consents[query["state"]] ?: throw Fail(400, "That Google sign-in link is not valid.")
        val email = query["email"] ?: account.user["email"]
        val google = account.google.find { it["email"] == email }
        if (google != null) google["enabled"] = true
        else account.google += mutableMapOf("id" to "google-${++nextId}", "email" to email, "enabled" to true, "updatedAt" to now())
        return "<html><body><p>Google Mail is connected to Melroza. You can close this page.</p></body></html>"
    }
}

// Arguments: the port (8080 when left out) and the invite code (MELROZA-BETA when left out).
fun main(args: Array<String>) {
    val inviteCode = args.getOrElse(1) { "MELROZA-BETA" }
    println("Melroza backend stand-in at ${Backend(inviteCode, args.getOrElse(0) { "8080" }.toInt()).url}, invite code $inviteCode")
}
