/*
 * Immutable data class for one room feature; every field, including the image asset, may be null.
 */
package com.ralretia.app.base_app.shared_data.masterdata.hotel.model

import com.ralretia.app.base_app.shared_data.masterdata.model.AssetEntity

data class RoomFeatureEntity(
    val entryTitle: String?,
    val code: String?,
    val name: String?,
    val description: String?,
    val image: AssetEntity?
)
