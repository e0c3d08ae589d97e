/*
 * Rebuilds every check-in step state for one reservation from fresh inputs on each call: the room
 * claim result, the room list, balance and guarantee flags, passport scans, saved step states, app
 * config and the user profile. buildCheckinStates is the public entry point. It gathers these
 * inputs, passes them to private resolve helpers that each decide one step, and builds tracker and
 * room-availability summaries. Everything is packed into one CheckinStatesData. No state is kept
 * between calls; saved step states are read again through getSavedCheckinStates each time.
 */
package app.checkin3

import app.booking.options.LocationProximity
import app.checkin3.IsRoomClaimAvailable.ClaimAvailability
import app.checkin3.IsRoomClaimAvailable.RoomClaimResultData
import app.checkin4.CheckinOverviewTrackerObject as CheckinOverviewTracker
import app.checkin4.CheckinStatesData
import app.checkin4.Reservation
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.checkin4.RoomAvailability
import app.checkin4.TrackingLocation
import app.config.AppConstantKeysUseCase
import app.domain.hotel.HotelRoom
import app.factories.GetTime
import app.seltazo.GuestType
import app.privavan.GetPrivaVanStatus
import app.privavan.PassportScannedCheck
import app.reservation.usecase2.GetPreviousReservation
import app.roomusecase.GetRoomsForReservation
import app.tresult.getOrNull
import cache.CachingStrategy
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.isItaly
import com.ralretia.app.domain.invoice.ralbelor_repository.model.keep.RalbelorInvoiceAddress
import com.ralretia.app.domain.reservation.model.keep.CheckinStates
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState
import profile2.GetProfile
import java.time.ZoneId

/**
 * Holds only injected collaborators and no mutable fields, so concurrent builds share nothing but
 * those dependencies.
 */
