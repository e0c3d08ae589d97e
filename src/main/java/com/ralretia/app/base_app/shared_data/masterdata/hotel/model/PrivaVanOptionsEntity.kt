/*
 * Pairs an entry title with the non-null fieldsToUpload list of strings as an immutable data
 * class.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

data class PrivaVanOptionsEntity(
    val entryTitle: String,
    val fieldsToUpload: List<String>
)
