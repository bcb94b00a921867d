/*
 * Holds one account's id and enabled flag, with email and updatedAt allowed null.
 */
package com.melroza.app.data

data class GoogleAccount(
    val id: String,
    val email: String?,
    val enabled: Boolean,
    val updatedAt: String?
)
