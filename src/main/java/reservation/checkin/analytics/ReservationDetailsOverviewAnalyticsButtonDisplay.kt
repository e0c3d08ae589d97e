package reservation.checkin.analytics

/**
 * The status is always set; the check-in time detail may be absent.
 */
internal data class ReservationDetailsOverviewAnalyticsButtonDisplay(
    val type: OverviewCheckinStatus,
    val details: CheckinTimeType?
)
