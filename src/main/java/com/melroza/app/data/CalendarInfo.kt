/*
 * Describes one calendar: its id, name, nullable account details, and primary, visibility and sync
 * flags.
 */
package com.melroza.app.data

data class CalendarInfo(
    val id: String,
    val name: String,
    val account: String?,
    val accountType: String?,
    val ownerAccount: String?,
    val isPrimary: Boolean,
    val visible: Boolean,
    val syncEvents: Boolean
)
