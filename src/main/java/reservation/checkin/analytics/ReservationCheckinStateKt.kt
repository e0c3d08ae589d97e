/*
 * Builds the analytics snapshot of a reservation's check-in state from the loaded check-in data
 * and the start-check-in availability result. Each field is chosen by its own ordered when, so the
 * first matching condition decides the value. For the reason, the availability result takes
 * priority over the room-availability flag, and the reason stays null when neither matches.
 */
package reservation.checkin.analytics

import app.checkin3.CanStartCheckin
import app.checkin4.CheckinStatesData
import app.checkin4.RoomAvailability
import app.hotel4.CheckInKeyMode

/**
 * A null startCheckinResult skips every availability branch and leaves the reason to the
 * room-availability flag alone.
 */
internal fun CheckinStatesData.toCheckinState(startCheckinResult: CanStartCheckin.CheckinAvailability?) =
    ReservationCheckinStateAnalytics(
        reason = when {
            startCheckinResult == CanStartCheckin.CheckinAvailability.NOT_AVAILABLE_HOTEL_CHECKIN_DISABLED -> CheckinAvailabilityReason.HOTEL_CHECKIN_DISABLED
            startCheckinResult == CanStartCheckin.CheckinAvailability.AVAILABLE_WIFI -> CheckinAvailabilityReason.WIFI
            startCheckinResult == CanStartCheckin.CheckinAvailability.AVAILABLE_NEAR_HOTEL -> CheckinAvailabilityReason.NEAR_HOTEL
            startCheckinResult == CanStartCheckin.CheckinAvailability.AVAILABLE_IN_HOTEL -> CheckinAvailabilityReason.IN_HOTEL
            startCheckinResult == CanStartCheckin.CheckinAvailability.AVAILABLE_ANYWHERE_NOT_NEAR -> CheckinAvailabilityReason.NOT_NEAR_ANYWHERE
            startCheckinResult == CanStartCheckin.CheckinAvailability.AVAILABLE_ANYWHERE_NO_LOCATION -> CheckinAvailabilityReason.NO_LOCATION_ANYWHERE
            startCheckinResult == CanStartCheckin.CheckinAvailability.AVAILABLE_ASSIGNED_ROOM -> CheckinAvailabilityReason.ROOM_ASSIGNED
            startCheckinResult == CanStartCheckin.CheckinAvailability.NOT_AVAILABLE_ROOM_NOT_VCI -> CheckinAvailabilityReason.ROOM_NOT_VCI
            startCheckinResult == CanStartCheckin.CheckinAvailability.NOT_AVAILABLE_LOCATION_TO_FAR -> CheckinAvailabilityReason.NOT_NEAR
            // This result is reported with the same reason as the near-hotel room shortage checked
            // further down.
            startCheckinResult == CanStartCheckin.CheckinAvailability.NOT_AVAILABLE_NO_ROOMS -> CheckinAvailabilityReason.NO_ROOMS_NEAR_HOTEL
            startCheckinResult == CanStartCheckin.CheckinAvailability.NOT_AVAILABLE_NO_LOCATION -> CheckinAvailabilityReason.NO_LOCATION
            this.areRoomsAvailable == RoomAvailability.NO_ROOMS_IN_HOTEL -> CheckinAvailabilityReason.NO_ROOMS_IN_HOTEL
            this.areRoomsAvailable == RoomAvailability.NO_ROOMS_NEAR_HOTEL -> CheckinAvailabilityReason.NO_ROOMS_NEAR_HOTEL
            this.areRoomsAvailable == RoomAvailability.NO_ROOMS_WIFI -> CheckinAvailabilityReason.NO_ROOMS_WIFI
            else -> null
        },
        paymentState = when {
            // The combined case must come first, because either single check below would also
            // match it. For example, an open balance with a guarantee shown gives payAndGuarantee.
            // A balance alone gives pay, and neither gives completed.
            trackerInformation.hasOpenBalance && trackerInformation.shouldShowGuarantee -> PaymentState.PAY_AND_GUARANTEE
            trackerInformation.hasOpenBalance -> PaymentState.PAY
            trackerInformation.shouldShowGuarantee -> PaymentState.GUARANTEE
            else -> PaymentState.COMPLETED
        },
        idState = when {
            // A scanned id counts only when a scan is required. If shouldScanId is false, the
            // state is NOT_NEEDED even when hasScannedId is true.
            trackerInformation.hasScannedId && trackerInformation.shouldScanId -> IdVerificationState.SCANNED
            trackerInformation.shouldScanId -> IdVerificationState.TO_SCAN
            else -> IdVerificationState.NOT_NEEDED
        },
        nfcState = if (trackerInformation.hasNfc) NfcState.AVAILABLE else NfcState.UNAVAILABLE,
        roomKeyState =
        reservationDetails.hotelDetails.checkInOutConfiguration.roomAccessOptions.let { modes ->
            when {
                // Each value is named after the missing mode. A list with only KEY_CARD gives
                // MOBILE_KEY_UNAVAILABLE, and one with only MOBILE_KEY gives KEY_CARD_UNAVAILABLE.
                // Any other modes in the list are ignored.
                modes.contains(CheckInKeyMode.KEY_CARD) && modes.contains(CheckInKeyMode.MOBILE_KEY) -> RoomKeyState.AVAILABLE
                modes.contains(CheckInKeyMode.KEY_CARD) -> RoomKeyState.MOBILE_KEY_UNAVAILABLE
                modes.contains(CheckInKeyMode.MOBILE_KEY) -> RoomKeyState.KEY_CARD_UNAVAILABLE
                else -> RoomKeyState.UNAVAILABLE
            }
        },
        roomState = if (reservationDetails.assignedRoom != null) RoomState.ASSIGNED else RoomState.UNASSIGNED
    )