class GetCheckinStatesData(
    private val isRoomClaimAvailable: IsRoomClaimAvailable,
    private val passportScanned: PassportScannedCheck,
    private val getSavedCheckinStates: CheckinStatesProvider,
    private val getAvailableRooms: GetRoomsForReservation,
    private val isInvoiceAddressMandatory: ItalyInvoiceCheck,
    private val getProfile: GetProfile,
    private val getTime: GetTime,
    private val nfcAvailable: GetPrivaVanStatus,
    private val getAppConfigConstants: AppConstantKeysUseCase,
    private val getPreviousReservation: GetPreviousReservation,
) {

    /**
     * Branch order decides the result. WIFI and IN_HOTEL results never reach the threshold check.
     * Every other result with rooms does. For example, AVAILABLE_ANYWHERE with 3 rooms and a
     * threshold of 5 gives NOT_ENOUGH_ROOMS_NEAR_HOTEL, while the same 3 rooms with AVAILABLE_WIFI
     * give AVAILABLE.
     */
    private fun resolveRoomAvailability(
        availableRooms: List<HotelRoom>?,
        reservationDetails: ReservationDetails,
        resultData: ClaimAvailability
    ): RoomAvailability {
        // The room type is matched by code. If no type matches, or its threshold is null, the
        // minimum-room check is skipped.
        val roomTypeDetails = reservationDetails.hotelDetails.roomTypes.find {
            it.code == reservationDetails.roomTypeCode
        }
        val threshold = roomTypeDetails?.tresholdForVciRoomsRequiredForCheckin

        return when {
            resultData == ClaimAvailability.AVAILABLE_WIFI || resultData == ClaimAvailability.AVAILABLE_IN_HOTEL -> {
                if (availableRooms == null || availableRooms.isEmpty()) {
                    // A null list and an empty list are treated alike here. Only the kind of
                    // availability picks which "no rooms" value is returned.
                    if (resultData == ClaimAvailability.AVAILABLE_WIFI) return RoomAvailability.NO_ROOMS_WIFI
                    return RoomAvailability.NO_ROOMS_IN_HOTEL
                }
                RoomAvailability.AVAILABLE
            }

            // Room already claimed -> nothing left to select
            resultData == ClaimAvailability.NOT_AVAILABLE_ALREADY_CLAIMED -> RoomAvailability.AVAILABLE

            // Reached only for results other than WIFI, IN_HOTEL and ALREADY_CLAIMED. Only an
            // AVAILABLE_ANYWHERE result with no rooms maps to NO_ROOMS_ANYWHERE.
            resultData != ClaimAvailability.NOT_AVAILABLE_ALREADY_CLAIMED
                    && ((availableRooms == null || availableRooms.isEmpty())
                    && resultData == ClaimAvailability.AVAILABLE_ANYWHERE) -> {
                RoomAvailability.NO_ROOMS_ANYWHERE
            }

            availableRooms != null && availableRooms.isNotEmpty() && threshold != null && availableRooms.size < threshold -> {
                RoomAvailability.NOT_ENOUGH_ROOMS_NEAR_HOTEL
            }

            // From here on, a missing or empty room list reports NO_ROOMS_NEAR_HOTEL, including
            // for NOT_AVAILABLE results.
            availableRooms == null -> {
                RoomAvailability.NO_ROOMS_NEAR_HOTEL
            }

            availableRooms.isEmpty() && resultData != ClaimAvailability.AVAILABLE_ANYWHERE -> {
                RoomAvailability.NO_ROOMS_NEAR_HOTEL
            }

            else -> {
                RoomAvailability.AVAILABLE
            }
        }
    }

    /**
     * Does not look at any saved state, so a balance step saved as DONE reopens as soon as either
     * flag turns true again.
     */
    private fun resolveBalanceState(
        hasOpenBalance: Boolean,
        shouldShowGuarantee: Boolean,
    ): CheckinStatesState {
        // The balance step stays open while there's a balance or a missing guarantee
        return if (hasOpenBalance || shouldShowGuarantee) CheckinStatesState.OPEN else CheckinStatesState.DONE
    }

    /**
     * Priority is booker first, then any claim result that does not map to OPEN, then the saved
     * state. For example, a non-booker with NOT_AVAILABLE_WRONG_TIME gets NOT_AVAILABLE_WRONG_TIME
     * even if house rules were saved as DONE. With an OPEN claim, a saved DONE or NOT_NEEDED is
     * kept, and anything else, including no saved state, becomes OPEN.
     */
    private fun resolveTalraToState(
        savedState: CheckinStatesState?,
        roomClaimResult: ClaimAvailability,
        isBooker: Boolean,
    ): CheckinStatesState? {
        var roomClaimState = mapClaimResultToState(roomClaimResult)
        var stateToUse = savedState

        if (isBooker) {
            // Booker should skip house rules
            stateToUse = CheckinStatesState.NOT_AVAILABLE_NOT_GUEST
        } else if (roomClaimState != CheckinStatesState.OPEN) {
            // If  room we're not in checkin range -> resolve to that state
            stateToUse = roomClaimState
        } else if (stateToUse != CheckinStatesState.NOT_NEEDED && stateToUse != CheckinStatesState.DONE) {
            // Anything not yet done or not needed is reopened
            roomClaimState = CheckinStatesState.OPEN
            stateToUse = roomClaimState
        }

        return stateToUse
    }

    /**
     * Returns the first unmet condition in the listed order. For example, a room that is done,
     * passports scanned, details DONE, house rules NOT_NEEDED and an open balance gives
     * BLOCKED_OPEN_BALANCE, even for a booker. NOT_AVAILABLE_NOT_GUEST appears only when every
     * earlier check passes.
     */
    @SuppressWarnings("ReturnCount")
    private fun resolveCheckinState(
        roomState: Boolean,
        passportState: Boolean,
        guestDetailsState: Boolean,
        talraToState: Boolean,
        openBalance: Boolean,
        missingGuarantee: Boolean,
        isBooker: Boolean,
    ): CheckinStatesState {
        // Priority:
        // Room -> Passport ->
        // Guest details -> House rules ->
        // Balance -> Guarantee -> Booker

        return when {
            !roomState -> CheckinStatesState.BLOCKED_NO_ROOM
            !passportState -> CheckinStatesState.BLOCKED_NO_PASSPORT
            !guestDetailsState -> CheckinStatesState.BLOCKED_NO_CHECKED_DETAILS
            !talraToState -> CheckinStatesState.BLOCKED_NO_HOUSE_RULES
            openBalance -> CheckinStatesState.BLOCKED_OPEN_BALANCE
            missingGuarantee -> CheckinStatesState.BLOCKED_NO_GUARANTEE
            isBooker -> CheckinStatesState.NOT_AVAILABLE_NOT_GUEST
            else -> CheckinStatesState.OPEN
        }
    }

    /**
     * A saved name mismatch or NOT_NEEDED is kept whether or not a scan is required. A saved
     * SKIPPED is kept only while a scan is required. A saved DONE with no scan required becomes
     * NOT_NEEDED. For example, a required scan with no saved state and no scan gives OPEN.
     */
    private fun resolvePassportState(
        shouldScanPassport: Boolean,
        isScanned: Boolean,
        currentState: CheckinStatesState?,
    ): CheckinStatesState {
        return when {
            // Wait for validation. There's nothing we can do about the user at the moment.
            currentState == CheckinStatesState.BLOCKED_PASSPORT_NAME_MISMATCH -> CheckinStatesState.BLOCKED_PASSPORT_NAME_MISMATCH
            // Passport was marked as not needed -> keep state
            currentState == CheckinStatesState.NOT_NEEDED -> CheckinStatesState.NOT_NEEDED
            // If user skipped -> keep state
            shouldScanPassport && currentState == CheckinStatesState.SKIPPED -> CheckinStatesState.SKIPPED
            // If we should scan the passport, but it hasn't been -> block
            shouldScanPassport && !isScanned -> return CheckinStatesState.OPEN
            // If we should scan the passport, and it has been, we can just mark as done
            shouldScanPassport && isScanned -> return CheckinStatesState.DONE
            // All other cases -> mark as NOT_NEEDED
            else -> CheckinStatesState.NOT_NEEDED
        }
    }

    /**
     * Starts from the claim mapping. For example, AVAILABLE_WIFI maps to OPEN, and with no
     * assigned room and no rooms to pick from it becomes BLOCKED_NO_ROOMS. An already-claimed
     * result or an assigned room gives DONE and overrides non-OPEN mappings such as
     * NOT_AVAILABLE_WRONG_TIME. Without an assignment, those non-OPEN mappings are returned
     * unchanged.
     */
    private fun resolveRoomState(
        resultState: ClaimAvailability,
        hasRooms: Boolean,
        roomAssigned: Boolean
    ): CheckinStatesState {
        var stateToReturn = mapClaimResultToState(resultState)

        if (resultState != ClaimAvailability.NOT_AVAILABLE_ALREADY_CLAIMED && !roomAssigned && stateToReturn == CheckinStatesState.OPEN) {
            // The reservation doesn't have a room assigned, hotel claims room claim, but we don't have rooms.
            // We'll help by blocking it for the user.
            stateToReturn = if (!hasRooms) {
                CheckinStatesState.BLOCKED_NO_ROOMS
            } else {
                CheckinStatesState.OPEN
            }
        } else if (resultState == ClaimAvailability.NOT_AVAILABLE_ALREADY_CLAIMED || roomAssigned) {
            stateToReturn = CheckinStatesState.DONE
        }

        return stateToReturn
    }

    private suspend fun getTrackerInformation(
        resultData: RoomClaimResultData,
        reservationDetails: ReservationDetails,
        missingGuarantee: Boolean,
        openBalance: Boolean,
        passportRequired: Boolean,
        passportScanned: Boolean
    ): CheckinOverviewTracker {
        // ZoneId.of throws a DateTimeException if the city's time zone string is not a valid zone
        // id.
        val hotelZoneId = ZoneId.of(reservationDetails.hotelDetails.hotel.city.timeZone)

        val now = getTime.getTime().withZoneSameInstant(hotelZoneId)
        // Both the year and the day-of-year must match, because day-of-year alone repeats every
        // year. The current instant is first moved into the hotel's zone. For example, 23:30 UTC
        // on the day before arrival already counts as arrival day in a zone ahead of UTC by one
        // hour or more.
        val isArrivalDay = now.year == reservationDetails.reservation.checkInDateNoTime.year
                && now.dayOfYear == reservationDetails.reservation.checkInDateNoTime.dayOfYear

        val claimStatus = resultData.result
        val distance = resultData.distaceToHotel
        val wifiConnected = resultData.connectedToWifi

        val isAvailable = claimStatus.isAvailable()

        // The first match wins. Being in the hotel beats a wifi connection, and wifi beats being
        // near the hotel. So a guest both in the hotel and on wifi is tracked as IN_HOTEL.
        val location = when {
            // If user is in hotel
            distance == LocationProximity.IN_HOTEL -> TrackingLocation.IN_HOTEL
            // If user is connected to wifi
            wifiConnected -> TrackingLocation.WIFI
            // If user is near hotel, and we don't have wifi
            distance == LocationProximity.NEAR_HOTEL -> TrackingLocation.NEAR_HOTEL
            // If user can check in anywhere
            resultData.checkinAnywhere -> {
                when (distance) {
                    // And we weren't able to get user location
                    LocationProximity.LOCATION_UNAVAILABLE -> TrackingLocation.ANYWHERE_NO_LOCATION_SHARING
                    // User checkin anywhere, but they're not near the hotel
                    else -> TrackingLocation.ANYWHERE_NOT_NEAR
                }
            }
            distance == LocationProximity.LOCATION_UNAVAILABLE -> TrackingLocation.NO_LOCATION_SHARING
            // All other scenarios
            else -> TrackingLocation.NOT_NEAR
        }

        // Fetch if NFC scanning is available
        val isNfcAvailable = nfcAvailable.fetchScanningStatus().getOrNull() ?: false

        // The NFC status falls back to false when the fetch fails. A failed lookup is therefore
        // tracked the same as a device without NFC.
        return CheckinOverviewTracker(
            isDayOfArrival = isArrivalDay,
            isCheckinOpen = isAvailable,
            location = location,
            hotelCode = reservationDetails.reservation.hotel.code,
            relation = reservationDetails.reservation.guestRelation,
            result = resultData,
            shouldShowGuarantee = missingGuarantee,
            hasOpenBalance = openBalance,
            shouldScanId = passportRequired,
            hasScannedId = passportScanned,
            hasNfc = isNfcAvailable
        )
    }


    /**
     * Any result not listed, such as the available variants and NOT_AVAILABLE_ALREADY_CLAIMED,
     * maps to OPEN. Callers treat OPEN as "the claim itself allows check-in".
     */
    private fun mapClaimResultToState(resultState: ClaimAvailability) = when (resultState) {
        // If user isn't a guest -> mark "not guest"
        ClaimAvailability.NOT_AVAILABLE_NOT_GUEST -> CheckinStatesState.NOT_AVAILABLE_NOT_GUEST
        // If location failed to resolve -> mark as "location error"
        ClaimAvailability.NOT_AVAILABLE_LOCATION_ERROR -> CheckinStatesState.NOT_AVAILABLE_LOCATION_ERROR
        ClaimAvailability.NOT_AVAILABLE_LOCATION_TO_FAR -> CheckinStatesState.NOT_AVAILABLE_LOCATION_TO_FAR
        // If the reservation status doesn't allow checkin -> return "status not available"
        ClaimAvailability.NOT_AVAILABLE_WRONG_STATUS -> CheckinStatesState.NOT_AVAILABLE_WRONG_STATUS
        // If user is too far away in time from reservation
        ClaimAvailability.NOT_AVAILABLE_WRONG_TIME -> CheckinStatesState.NOT_AVAILABLE_WRONG_TIME
        ClaimAvailability.NOT_AVAILABLE_DUPLICATE_GUESTS -> CheckinStatesState.BLOCKED_DUPLICATE_GUESTS
        else -> CheckinStatesState.OPEN
    }

    /**
     * The address is prefilled only when zip code, city and first address line are all null or
     * empty; otherwise the invoice is returned unchanged. The work address is preferred over the
     * home address. A blank invoice with neither address on the profile returns null. The profile
     * is read offline-first before this check, even when it ends up unused.
     */
    private suspend fun prefillInvoiceAddress(invoice: RalbelorInvoiceAddress): RalbelorInvoiceAddress? {
        val profile = getProfile(CachingStrategy.OfflineFirst).getOrNull()
        if (invoice.address.zipCode.isNullOrEmpty() && invoice.address.city.isNullOrEmpty() && invoice.address.addressLine1.isNullOrEmpty()) {
            val profileAddress = if (profile?.workAddress != null) {
                profile.workAddress
            } else if (profile?.homeAddress != null) {
                profile.homeAddress
            } else null

            return if (profileAddress != null) {
                invoice.copy(address = profileAddress)
            } else {
                null
            }
        } else {
            return invoice
        }
    }

    /**
     * Performs a full rebuild. selectedRoom is used in the claim check and also counts as an
     * assigned room when building the room step and the assigned room in the result.
     */
    suspend fun buildCheckinStates(
        reservationDetails: ReservationDetails,
        balanceData: ReservationDetailedBalance,
        invoiceData: RalbelorInvoiceAddress?,
        rooms: List<HotelRoom>?,
        currentCheckinState: CheckinStates?,
        selectedRoom: String?,
    ): CheckinStatesData {
        // Do a complete rebuild of state

        // Fetch room claim availabilty
        val roomClaimResult = isRoomClaimAvailable.getResultData(reservationDetails, selectedRoom)
        // A caller-supplied list, even an empty one, is used as is. Rooms are fetched only when
        // the argument is null, and a failed fetch leaves null.
        val room = rooms ?: getAvailableRooms(reservationDetails).getOrNull()

        // Balance!
        val hasOpenBalance = reservationDetails.hasOpenBalanceRalbelor
        // True only when there is no open balance, the balance step in currentCheckinState is not
        // DONE, and the reservation is not guaranteed. So missingGuarantee and hasOpenBalance are
        // never both true.
        val missingGuarantee = if (!hasOpenBalance && currentCheckinState?.balancePaymentState != CheckinStatesState.DONE && !reservationDetails.isGuaranteed()) true else false

        val passportRequired = reservationDetails.hotelDetails.checkInOutConfiguration.identityDocumentVerificationRequired
        // Secondary-guest and child scans apply only to hotels that require ID verification and
        // whose city's country is Italy.
        val isItalianReservation = if (passportRequired) reservationDetails.hotelDetails.hotel.city.country.isItaly() else false

        // <> Passports
        val reservationId = reservationDetails.reservation.identifier
        // Returns null when nothing is stored for this reservation. Every later
        // "savedCheckinStates?." read then falls back to its default.
        val savedCheckinStates = getSavedCheckinStates.getCheckinStates(reservationId)
        val isBooker = reservationDetails.reservation.guestRelation == Reservation.GuestRelation.BOOKER

        // Scans that aren't required, or where the primary guest skipped, count as done
        val scannedPrimary = !passportRequired || savedCheckinStates?.passportStatePrimaryGuest == CheckinStatesState.SKIPPED ||
                passportScanned.isScannedForRole(reservationId, GuestType.PRIMARY)
        // The primary guest's SKIPPED state also satisfies the secondary and child checks, so
        // skipping once clears all three scan requirements.
        val scannedSecondary = !isItalianReservation || savedCheckinStates?.passportStatePrimaryGuest == CheckinStatesState.SKIPPED ||
                passportScanned.isScannedForRole(reservationId, GuestType.SECONDARY)
        val scannedChild = !isItalianReservation || savedCheckinStates?.passportStatePrimaryGuest == CheckinStatesState.SKIPPED ||
                passportScanned.isScannedForRole(reservationId, GuestType.CHILD)

        // True only when the app config lists this hotel's code. A failed config fetch or a
        // missing room selection config gives false.
        val newRoomSelectionFrontend = getAppConfigConstants.fetchAppConstants().getOrNull()?.let { config ->
            config.roomSelectionConfig?.hotels?.contains(reservationDetails.hotelDetails.hotel.code)
        } ?: false

        val checkinDetails = savedCheckinStates?.checkinDetailsState ?: CheckinStatesState.OPEN

        // A saved invoice state always wins. The mandatory-address rule is checked only when
        // nothing is saved.
        val mandatoryInvoice: CheckinStatesState =
            savedCheckinStates?.mandatoryInvoiceState ?: if (isInvoiceAddressMandatory(reservationDetails, invoiceData)) CheckinStatesState.OPEN else CheckinStatesState.NOT_NEEDED

        val balanceResolved = resolveBalanceState(
            hasOpenBalance,
            missingGuarantee
        )

        val talraTo = resolveTalraToState(
            savedCheckinStates?.talraToState,
            roomClaimResult.result,
            isBooker
        )

        val primaryPassport =
            resolvePassportState(passportRequired, scannedPrimary, savedCheckinStates?.passportStatePrimaryGuest)
        val secondaryPassport =
            resolvePassportState(isItalianReservation, scannedSecondary, savedCheckinStates?.passportStateSecondaryGuest)
        val child =
            resolvePassportState(isItalianReservation, scannedChild, savedCheckinStates?.passportStateChild)
        // For Italian reservations the step stays OPEN until it is saved as DONE. A saved DONE is
        // kept even for non-Italian reservations, and everything else is NOT_NEEDED.
        val passportSelect =
            if (isItalianReservation && savedCheckinStates?.passportStateSelectGuests != CheckinStatesState.DONE) {
                CheckinStatesState.OPEN
            } else {
                if (savedCheckinStates?.passportStateSelectGuests == CheckinStatesState.DONE) {
                    CheckinStatesState.DONE
                } else {
                    CheckinStatesState.NOT_NEEDED
                }
            }

        // Room availability is judged on the list after the fetch fallback. A selected room counts
        // as assigned even if the reservation has none.
        val roomCheckin = resolveRoomState(roomClaimResult.result, room != null && room.isNotEmpty(), selectedRoom != null || reservationDetails.assignedRoom != null)

        // The room, details and house-rules inputs come from the passed-in and saved states, not
        // from roomCheckin or talraTo computed above. A step resolved as DONE in this same build
        // therefore does not unblock the overall state until it is saved as DONE.
        val preCheckinState = resolveCheckinState(
            currentCheckinState?.selectRoomState == CheckinStatesState.DONE || reservationDetails.assignedRoom != null,
            scannedPrimary && scannedSecondary && scannedChild,
            savedCheckinStates?.checkinDetailsState == CheckinStatesState.DONE,
            savedCheckinStates?.talraToState == CheckinStatesState.DONE || savedCheckinStates?.talraToState == CheckinStatesState.NOT_NEEDED,
            hasOpenBalance,
            missingGuarantee,
            isBooker
        )

        // The arguments are positional, so their order must match the CheckinStates constructor
        // parameters exactly.
        val checkinStates = CheckinStates(
            checkinDetails,
            balanceResolved,
            talraTo ?: CheckinStatesState.OPEN,
            passportSelect,
            primaryPassport,
            secondaryPassport,
            child,
            mandatoryInvoice,
            roomCheckin,
            preCheckinState
        )

        // Previous reservation
        val previousReservation = getPreviousReservation(reservationDetails.hotelDetails.hotel.id).getOrNull()

        // Prefill invoice details from the profile
        val newInvoiceData = if (invoiceData == null) {
            null
        } else {
            // This can still be null when the invoice address is blank and the profile offers no
            // address to copy.
            prefillInvoiceAddress(invoiceData)
        }

        // Assigned room
        val assignedRoom = selectedRoom ?: reservationDetails.assignedRoom

        // The house-rules text is passed through from the hotel configuration without any
        // processing.
        val talraToText = reservationDetails.hotelDetails.checkInOutConfiguration.talraTo

        // The tracker receives the same combined scan flag used for the overall state, so a
        // skipped primary scan is reported as scanned.
        val tracker = getTrackerInformation(
            roomClaimResult,
            reservationDetails,
            missingGuarantee,
            hasOpenBalance,
            passportRequired,
            scannedPrimary && scannedSecondary && scannedChild
        )

        // Uses the same room list (argument or fetched) that is returned as availableRooms, so the
        // availability verdict and the list shown agree.
        val availability = resolveRoomAvailability(
            room,
            reservationDetails,
            roomClaimResult.result
        )

        // The invoice address returned is the prefilled one, not the raw invoiceData argument.
        return CheckinStatesData(
            checkinStates = checkinStates,
            reservationDetails = reservationDetails,
            previousReservation = previousReservation,
            reservationBalance = balanceData,
            guaranteeNeeded = missingGuarantee,
            invoiceAddress = newInvoiceData,
            availableRooms = room,
            assignedRoom = assignedRoom,
            talraTo = talraToText,
            trackerInformation = tracker,
            areRoomsAvailable = availability,
            isNewRoomSelection = newRoomSelectionFrontend
        )
    }
}
