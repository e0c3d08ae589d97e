/*
 * Gathers the hotel name and image, booking code, guests, check-in and check-out texts, room
 * number, error and buttons into one immutable value for the overview entry keyed "header".
 */
package app.reservation.overview

import reservation.checkin.analytics.ReservationDetailsOverviewButtonDisplay

/**
 * Every date has both display text and a separate accessibility label; the nullable fields may be
 * absent; primaryLoading is the only field with a default, so callers may leave it out and get
 * false.
 */
data class HeaderDisplay(
    val hotelName: String,
    val hotelImageUrl: String,
    val hotelImageAlpha: Float,
    val bookingCodeLabel: String,
    val bookingCode: String,
    val guestsLabel: String,
    val guests: String,
    val checkinLabel: String,
    val checkinDate: String,
    val checkinDateAccessibilityLabel: String,
    val checkinTime: String,
    val checkoutLabel: String,
    val checkoutDate: String,
    val checkoutDateAccessibilityLabel: String,
    val checkoutTime: String,
    val errorText: ErrorDisplay?,
    val roomNumberLabel: String?,
    val roomNumber: String?,
    val primaryAction: ButtonDisplay?,
    val primaryLoading: Boolean = false,
    val secondaryAction: ButtonDisplay?,
    val notificationAction: ButtonDisplay?,
    val routeToHotelAction: ButtonDisplay?,
    val calendarAction: ButtonDisplay?,
    val stateAnalytics: ReservationDetailsOverviewButtonDisplay?
) : OverviewDisplay("header")
