/*
 * Describes a new source: a required type, nullable raw text, and optional app and image fields
 * that default to null.
 */
package com.melroza.app.data

data class SourceCreateRequest(
  val sourceType: String,
  val rawText: String?,
  val appPackage: String? = null,
  val appName: String? = null,
  val imageRef: String? = null
)
