/*
 * Keeps notification-capture settings in a private SharedPreferences file: an on/off flag, a set
 * of blocked package names that always includes the app's own package, and per-prompt timestamps
 * used to limit repeats.
 */
package com.melroza.app.notifications

import android.content.Context
import android.content.SharedPreferences

class NotificationCapturePrefs(context: Context) {
    private val prefs = context.getSharedPreferences("melroza_notification_capture", Context.MODE_PRIVATE)

    fun captureEnabled(): Boolean = prefs.getBoolean(KEY_ENABLED, false)

    fun setCaptureEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    /**
     * The app's own package is added on every read, so it counts as blocked even when never
     * stored.
     */
    fun blockedPackages(): Set<String> =
        (prefs.getStringSet(KEY_BLOCKED, emptySet()).orEmpty() + "com.melroza.app")

    fun addBlockedPackage(packageName: String) {
        val clean = packageName.trim()
        if (clean.isBlank()) return
        prefs.edit().putStringSet(KEY_BLOCKED, blockedPackages() + clean).apply()
    }

    fun removeBlockedPackage(packageName: String) {
        // The own package is dropped before saving; blockedPackages() adds it back on read.
        prefs.edit().putStringSet(KEY_BLOCKED, blockedPackages() - packageName - "com.melroza.app").apply()
    }

    // Returns true at most once per 12 hours for the same prompt text.
    fun rememberPrompt(text: String): Boolean {
        // Trimming and lowercasing make "Pay rent " and "pay rent" share one key.
        val key = "prompt_${text.trim().lowercase().hashCode()}"
        val now = System.currentTimeMillis()
        val previous = prefs.getLong(key, 0L)
        // With no stored time, previous is 0, so the first call returns true.
        if (now - previous < 12L * 60L * 60L * 1000L) return false
        prefs.edit().putLong(key, now).apply()
        return true
    }

    companion object {
        private const val KEY_ENABLED = "capture_enabled"
        private const val KEY_BLOCKED = "blocked_packages"
    }
}
