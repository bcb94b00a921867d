/*
 * Reply holding an optional summary text and a list of items.
 */
package com.melroza.app.data

data class SummaryResponse(
    val ok: Boolean,
    val summary: String?,
    val items: List<LifeItem> = emptyList()
)
