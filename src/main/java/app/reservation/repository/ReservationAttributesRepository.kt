/*
 * Declares storage for data kept per reservation. A housekeeping display type is saved and read by
 * String id. Per-day housekeeping attributes are fetched and updated by Long id, with TResult
 * outcomes. A reservation can also be cancelled by its String id.
 */
package app.reservation.repository

import app.tresult.TResult
import housekeeping3.HousekeepingDisplay
import housekeeping3.HousekeepingPerDayAttribute

interface ReservationAttributesRepository {
    suspend fun saveReservationType(reservationId: String, type: HousekeepingDisplay)
    suspend fun fetchReservationType(reservationId: String, type: HousekeepingDisplay?): String?
    suspend fun fetchReservationAttributes(
        reservationId: Long,
    ): TResult<List<HousekeepingPerDayAttribute>>

    suspend fun updateReservationAttributes(
        reservationId: Long,
        attributes: List<HousekeepingPerDayAttribute>
    ): TResult<Unit>

    suspend fun cancelReservation(reservationId: String)
}
