/*
 * Plain data record for one item, with a Double confidence and its timestamps, status, priority
 * and category all held as strings.
 */
package com.melroza.app.data

data class LifeItem(
    val id: String,
    val title: String,
    val description: String?,
    val sourceType: String,
    val sourceText: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val dueAt: String?,
    val remindAt: String?,
    val status: String,
    val priority: String,
    val confidence: Double,
    val category: String,
    val snoozedUntil: String?
)
