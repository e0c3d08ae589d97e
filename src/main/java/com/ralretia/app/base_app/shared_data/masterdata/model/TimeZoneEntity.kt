/*
 * Pairs a display title with an identifier; compared by value as a data class.
 */
package com.ralretia.app.base_app.shared_data.masterdata.model

data class TimeZoneEntity(
    val entryTitle: String,
    val identifier: String
)
