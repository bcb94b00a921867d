/*
 * Holds a login reply: a success flag, plus an optional token and user.
 */
package com.melroza.app.data

data class LoginResponse(
  val ok: Boolean,
  val token: String?,
  val user: User?
)
