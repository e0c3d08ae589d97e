/*
 * Holds non-null profile preferences, with room temperature as an Int and the other values as
 * strings or a string list.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ProfilePreferencesEntity(
    val defaultExtraServices: List<String>,
    val housekeeping: String,
    val language: String,
    val roomTemperature: Int
)
