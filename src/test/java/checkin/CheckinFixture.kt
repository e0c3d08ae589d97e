/*
 * Builds the fakes and fixed data that the check-in tests share. `edge` turns any interface into a
 * JDK dynamic proxy. Every call, including `toString`, `equals` and `hashCode`, goes to `answer`
 * with the method's name and its arguments, or an empty array when there are none.
 * `checkinStatesData` builds one reservation at one hotel, and callers change only the hotel's key
 * modes and excluded room ranges. `reservations` wires the reservation list use case over a
 * caller's `ReservationApi`; every other dependency is an `edge`, and only the auth edge gives a
 * real answer.
 */
package checkin

import app.auth.state.LoggedInObserver
import app.tresult.TResult
import auth.AuthRepository
import app.factories.GetTime
import app.hotel2.HotelListUseCase
import app.passport6.CollectCheckinAmountBadge
import app.passport6.CollectCheckoutBadge
import app.passport6.CollectCityBadge
import app.passport6.CollectHotelBadge
import app.passport6.CollectNightOwlBadge
import app.passport6.CollectPassportBadge
import app.passport6.CollectThreeStaysBadge
import app.passport6.IsReservationRelevantForBadges
import profile2.GetProfile
import app.reservation.usecase2.GetReservationOverviews
import app.reservation.usecase2.GetReservations
import app.reservation.api.ReservationApi
import app.booking.options.LocationProximity
import app.checkin3.IsRoomClaimAvailable.ClaimAvailability
import app.checkin3.IsRoomClaimAvailable.RoomClaimResultData
import app.checkin4.CheckinOverviewTrackerObject
import app.checkin4.CheckinStatesData
import app.checkin4.Guest
import app.checkin4.Reservation
import app.checkin4.ReservationDetailedBalance
import app.checkin4.ReservationDetails
import app.checkin4.TrackingLocation
import app.city.City
import app.city.Continent
import app.hotel4.CheckInKeyMode
import app.hotel4.Hotel
import app.hotel4.HotelCheckInOutConfiguration
import app.hotel4.HotelDetails
import app.hotel4.HotelRoomControlConfiguration
import app.hotel4.HotelRoomControlMediaOptions
import app.hotel4.ReservationSourceSystem
import app.location2.Coordinates
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import com.ralretia.app.domain.reservation.model.keep.CheckinStates
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import location.Location
import java.lang.reflect.Proxy
import java.time.LocalTime
import java.time.ZonedDateTime

/**
 * An edge of the check-in jobs that a test fakes (a server, a store, a device, an analytics sink):
 * every call goes to answer, which by default returns nothing.
 */
inline fun <reified T> edge(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> Unit }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args ?: emptyArray())
    } as T

/**
 * Check-in data for reservation R-1 (Ralbelor, RESERVED, room 101 assigned, primary guest) at a
 * hotel that asks for no passport; every step is done but the key.
 */
