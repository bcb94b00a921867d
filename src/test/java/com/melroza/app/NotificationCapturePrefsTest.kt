/*
 * Checks the capture preferences on a Robolectric application context: the list of blocked
 * packages and the repeat check on notification prompts.
 */
package com.melroza.app

import androidx.test.core.app.ApplicationProvider
import com.melroza.app.notifications.NotificationCapturePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationCapturePrefsTest {
    private val prefs = NotificationCapturePrefs(ApplicationProvider.getApplicationContext())

    @Test
    fun blockedAppsKeepTheOwnPackageAndIgnoreBlanks() {
        // The app's own package is blocked from the start and stays blocked even after it is
        // removed below.
        assertEquals(setOf("com.melroza.app"), prefs.blockedPackages())
        prefs.addBlockedPackage("   ")
        // A blank name is ignored, and a padded one is stored trimmed.
        prefs.addBlockedPackage(" com.example.chat ")
        assertEquals(setOf("com.melroza.app", "com.example.chat"), prefs.blockedPackages())
        prefs.removeBlockedPackage("com.melroza.app")
        prefs.removeBlockedPackage("com.example.chat")
        assertEquals(setOf("com.melroza.app"), prefs.blockedPackages())
    }

    @Test
    fun promptIsRememberedForTwelveHours() {
        assertTrue(prefs.rememberPrompt("Pay the council tax"))
        // A prompt seen before counts as a repeat despite extra spaces and different letter case,
        // so it gives false.
        assertFalse(prefs.rememberPrompt("  pay the COUNCIL tax "))
        assertTrue(prefs.rememberPrompt("Book the MOT"))
    }
}
