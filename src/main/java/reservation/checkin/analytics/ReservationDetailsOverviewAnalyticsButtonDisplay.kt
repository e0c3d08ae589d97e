/*
 * Pairs a reservation overview check-in stage with an optional check-in time window for analytics.
 */
package reservation.checkin.analytics

data class ReservationDetailsOverviewButtonDisplay(
    val type: OverviewCheckinStatus,
    val details: CheckinTimeType?
)