fun checkinStatesData(
    keyModes: List<CheckInKeyMode> = emptyList(),
    excludedRooms: List<IntRange> = emptyList(),
): CheckinStatesData {
    // One coordinate pair serves as both the hotel's location and its city's location, so the two
    // always agree.
    val location = Coordinates(52.37, 4.89)
    val country = Country("Netherlands", "+31", "NL", false, 0, "NL", "NLD", "")
    // This single `Hotel` instance goes into both `HotelDetails` and `Reservation`, so code
    // comparing the hotel of the stay with the hotel of the details sees the same object.
    val hotel = Hotel(
        "h1", "Hotel", "AMS", Location(null, location, "Street 1"), false,
        City("c1", "Amsterdam", 10, location, Continent("Europe", 1), country, "Europe/Amsterdam"), null, null,
    )
    // Every `LocalTime` slot of the check-in/out configuration below is noon, so no configured
    // time differs from another.
    val noon = LocalTime.NOON
    // `keyModes` and `excludedRooms` are the only inputs a caller can change, and both land in
    // `HotelCheckInOutConfiguration`. `QrCodeViewModelTest` varies them to switch the key offers
    // on and off.
    val details = HotelDetails(
        hotel, "", null, "EUR", emptyList(), emptyList(), emptyList(), emptyList(), null,
        HotelRoomControlConfiguration(
            emptyList(), false, emptyList(),
            HotelRoomControlMediaOptions(null, null, "", "", "", "", null, null, null), null,
        ),
        HotelCheckInOutConfiguration(
            "", false, noon, noon, noon, noon, null, noon, emptyList(), keyModes, excludedRooms, null,
        ),
        null, emptyList(), ReservationSourceSystem.RALBELOR,
    )
    // `now` is read once per call, so arrival is the call's moment and departure is exactly one
    // day later. Two calls give different times.
    val now = ZonedDateTime.now()
    // The id text `R-1` is what the key card tests expect to be sent to check-in, together with
    // status `RESERVED` and the primary-guest relation.
    val reservation = Reservation(
        ReservationID.Ralbelor("R-1", 1L), hotel, 1, now, now.plusDays(1),
        Reservation.ReservationStatus.RESERVED, false, relations = listOf(Reservation.GuestRelation.GUEST_PRIMARY),
    )
    // The same guest is used as both booker and primary guest, and there is no second guest.
    val guest = Guest(null, "Ann", "Lee", "ann@example.com", null, null)
    // `assignedRoom` `101` falls inside the range `100..110` that one QR test excludes, which is
    // how that test hides the mobile key.
    val reservationDetails = ReservationDetails(
        externalConfirmationCode = "C-1", price = null, reservation = reservation, hotelDetails = details,
        ratePlanCode = "", booker = guest, primaryGuest = guest, secondGuest = null, rooms = 1, segmentCode = "S-1",
        assignedRoom = "101", roomTypeCode = "A1K", chosenExtras = emptyList(), source = null, subSource = null,
        isGuaranteedRalbelor = true, hasOpenBalanceRalbelor = false, isOpenForChargesRalbelor = false,
        cancellationInfoRalbelor = null, modificationOptionsRalbelor = null,
    )
    // Nine states are `DONE` and the last is `OPEN`.
    val done = CheckinStatesState.DONE
    return CheckinStatesData(
        CheckinStates(done, done, done, done, done, done, done, done, done, CheckinStatesState.OPEN),
        reservationDetails, null, ReservationDetailedBalance.empty(), false, null, null, "101", null, null,
        CheckinOverviewTrackerObject(
            true, true, TrackingLocation.IN_HOTEL, "AMS", Reservation.GuestRelation.GUEST_PRIMARY,
            RoomClaimResultData(ClaimAvailability.AVAILABLE_IN_HOTEL, true, LocationProximity.IN_CITY, false, false),
            false, false, false, false, true,
        ),
        false,
    )
}

/** The reservation list use case over the Ralbelor endpoint, with its badge collectors. */
fun reservations(api: ReservationApi): GetReservations {
    // One passport badge collector is shared by all six badge collectors below.
    val badge = CollectPassportBadge(edge(), GetProfile(edge(), LoggedInObserver(edge())))
    // The five collectors other than the night owl share this relevance check, while the night owl
    // one gets a `GetTime` over an edge instead.
    val relevant = IsReservationRelevantForBadges()
    // Apart from `api`, only the `AuthRepository` edge answers anything, with `success(false)` for
    // every call. The other edges return `Unit`.
    return GetReservations(
        GetReservationOverviews(
            api, CollectNightOwlBadge(GetTime(edge()), badge), CollectCheckinAmountBadge(badge, relevant),
            CollectThreeStaysBadge(badge, relevant), CollectHotelBadge(badge, relevant),
            CollectCityBadge(badge, HotelListUseCase(edge()), relevant), CollectCheckoutBadge(badge, relevant),
            LoggedInObserver(edge<AuthRepository> { _, _ -> TResult.success(false) }),
        ),
    )
}
