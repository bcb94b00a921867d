/*
 * Reply to creating a source: ok flag and optional source id.
 */
package com.melroza.app.data

data class SourceCreateResponse(
    val ok: Boolean,
    val source: Source?
)

data class Source(val id: String)
