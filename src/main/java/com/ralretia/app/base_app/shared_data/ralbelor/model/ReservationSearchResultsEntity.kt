/*
 * Wraps the list of reservations that one search returned, one entry per match.
 */
package com.ralretia.app.base_app.shared_data.ralbelor.model

data class ReservationSearchResultsEntity(
    val reservations: List<ReservationSearchResultEntity>,
)
