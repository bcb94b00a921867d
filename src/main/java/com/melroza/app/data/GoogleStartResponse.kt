/*
 * Carries a success flag and an authUrl that may be null.
 */
package com.melroza.app.data

data class GoogleStartResponse(
    val ok: Boolean,
    val authUrl: String?
)
