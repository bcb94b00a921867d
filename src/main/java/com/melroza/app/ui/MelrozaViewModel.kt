/*
 * Holds one MelrozaState in a StateFlow and updates it as the UI calls in. Plain navigation
 * methods copy the state at once. Server actions go through the private run helper, which launches
 * on viewModelScope, sets the loading flag and turns any exception into the error field. Most
 * actions end with refreshNow, which reloads items and settings from api. Login and restoreSession
 * read or store the token in tokenStore and pick between the tour and home screens. Logout and
 * deleteAccount clear the token and reset the state to onboarding.
 */
package com.melroza.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melroza.app.data.MelrozaApi
import com.melroza.app.data.LifeItem
import com.melroza.app.data.TokenStore
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MelrozaViewModel(private val api: MelrozaApi, private val tokenStore: TokenStore) : ViewModel() {
    private val _state = MutableStateFlow(MelrozaState())
    /**
     * Every change below replaces the whole value with a copy, so collectors see one new state per
     * assignment.
     */
    val state: StateFlow<MelrozaState> = _state

    /**
     * Clearing error and notice keeps messages from the previous screen from showing on the next
     * one.
     */
    fun go(screen: String) { _state.value = _state.value.copy(screen = screen, error = null, notice = null) }
    fun openNewItem() { _state.value = _state.value.copy(screen = "edit", editingItemId = null, error = null, notice = null) }
    fun openItem(id: String) { _state.value = _state.value.copy(screen = "edit", editingItemId = id, error = null, notice = null) }
    /**
     * The draft stays in state until processText succeeds or clearCapturedDraft empties it.
     */
    fun setCapturedDraft(text: String, sourceType: String = "manual") { _state.value = _state.value.copy(screen = "inbox", capturedDraftText = text, capturedDraftSourceType = sourceType, error = null, notice = null) }
    fun clearCapturedDraft() { _state.value = _state.value.copy(capturedDraftText = "", capturedDraftSourceType = "manual", screen = "home", error = null, notice = "Skipped that captured item.") }
    /**
     * Also drops loading, so a spinner does not stay up beside the message.
     */
    fun showError(message: String) { _state.value = _state.value.copy(error = message, loading = false) }

    fun restoreSession() {
        viewModelScope.launch {
            delay(300)
            // Token reads run on Dispatchers.IO; with no token the state is left exactly as it
            // was.
            val hasToken = withContext(Dispatchers.IO) { tokenStore.get() != null }
            if (!hasToken) return@launch
            val target = if (withContext(Dispatchers.IO) { tokenStore.hasSeenSetupTour() }) "home" else "tour"
            // A pending captured draft keeps the current screen
            _state.value = _state.value.copy(loggedIn = true, screen = if (_state.value.capturedDraftText.isBlank()) target else _state.value.screen)
            // Called directly, not through run, so loading is not raised for this reload.
            refreshNow()
        }
    }

    fun login(email: String, name: String, code: String) = run {
        val auth = api.login(email, name, code)
        // The token is saved only when the response carries one, but the state becomes logged in
        // either way.
        auth.token?.let { tokenStore.save(it) }
        val target = if (tokenStore.hasSeenSetupTour()) "home" else "tour"
        _state.value = _state.value.copy(loggedIn = true, screen = target)
        refreshNow()
    }

    fun finishSetupTour(nextScreen: String = "home") {
        tokenStore.markSetupTourSeen()
        _state.value = _state.value.copy(screen = nextScreen, error = null, notice = null)
    }

    fun refresh() = run {
        refreshNow()
    }

    fun addOrEdit(existing: LifeItem?, title: String, description: String, dueAt: String?, status: String, priority: String, category: String, sourceType: String, sourceText: String?) = run {
        // sourceText is cut to 5000 characters, and confidence is always 1.0 for items saved from
        // this form.
        val body = mapOf("title" to title, "description" to description, "dueAt" to dueAt, "sourceType" to sourceType, "sourceText" to sourceText?.take(5000), "status" to status, "priority" to priority, "category" to category, "confidence" to 1.0)
        // A null existing item means create; otherwise its id is updated with the same body.
        if (existing == null) api.createItem(body) else api.updateItem(existing.id, body)
        _state.value = _state.value.copy(screen = "home", editingItemId = null)
        refreshNow()
    }

    fun addToForgottenPile(id: String) = run {
        api.updateItem(id, mapOf("priority" to "high", "status" to "active", "confidence" to 0.95))
        refreshNow()
        // The notice and screen change happen only after refreshNow succeeds.
        _state.value = _state.value.copy(screen = "home", editingItemId = null, notice = "Added to the forgotten pile.")
    }

    fun done(id: String) = run {
        api.done(id)
        refreshNow()
        // The forgetting summary is reloaded only when that screen is already showing.
        refreshForgettingIfVisible()
    }

    fun delete(id: String) = run {
        api.delete(id)
        refreshNow()
        refreshForgettingIfVisible()
    }

    fun snoozeReminder(id: String) = run {
        // Snoozes until 24 hours from now, sent as the ISO-8601 UTC text from Instant.toString.
        api.snooze(id, Instant.now().plus(1, ChronoUnit.DAYS).toString())
        refreshNow()
        // force moves the user to the forgetting screen even from another screen.
        refreshForgettingIfVisible(force = true)
    }

    fun forgetting() = run {
        val response = api.summary()
        _state.value = _state.value.copy(screen = "forgetting", summary = response.summary, forgettingItems = response.items)
    }

    fun processText(text: String, sourceType: String = "manual") = run {
        // Text is cut to 50000 characters; with no source id the action ends quietly, with no
        // error and the draft kept.
        val id = api.createSource(text.take(50000), sourceType).source?.id ?: return@run
        val processed = api.processSource(id)
        // The draft is cleared only after processing has succeeded.
        _state.value = _state.value.copy(capturedDraftText = "", capturedDraftSourceType = "manual")
        refreshNow()
        _state.value = _state.value.copy(
            screen = "home",
            notice = "Added ${processed.created} ${if (processed.created == 1) "item" else "items"}${if (processed.duplicates > 0) " and skipped ${processed.duplicates} duplicate ${if (processed.duplicates == 1) "item" else "items"}" else ""}.",
        )
    }

    fun loadGoogleStatus() = run {
        _state.value = _state.value.copy(googleStatus = api.googleStatus())
    }

    fun startGoogleConnect(openUrl: (String) -> Unit) = run {
        val response = api.googleStart()
        // error() throws, so run shows this message and openUrl is never called.
        val url = response.authUrl ?: error("Google Mail did not return a connection URL.")
        openUrl(url)
        _state.value = _state.value.copy(googleStatus = api.googleStatus())
    }

    fun exportData(share: (String) -> Unit) = run {
        share(api.exportData().toString())
    }

    fun scanGmail() = run {
        val response = api.scanGmail()
        refreshNow()
        _state.value = _state.value.copy(notice = "Checked ${response.scanned} Gmail messages and added ${response.created} Melroza items.")
    }

    fun setGoogleAccountEnabled(id: String, enabled: Boolean) = run {
        api.setGoogleAccountEnabled(id, enabled)
        _state.value = _state.value.copy(googleStatus = api.googleStatus())
    }

    fun toggleCapture(enabled: Boolean) = run {
        val response = api.patchSettings(mapOf("notification_capture_enabled" to enabled))
        _state.value = _state.value.copy(settings = response.settings)
    }

    fun loadFund() = run {
        val response = api.fund()
        _state.value = _state.value.copy(screen = "fund", fund = response.fund)
    }

    fun deleteAccount() = run {
        api.deleteAccount()
        // The token is cleared only if the server deletion did not throw.
        tokenStore.clear()
        // run then sets loading false on this fresh state.
        _state.value = MelrozaState(screen = "onboarding")
    }

    fun logout() = run {
        // A failed server call still signs out on this device.
        runCatching { api.logout() }
        tokenStore.clear()
        _state.value = MelrozaState(screen = "onboarding")
    }

    private suspend fun refreshNow() {
        // Both calls finish before the single write, so a failure in either leaves the old items
        // and settings in place.
        val items = api.items().items
        val settings = api.settings()
        _state.value = _state.value.copy(items = items, settings = settings.settings)
    }

    private suspend fun refreshForgettingIfVisible(force: Boolean = false) {
        // Without force this is a no-op unless the forgetting screen is current.
        if (!force && _state.value.screen != "forgetting") return
        val response = api.summary()
        _state.value = _state.value.copy(screen = "forgetting", summary = response.summary, forgettingItems = response.items)
    }

    // Runs an API action while showing the loading flag and reporting failures as errors
    private fun run(action: suspend () -> Unit) {
        viewModelScope.launch {
            _state.value = _state.value.copy(loading = true, error = null)
            // Exceptions without a message fall back to a generic text; loading is reset on the
            // next line either way.
            try { action() } catch (e: Exception) { _state.value = _state.value.copy(error = e.message ?: "Something went wrong") }
            _state.value = _state.value.copy(loading = false)
        }
    }
}
