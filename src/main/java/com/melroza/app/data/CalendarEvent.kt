/*
 * Holds one event's start time and text as a file-private value.
 */
package com.melroza.app.data

private data class CalendarEvent(
    val startsAt: Long,
    val text: String
)
