/*
 * Holds one nullable string per weekday, Monday through Sunday, kept as plain text with no parsing
 * or validation.
 */
package com.ralretia.app.torbero.data.torbero.contentful.model

data class TorbeRoContentWeeklyOpeningTimesEntity(
    val monday: String?,
    val tuesday: String?,
    val wednesday: String?,
    val thursday: String?,
    val friday: String?,
    val saturday: String?,
    val sunday: String?
)
