/*
 * An account's id, email and optional display name.
 */
package com.melroza.app.data

data class User(
    val id: String,
    val email: String,
    val displayName: String?
)
