/*
 * Wraps the backend's JSON endpoints as suspend functions, each handing a path, verb, optional
 * body and reply class to one generic request helper. request runs the blocking HttpURLConnection
 * work on the IO dispatcher, adds a bearer token unless auth is false, and uses one shared Gson to
 * write bodies and read replies. A non-2xx status throws IllegalStateException carrying
 * friendlyError's text for the user.
 */
package com.melroza.app.data

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MelrozaApi(
    private val tokenStore: TokenStore,
    private val baseUrl: String = "https://app-backend.example"
) {
    /**
     * Built on first use and shared by request and friendlyError; Gson is thread-safe, so calls
     * running in parallel can share it.
     */
    private val gson by lazy { Gson() }

    /**
     * With auth = false, no Authorization header is sent, even if a token is already stored.
     */
    suspend fun login(email: String, displayName: String, inviteCode: String) =
        request("/auth/beta-login", "POST", LoginRequest(email, displayName, inviteCode), LoginResponse::class.java, auth = false)

    suspend fun items() = request("/items", "GET", null, ItemsResponse::class.java)
    suspend fun createItem(item: Map<String, Any?>) = request("/items", "POST", item, ItemsResponse::class.java)
    suspend fun updateItem(id: String, item: Map<String, Any?>) = request("/items/$id", "PATCH", item, ItemsResponse::class.java)
    /**
     * An empty map becomes {}, so these POSTs still send a JSON body and Content-Type; a null
     * body, as in delete, sends neither.
     */
    suspend fun done(id: String) = request("/items/$id/done", "POST", emptyMap<String, Any?>(), JsonObject::class.java)
    suspend fun delete(id: String) = request("/items/$id", "DELETE", null, JsonObject::class.java)
    suspend fun snooze(id: String, until: String) = request("/items/$id/snooze", "POST", mapOf("snoozedUntil" to until), JsonObject::class.java)
    suspend fun summary() = request("/summary/forgetting", "GET", null, SummaryResponse::class.java)
    suspend fun createSource(text: String, sourceType: String = "manual") =
        request("/sources", "POST", SourceCreateRequest(sourceType, text), SourceCreateResponse::class.java)

    suspend fun processSource(id: String) =
        request("/sources/$id/process", "POST", emptyMap<String, Any?>(), SourceProcessResponse::class.java)

    suspend fun settings() = request("/settings", "GET", null, SettingsResponse::class.java)
    suspend fun patchSettings(body: Map<String, Boolean>) =
        request("/settings", "PATCH", body, SettingsResponse::class.java)

    suspend fun exportData() = request("/privacy/export", "POST", emptyMap<String, Any?>(), JsonObject::class.java)
    suspend fun deleteAccount() = request("/privacy/delete-account", "POST", emptyMap<String, Any?>(), JsonObject::class.java)
    suspend fun fund() = request("/fund", "GET", null, FundResponse::class.java)
    suspend fun logout() = request("/auth/logout", "POST", emptyMap<String, Any?>(), JsonObject::class.java)

    suspend fun googleStatus() = request("/integrations/google/status", "GET", null, GoogleStatusResponse::class.java)
    suspend fun googleStart() = request("/integrations/google/start", "POST", emptyMap<String, Any?>(), GoogleStartResponse::class.java)
    suspend fun scanGmail() = request("/integrations/google/gmail/scan", "POST", emptyMap<String, Any?>(), GmailScanResponse::class.java)
    suspend fun setGoogleAccountEnabled(id: String, enabled: Boolean) =
        request("/integrations/google/accounts/$id", "PATCH", mapOf("enabled" to enabled), JsonObject::class.java)

    private suspend fun <T> request(path: String, method: String, body: Any?, response: Class<T>, auth: Boolean = true): T =
        withContext(Dispatchers.IO) {
            val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
            connection.requestMethod = method
            connection.setRequestProperty("Accept", "application/json")
            // The token is read again on each call; if none is stored, the request goes out with
            // no Authorization header.
            if (auth) tokenStore.get()?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                // The method and headers are set before the output stream is opened, because
                // writing to it starts the request.
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                OutputStreamWriter(connection.outputStream).use { it.write(gson.toJson(body)) }
            }
            // Reading responseCode sends a request that has no body; inputStream throws on error
            // statuses, so error bodies are read from errorStream.
            val stream = if (connection.responseCode in 200..299) connection.inputStream else connection.errorStream
            // A non-2xx reply with no body leaves errorStream null, which reads as empty text.
            val text = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
            if (connection.responseCode !in 200..299) throw IllegalStateException(friendlyError(text))
            gson.fromJson(text, response)
        }

    // Turns a server error body into a message fit for the user.
    private fun friendlyError(text: String): String {
        // runCatching turns a non-JSON body, such as plain text or HTML, into null instead of an
        // exception.
        val parsed = runCatching { gson.fromJson(text, JsonObject::class.java) }.getOrNull()
        // Expects {"error":{"message":...}}; without that shape, the whole raw body becomes the
        // message.
        val message = parsed?.getAsJsonObject("error")?.get("message")?.asString ?: text
        return when {
            // Both limits are checked because "50000 character" does not contain "5000 character":
            // there the 5 is followed by four zeros.
            message.contains("5000 character", ignoreCase = true) ||
            message.contains("50000 character", ignoreCase = true) ||
            message.contains("too long", ignoreCase = true) ->
                "That text is a bit too long. Melroza kept the useful task details, but please trim the raw source text before saving."
            // Raw JSON with no error.message field, or no body at all, is replaced by a generic
            // line rather than shown to the user.
            message.isBlank() || message.trim().startsWith("{") -> "Melroza could not complete that action. Please try again."
            else -> message
        }
    }
}
