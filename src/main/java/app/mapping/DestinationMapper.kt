/*
 * Turns content destination entities into navigation actions for the app. Callers enter through
 * map, which takes the hotel from the reservation, or mapWithHotel, which takes an explicit hotel;
 * mapWithHotel chooses a mapper by the entity's runtime type. The basic mapper switches on a type
 * string, builds actions from the reservation and hotel, and uses two extension helpers to put
 * LoginRequired in place of an action for users who are not logged in. Only the food and beverage
 * case calls the injected use cases, which suspend to fetch the room number and whether charging
 * to the room is allowed.
 */
package app.mapping

import app.charge.CanChargeToRoom
import app.checkin4.Reservation
import app.checkin4.hasMultipleChildren
import app.content.mapping.ExperienceActivityTypeMapper
import app.convenience.model.ReservationNavigationAction
import app.convenience.model.ReservationNavigationAction.*
import app.convenience.model.ReservationState
import app.hotel4.Hotel
import app.reservation.usecase2.GetReservationDetails
import app.tresult.TResult
import app.tresult.getOrNull
import com.ralretia.app.content.model.convenience.destination.DestinationBasicContentEntity
import com.ralretia.app.content.model.convenience.destination.DestinationExperienceContentEntity
import com.ralretia.app.content.model.convenience.destination.DestinationUrlContentEntity
import com.contentful.vault.Resource

/**
 * Maps Contentful-destination entities into our internal [ReservationNavigationAction] hierarchy.
 *
 * These mappings are the core of our in-app navigation - they take an input option from ContentFul
 * and return an action representing the users intent to navigate to a certain place in the app.
 */
