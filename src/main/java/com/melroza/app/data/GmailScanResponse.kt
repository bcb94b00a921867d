/*
 * Reports scan and creation counts with LifeItems; items defaults to an empty list.
 */
package com.melroza.app.data

data class GmailScanResponse(
    val ok: Boolean,
    val scanned: Int,
    val created: Int,
    val items: List<LifeItem> = emptyList()
)
