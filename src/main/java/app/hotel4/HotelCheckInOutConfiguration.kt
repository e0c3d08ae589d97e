/*
 * Holds a hotel's check-in and check-out settings: standard, early and late times, an optional
 * airport early check-in time, the cut-off for check-ins after midnight, allowed check-in options,
 * room access modes and room number ranges excluded from phone access.
 */
package app.hotel4

import java.time.LocalTime

data class HotelCheckInOutConfiguration(
    val talraTo: String,
    val identityDocumentVerificationRequired: Boolean,
    val checkinTime: LocalTime,
    val earlyCheckinTime: LocalTime,
    val checkoutTime: LocalTime,
    val lateCheckoutTime: LocalTime,
    val airportEarlyCheckInTime: LocalTime?,
    val allowCheckinAfterMidnightTime: LocalTime,
    val checkinOptionsAllowed: List<CheckinOption>,
    val roomAccessOptions: List<CheckInKeyMode>,
    val excludedRoomsForMobilePhoneAccess: List<IntRange>,
    val privaVanOptions: PrivaVanOption?,
) {
    // The names under which the check-in flow reads these settings.
    val checkInTime: LocalTime get() = checkinTime
    val earlyCheckInTime: LocalTime get() = earlyCheckinTime
    /**
     * Reads the same stored time as earlyCheckInTime, since no separate default is kept.
     */
    val earlyCheckInDefaultTime: LocalTime get() = earlyCheckinTime
    val checkOutTime: LocalTime get() = checkoutTime
    val lateCheckOutTime: LocalTime get() = lateCheckoutTime
    val checkinOptions: List<CheckinOption> get() = checkinOptionsAllowed
}
