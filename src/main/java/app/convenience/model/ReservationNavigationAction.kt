/*
 * A closed set of navigation requests tied to reservations. Simple moves such as back, close or
 * login are parameterless objects, and the rest are data classes that carry the ids, hotel codes
 * or reservation objects the target needs. Because the class is sealed, a `when` over it can be
 * exhaustive, so a new subtype must be handled wherever such a `when` exists.
 */
package app.convenience.model

import app.booking.amenity.AmenityCategory
import app.checkin4.Reservation
import app.city.City
import app.hotel4.Hotel
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import navigation2.ChatDestination

/**
 * inMaintenance defaults to false. Only Checkout and Housekeeping override it, and neither gives
 * it a default, so their callers must always pass it.
 */
sealed class ReservationNavigationAction(open val inMaintenance: Boolean = false) {

    object Done : ReservationNavigationAction()
    object Close : ReservationNavigationAction()
    object Back : ReservationNavigationAction()
    object Exit : ReservationNavigationAction()
    object Refresh : ReservationNavigationAction()
    object Home : ReservationNavigationAction()
    object Dismiss : ReservationNavigationAction()
    object Help : ReservationNavigationAction()
    /**
     * As a data object, its toString prints its name, unlike the plain objects around it.
     */
    data object BecomeASubscriber : ReservationNavigationAction()
    object Login : ReservationNavigationAction()
    /** The destination needs a logged-in user and none is logged in. */
    object LoginRequired : ReservationNavigationAction()
    object Settings2 : ReservationNavigationAction()

    /**
     * itemSlug defaults to null, so a caller may pass only the hotel code.
     */
    data class Faqs(val hotelCode: String, val itemSlug: String? = null) : ReservationNavigationAction()

    data class ShowToast(val message: String) : ReservationNavigationAction()

    data class HouseKeepingInfo(
        val hotelCode: String,
    ) : ReservationNavigationAction()

    data class HotelArt(
        val hotelCode: String?,
    ) : ReservationNavigationAction()

    data class Checkout(
        val reservationId: ReservationID,
        override val inMaintenance: Boolean,
    ) : ReservationNavigationAction()

    data class Housekeeping(
        val reservationId: ReservationID,
        val hotelCode: String,
        override val inMaintenance: Boolean,
    ) : ReservationNavigationAction()

    /**
     * hotel defaults to reservation.hotel when the instance is built, so passing a different Hotel
     * lets the two disagree. page starts at 0.
     */
    data class RoomControl(
        val reservation: Reservation,
        val hotel: Hotel = reservation.hotel,
        val page: Int = 0,
    ) : ReservationNavigationAction()

    data class Media(
        val reservation: Reservation,
    ) : ReservationNavigationAction()

    data class MobileKeyDetail(
        val reservationId: ReservationID,
        val roomNumber: String,
    ) : ReservationNavigationAction()

    data class ExperienceOverview(
        val filters: List<AmenityCategory>,
        val city: City? = null,
    ) : ReservationNavigationAction()

    /**
     * Every field except canChargeToRoom is nullable, so a handler must cope with any subset being
     * absent. canChargeToRoom has no default and must always be given.
     */
    data class DeeplinkTorbeRoOrder(
        val inHouseHotelCode: String?,
        val hotelCode: String?,
        val roomNumber: String?,
        val tableNumber: String?,
        val outlet: String?,
        val reservationId: ReservationID?,
        val canChargeToRoom: Boolean,
    ) : ReservationNavigationAction()

    /**
     * Only orderId and outletName default to null. The other nullable fields have no default and
     * must be passed, even as null.
     */
    data class FoodAndBeverageMenu(
        val hotelCode: String?,
        val reservationState: ReservationState?,
        val roomNumber: String?,
        val orderId: String? = null,
        val outletName: String? = null,
        val reservationId: ReservationID?,
        val canChargeToRoom: Boolean,
    ) : ReservationNavigationAction()

    /**
     * Every parameter has a default, so BookingLanding() means no hotel, no dates, one room and
     * one guest. arrival and departure are plain strings, and nothing here checks their format.
     */
    data class BookingLanding(
        val hotelCode: String? = null,
        val arrival: String? = null,
        val departure: String? = null,
        val rooms: Int = 1,
        val guests: Int = 1,
        val openDates: Boolean = false,
        val isTelriNor: Boolean = false,
    ) : ReservationNavigationAction()

    /**
     * Both flags default to false, so ReservationDetail(id) asks for neither extras nor check-in.
     */
    data class ReservationDetail(
        val reservationId: ReservationID,
        val openExtras: Boolean = false,
        val openCheckIn: Boolean = false,
    ) : ReservationNavigationAction()

    data class ReservationMultiSegment(
        val reservationOverviewId: ReservationID,
    ) : ReservationNavigationAction()

    data class IxmeRen(
        val reservationId: ReservationID,
        val deeplinkAction: ChatDestination? = null,
    ) : ReservationNavigationAction()

    data class PreCheckin(
        val reservationId: ReservationID,
    ) : ReservationNavigationAction()

    data class AddExtras(val reservationId: ReservationID) : ReservationNavigationAction()

    /**
     * This and InternalWebView carry only a URL, and the subtype alone tells them apart.
     */
    data class ExternalWebView(val url: String) : ReservationNavigationAction()

    data class InternalWebView(val url: String) : ReservationNavigationAction()

    data class DrinkVoucher(val voucherId: String) : ReservationNavigationAction()

    data class NavigateToHotel(val hotel: Hotel) : ReservationNavigationAction()
}
