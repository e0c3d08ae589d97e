/*
 * Holds two import results, one for addToProfile and one for addAdditionalGuest.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationImportAllowedEntity(
    val addToProfile: ReservationImportAllowedResultEntity,
    val addAdditionalGuest: ReservationImportAllowedResultEntity
)
