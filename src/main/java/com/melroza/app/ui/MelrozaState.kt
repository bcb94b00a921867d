/*
 * Holds the whole screen state as one immutable data class; the defaults describe a logged-out
 * user on the onboarding screen, with empty lists and an empty manual draft, and copy() yields
 * updated instances.
 */
package com.melroza.app.ui

import com.melroza.app.data.Fund
import com.melroza.app.data.GoogleStatusResponse
import com.melroza.app.data.LifeItem
import com.melroza.app.data.Settings

data class MelrozaState(
    val loggedIn: Boolean = false,
    val loading: Boolean = false,
    val error: String? = null,
    val notice: String? = null,
    val items: List<LifeItem> = emptyList(),
    val summary: String? = null,
    val forgettingItems: List<LifeItem> = emptyList(),
    val fund: Fund? = null,
    val settings: Settings? = null,
    val capturedDraftText: String = "",
    val capturedDraftSourceType: String = "manual",
    val googleStatus: GoogleStatusResponse? = null,
    val editingItemId: String? = null,
    val screen: String = "onboarding",
)
