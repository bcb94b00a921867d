/*
 * Holds a user's feature toggles, each stored as an Int rather than a Boolean.
 */
package com.melroza.app.data

data class Settings(
  val user_id: String?,
  val notification_capture_enabled: Int,
  val screenshot_processing_enabled: Int,
  val cloud_processing_enabled: Int,
  val charity_updates_enabled: Int
)
