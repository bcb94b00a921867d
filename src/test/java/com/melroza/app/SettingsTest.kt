/*
 * Checks the settings, Google Mail and fund screens against the test backend after signing in
 * through AppTest. Activities the app starts, such as the browser for Google consent and the share
 * sheet, are read from Robolectric rather than opened, and the test does the user's part in them
 * itself.
 */
package com.melroza.app

import android.content.Intent
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsTest : AppTest() {
    private fun openSettings() {
        click("Settings")
        waitFor("Log out")
    }

    private fun nextIntent(): Intent {
        var intent: Intent? = null
        // nextStartedActivity takes the next intent the activity started, or null, so the !! fails
        // the test when nothing was started.
        scenario!!.onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent!!
    }

    @Test
    fun captureSwitchIsKeptOnTheServerAndTheDevice() {
        signInPastTour()
        openSettings()
        click("Turn capture on")
        waitFor("Notification capture: on (this device: on)")
        // After the app is launched again, the switch still reads on for both the server and the
        // device.
        launch()
        openSettings()
        waitFor("Notification capture: on (this device: on)")
        click("Turn capture off")
        waitFor("Notification capture: off (this device: off)")
    }

    @Test
    fun blockedAppsAreAddedAndRemoved() {
        signInPastTour()
        openSettings()
        type("App package to block", "com.example.chat")
        click("Block app")
        waitFor("com.example.chat")
        click("Remove", index = 0)
        waitFor("com.melroza.app")
        assertTrue(gone("com.example.chat"))
    }

    @Test
    fun googleMailConnectsScansAndSkipsAnAccountSwitchedOff() {
        signInPastTour()
        openSettings()
        click("Connect Google Mail")
        waitFor("Connect Google Mail")
        val consent = nextIntent()
        assertEquals(Intent.ACTION_VIEW, consent.action)
        // Loading the consent link with an email added does what the user's approval in the
        // browser opened by the intent would do.
        URL("${consent.data}&email=ann.mail%40example.com").readText()
        click("Refresh Google status")
        waitFor("ann.mail@example.com (on)")
        backend.addMail("ann.mail@example.com", "Council tax bill due")
        backend.addMail("ann.mail@example.com", "Renew car insurance")
        click("Scan Gmail")
        // Both subjects are new, so 2 messages are checked and 2 items are added.
        waitFor("Checked 2 Gmail messages and added 2 Melroza items.")
        click("Turn off")
        waitFor("ann.mail@example.com (off)")
        backend.addMail("ann.mail@example.com", "School trip form")
        click("Scan Gmail")
        // With the account turned off, its new mail is not even checked.
        waitFor("Checked 0 Gmail messages and added 0 Melroza items.")
    }

    @Test
    fun fundScreenShowsTheFund() {
        signInPastTour()
        click("Fund")
        waitFor("Melroza Community Fund")
        waitFor("Raised 1250.00 GBP, donated 800.00 GBP")
    }

    @Test
    fun exportSharesTheDataAsText() {
        signInPastTour(mapOf("title" to "Renew passport"))
        openSettings()
        click("Export my data")
        waitFor("Export my data")
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does.
        val share = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", share.action to share.type)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("ann@example.com") && text.contains("Renew passport"))
    }
}
