/*
 * Wraps a settings payload with a success flag; settings is non-nullable.
 */
package com.melroza.app.data

data class SettingsResponse(
  val ok: Boolean,
  val settings: Settings
)
