/*
 * Pairs a success flag with a single Fund value as one result.
 */
package com.melroza.app.data

data class FundResponse(
    val ok: Boolean,
    val fund: Fund
)
