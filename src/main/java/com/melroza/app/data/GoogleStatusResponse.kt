/*
 * Reports configured and connected flags plus accounts, which default to an empty list.
 */
package com.melroza.app.data

data class GoogleStatusResponse(
    val ok: Boolean,
    val configured: Boolean,
    val connected: Boolean,
    val accounts: List<GoogleAccount> = emptyList()
)
