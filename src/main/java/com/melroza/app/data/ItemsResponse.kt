/*
 * Holds a LifeItem list that defaults to empty and a single item that defaults to null.
 */
package com.melroza.app.data

data class ItemsResponse(
    val ok: Boolean,
    val items: List<LifeItem> = emptyList(),
    val item: LifeItem? = null
)
