// The device's part of the README's Run: starts the backend stand-in, launches MainActivity under
// Robolectric (the host here) pointed at it, and prints the texts that the screen shows. Not a test of the normal test command (surefire's default
// includes leave it out); run it with -Dtest=DeviceRun.
package com.melroza.app

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import com.melroza.standin.Backend
import java.net.HttpURLConnection
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Android's HttpURLConnection sends PATCH and the JDK's refuses it, so on this host PATCH takes the place of
 * TRACE (which the app never sends) in the JDK's list of methods. Needs --add-opens java.base/java.net.
 */
@Suppress("UNCHECKED_CAST")
fun allowPatchLikeAndroid() {
    val methods = HttpURLConnection::class.java.getDeclaredField("methods").apply { isAccessible = true }.get(null) as Array<String>
    methods.indexOf("TRACE").takeIf { it >= 0 }?.let { methods[it] = "PATCH" }
}

@RunWith(RobolectricTestRunner::class)
class DeviceRun {
    private val backend = Backend("MELROZA-BETA").also { System.setProperty("melroza.apiBaseUrl", it.url) }

    init {
        allowPatchLikeAndroid()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        compose.waitForIdle()
        println("Backend stand-in at ${backend.url}, invite code MELROZA-BETA. Melroza shows:")
        printTexts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
    }

    private fun printTexts(node: SemanticsNode) {
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)))
            .forEach { println("  $it") }
        node.children.forEach(::printTexts)
    }
}
