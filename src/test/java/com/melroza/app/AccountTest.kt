/*
 * Checks sign-in, the setup tour, session restore, log out and account deletion through the UI,
 * alongside the token store and the server's replies.
 */
package com.melroza.app

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountTest : AppTest() {
    @Test
    fun signInNeedsTheInviteCodeAndShowsTheTourFirst() {
        launch()
        // A wrong code leaves no token. replace = true then swaps the field's text instead of
        // appending to the code already typed.
        signIn(code = "WRONG")
        waitFor("That invite code is not valid.")
        assertNull(tokens.get())
        type("Invite code", CODE, replace = true)
        click("Sign in")
        waitFor("Welcome to Melroza")
    }

    @Test
    fun tourShowsAgainOnRelaunchUntilFinished() {
        launch()
        signIn()
        waitFor("Welcome to Melroza")
        launch()
        waitFor("Welcome to Melroza")
    }

    @Test
    fun relaunchRestoresTheSessionWithItemsAndNoTour() {
        signInPastTour()
        // Created through the API after home has shown, so it can only appear once the relaunch
        // reloads the list.
        runBlocking { api.createItem(mapOf("title" to "Renew passport")) }
        launch()
        waitFor("Renew passport")
        assertTrue(gone("Welcome to Melroza"))
    }

    @Test
    fun logOutClearsTheTokenAndTheServerRefusesIt() {
        signInPastTour()
        val old = tokens.get()!!
        click("Settings")
        click("Log out")
        waitFor("Invite code")
        assertNull(tokens.get())
        // Putting the old token back shows that the server refuses it, not just that the device
        // forgot it.
        tokens.save(old)
        assertEquals("Please sign in again.", runCatching { runBlocking { api.items() } }.exceptionOrNull()?.message)
    }

    @Test
    fun logOutWorksOffline() {
        signInPastTour()
        click("Settings")
        // With the backend stopped, log out still clears the token and returns to onboarding.
        backend.stop()
        click("Log out")
        waitFor("Invite code")
        assertNull(tokens.get())
    }

    @Test
    fun deletedAccountStartsEmpty() {
        signInPastTour(mapOf("title" to "Renew passport"))
        waitFor("Renew passport")
        click("Settings")
        click("Delete account")
        waitFor("Invite code")
        signIn()
        waitFor("Your life admin")
        assertTrue(gone("Renew passport"))
    }
}
