/*
 * Base for UI tests that run MainActivity under Robolectric against a Backend started for each
 * test instance with the invite code. Its own TokenStore and MelrozaApi share the app's
 * preferences and server, so tests can seed and check data beside the UI. The helpers launch the
 * activity, sign in, click and type by visible text, and poll until a text shows.
 */
package com.melroza.app

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melroza.app.data.MelrozaApi
import com.melroza.app.data.TokenStore
import com.melroza.standin.Backend
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs MainActivity against the backend stand-in, as a person would use it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Set during construction, before any launch, because MainActivity reads this property in
     * onCreate.
     */
    val backend = Backend(CODE).also { System.setProperty("melroza.apiBaseUrl", it.url) }
    val tokens = TokenStore(ApplicationProvider.getApplicationContext())
    val api = MelrozaApi(tokens, backend.url)

    init {
        allowPatchLikeAndroid()
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun stop() {
        scenario?.close()
        backend.stop()
    }

    fun launch() {
        // Closes the previous activity first, so a relaunch runs a fresh onCreate with whatever
        // token is saved.
        scenario?.close()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // restoreSession waits 300 ms before it looks for a token
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    fun signIn(email: String = "ann@example.com", code: String = CODE) {
        type("Email", email)
        type("Invite code", code)
        click("Sign in")
    }

    /** Signs in, finishes the tour and shows home with these items, oldest first in the list's order. */
    fun signInPastTour(vararg items: Map<String, Any?>) {
        launch()
        signIn()
        click("Finish tour")
        // These items are created after home first showed, so Refresh is needed to load them.
        runBlocking { items.forEach { api.createItem(it) } }
        click("Refresh")
        waitFor("Your life admin")
    }

    fun click(text: String, index: Int = 0) {
        waitFor(text)
        // When several nodes show the same text, index picks one of them; 0 is the first match.
        compose.onAllNodes(hasText(text))[index].performClick()
    }

    fun type(label: String, text: String, replace: Boolean = false) {
        val field = compose.onNode(hasSetTextAction() and hasText(label))
        // Input adds to the field's existing text, while replacement swaps it entirely.
        if (replace) field.performTextReplacement(text) else field.performTextInput(text)
    }

    /** Waits for a text to show and the work under way to end, letting the main looper's clock run on. */
    fun waitFor(text: String, substring: Boolean = false) {
        // At most 250 rounds, each sleeping 10 ms for background work and advancing the main
        // looper by 20 ms. That allows about 2.5 s of real time and 5 s of looper time before
        // failing.
        repeat(250) {
            if (!gone(text, substring) && gone("Working…")) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // The failure message prints the semantics tree, showing what was on screen.
        throw AssertionError("\"$text\" never showed in " + compose.onRoot().printToString())
    }

    /**
     * With substring false, only whole texts match.
     */
    fun gone(text: String, substring: Boolean = false) = compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isEmpty()

    companion object {
        const val CODE = "BETA-2026"
    }
}
