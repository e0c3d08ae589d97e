/*
 * Immutable pairing of a non-null code with two optional menu records, fbOrderMenu and fbCloudm.
 */
package com.ralretia.app.base_app.shared_data.contentful.instant.legacyfoodbeverage.model

data class TorbeRoLegacyHotelEntity(
    val code: String,

    val fbOrderMenu: TorbeRoLegacyMenuContentEntity?,

    val fbCloudm: TorbeRoLegacyMenuContentEntity?,
)
