/*
 * Login request body, sent as JSON; deviceName takes its default when callers leave it out.
 */
package com.melroza.app.data

data class LoginRequest(val email: String, val displayName: String, val inviteCode: String, val deviceName: String = "Android beta")
