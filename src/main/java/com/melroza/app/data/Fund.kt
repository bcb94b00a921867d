package com.melroza.app.data

/**
 * The charity fund that the fund screen shows; amounts are in the fund's currency.
 */
data class Fund(
    val name: String,
    val description: String?,
    val currency: String,
    val raised: Double,
    val donated: Double
)
