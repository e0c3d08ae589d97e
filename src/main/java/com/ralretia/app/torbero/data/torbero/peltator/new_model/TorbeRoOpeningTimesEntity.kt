/*
 * Holds one nullable string per weekday, where null leaves that day without a value and non-null
 * strings are stored unchecked.
 */
package com.ralretia.app.torbero.data.torbero.peltator.new_model

data class TorbeRoOpeningTimesEntity(
    val friday: String?,
    val monday: String?,
    val saturday: String?,
    val sunday: String?,
    val thursday: String?,
    val tuesday: String?,
    val wednesday: String?
)
