/*
 * Reply to processing a source: counts created and duplicates.
 */
package com.melroza.app.data

data class SourceProcessResponse(
    val ok: Boolean,
    val created: Int,
    val duplicates: Int
)