class DestinationMapper(
    private val experienceActivityMapper: ExperienceActivityTypeMapper,
    private val destinationUrlMapper: DestinationUrlMapper,
    private val getReservationDetails: GetReservationDetails,
    private val canChargeToRoom: CanChargeToRoom,
) {

    /**
     * Multi-segment reservations open their overview, reservations that are only reserved
     * open the check-in flow, all others open the reservation detail.
     */
    private fun reservationAction(reservation: Reservation): ReservationNavigationAction {
        // Copying the property into a local lets it be smart-cast to non-null below. A multi-child
        // reservation with no overview id falls through to the status check.
        val overviewId = reservation.overviewId
        return if (reservation.hasMultipleChildren && overviewId != null) {
            ReservationMultiSegment(overviewId)
        } else if (reservation.status == Reservation.ReservationStatus.RESERVED) {
            IxmeRen(reservation.identifier)
        } else {
            ReservationDetail(reservation.identifier)
        }
    }

    /**
     * Unknown or null types give null. Cases using orLoginRequired swap in LoginRequired only when
     * their action is missing, while loginGated cases swap even a present action.
     */
    private suspend fun mapBasic(
        entity: DestinationBasicContentEntity,
        reservation: Reservation?,
        hotel: Hotel?,
        state: ReservationState?
    ): ReservationNavigationAction? {
        return when (entity.type) {
            null -> null
            "bookingDetail" -> reservation?.let { reservationAction(it) }.orLoginRequired(state)
            "bookingOverview" -> Dismiss.loginGated(state)
            "supportChat" -> Done
            "preCheckIn" -> reservation?.let { reservationAction(it) }.orLoginRequired(state)
            "media" -> reservation?.let { Media(it) }.orLoginRequired(state)
            "roomControl" -> (
                if (reservation == null || hotel == null) null
                else RoomControl(reservation, hotel, 0)
            ).orLoginRequired(state)
            "subscription" -> BecomeASubscriber
            "login" -> Close
            "faqs" -> hotel?.let { Faqs(it.hotelCode) }
            "latestInvoice" -> Settings2.loginGated(state)
            "quadaTra" -> Back.loginGated(state)
            "checkOut" -> reservation?.let {
                // Uses the reservation's own hotel, not the hotel parameter, so a hotel passed to
                // mapWithHotel does not change this action.
                Checkout(reservationId = it.identifier, it.hotel.inMaintenance)
            }.orLoginRequired(state)
            "hotelArt" -> HotelArt(hotel?.hotelCode)
            "housekeeping" -> reservation?.let {
                Housekeeping(it.identifier, it.hotel.hotelCode, it.hotel.inMaintenance)
            }.orLoginRequired(state)
            "bookingEngine" -> BookingLanding()
            "hotelInfoSelector" -> Refresh
            "navigateToHotel" -> {
                hotel?.let {
                    NavigateToHotel(
                        hotel = it
                    )
                }.orLoginRequired(state)
            }
            "citizenMovementInfo" -> {
                // Prefers the explicit hotel, then the reservation's hotel. If neither exists, the
                // return exits mapBasic with null before loginGated runs, so a user who is not
                // logged in gets null here, not LoginRequired.
                val hotelCode =
                    hotel?.hotelCode ?: reservation?.hotel?.hotelCode ?: return null
                HouseKeepingInfo(hotelCode).loginGated(state)
            }

            "foodAndBeverageMenu" -> {
                // Unlike the nearby cases, this action is built with no reservation or hotel and
                // is never login-gated. Missing inputs just leave its fields null and
                // canChargeToRoom false.
                FoodAndBeverageMenu(
                    hotelCode = hotel?.hotelCode ?: reservation?.hotel?.hotelCode,
                    reservationState = state,
                    roomNumber = reservation?.let {
                        // A failed details call or an unassigned room both give a null room
                        // number.
                        getReservationDetails.getReservationDetails(it.identifier).getOrNull()?.assignedRoom
                    },
                    reservationId = reservation?.identifier,
                    canChargeToRoom = reservation?.let {
                        // Failure maps to false, so canChargeToRoom is true only when the check
                        // succeeds with true. The elvis operator covers a missing reservation.
                        when (val result = canChargeToRoom.canChargeToRoom(it.identifier)) {
                            is TResult.Failure -> false
                            is TResult.Success -> result.value
                        }
                    } ?: false
                )
            }
            else -> null
        }
    }

    /**
     * Filters the mapper cannot convert are dropped, and null filters give an empty list. For
     * example, three filters with one unknown give two activity types.
     */
    private fun mapExperience(entity: DestinationExperienceContentEntity): ExperienceOverview {
        return ExperienceOverview(entity.filters?.mapNotNull {
            experienceActivityMapper.toActivityType(it)
        } ?: emptyList())
    }

    /**
     * URL destinations ignore the reservation and state, so none of them is login-gated.
     */
    private suspend fun mapUrl(entity: DestinationUrlContentEntity): ReservationNavigationAction? {
        return when (entity.type) {
            null -> null
            "booking" -> BookingLanding()
            "internal" -> InternalWebView(destinationUrlMapper.map(entity.url!!))
            "external" -> ExternalWebView(destinationUrlMapper.map(entity.url!!))
            else -> null
        }
    }

    /** Actions that need a logged-in user are replaced by [LoginRequired] when not logged in. */
    private fun ReservationNavigationAction.loginGated(state: ReservationState?): ReservationNavigationAction {
        // A null state counts as logged in, so only an explicit NON_LOGIN replaces the action.
        return if (state == ReservationState.NON_LOGIN) LoginRequired else this
    }

    /** A missing action becomes [LoginRequired] when the user is not logged in. */
    private fun ReservationNavigationAction?.orLoginRequired(state: ReservationState?): ReservationNavigationAction? {
        // For example, "media" with no reservation and NON_LOGIN gives LoginRequired, while any
        // other state gives null.
        return if (this == null && state == ReservationState.NON_LOGIN) LoginRequired else this
    }

    suspend fun map(
        entity: Resource,
        reservation: Reservation?,
        state: ReservationState?
    ): ReservationNavigationAction? {
        // With no reservation the hotel is null too, so hotel-based types such as "faqs" give
        // null.
        return mapWithHotel(entity, reservation, hotel = reservation?.hotel, state)
    }

    suspend fun mapWithHotel(
        entity: Resource,
        reservation: Reservation?,
        hotel: Hotel?,
        state: ReservationState?
    ): ReservationNavigationAction? {
        // Entities of any other Resource type give null.
        return when (entity) {
            is DestinationBasicContentEntity -> mapBasic(entity, reservation, hotel, state)
            is DestinationUrlContentEntity -> mapUrl(entity)
            is DestinationExperienceContentEntity -> mapExperience(entity)
            else -> null
        }
    }

}
