/*
 * Launches MainActivity under Robolectric and checks that the first screen shows the onboarding
 * texts Email, Name, Invite code and Sign in.
 */
package com.melroza.app

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsOnboarding() {
        listOf("Email", "Name", "Invite code", "Sign in").forEach { compose.onNodeWithText(it).assertIsDisplayed() }
    }
}
