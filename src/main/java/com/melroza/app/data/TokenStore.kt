package com.melroza.app.data

import android.content.Context

/**
 * Keeps the bearer token and whether the setup tour was finished, in the app's private preferences.
 */
class TokenStore(context: Context) {
    /**
     * MODE_PRIVATE keeps this preferences file readable by this app only.
     */
    private val prefs = context.getSharedPreferences("melroza_session", Context.MODE_PRIVATE)

    fun get(): String? = prefs.getString(KEY_TOKEN, null)
    fun save(token: String) = prefs.edit().putString(KEY_TOKEN, token).apply()
    /**
     * Removes only the token. The tour flag stays, so a later sign-in skips the tour.
     */
    fun clear() = prefs.edit().remove(KEY_TOKEN).apply()
    fun hasSeenSetupTour(): Boolean = prefs.getBoolean(KEY_TOUR, false)
    fun markSetupTourSeen() = prefs.edit().putBoolean(KEY_TOUR, true).apply()

    companion object {
        private const val KEY_TOKEN = "token"
        private const val KEY_TOUR = "setup_tour_seen"
    }
}
