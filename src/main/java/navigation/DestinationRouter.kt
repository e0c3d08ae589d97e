/*
 * Turns a ReservationNavigationAction into the NavDirections for in-app navigation, wrapped in a
 * TResult. Most cases only build directions through DashboardActions.Factory. NavigateToHotel and
 * ExternalWebView instead launch an external intent during resolution and return a success holding
 * null. Callers must therefore treat null directions as already handled. Any action type without a
 * branch yields a failure carrying DisplayException.
 */
package navigation

import app.booking.landing.BookingLandingFragmentDirections
import app.checkin4.Reservation
import app.convenience.model.ReservationNavigationAction
import app.convenience2.DisplayException
import app.hotel4.Hotel
import app.intents.ExternalIntents
import androidx.navigation.NavDirections
import app.resources2.Colors
import app.tresult.TResult
import dashboard.navigation.DashboardActions

class DestinationRouter(private val externalNavigator: ExternalIntents) {

    private fun openUrl(url: String) {
        externalNavigator.openWebUrl(url)
    }

    private fun openHotel(hotel: Hotel) {
        externalNavigator.showHotelOnMap(hotel)
    }

    /**
     * The reservation argument is read only by the Faqs branch, and shouldShowHousekeepingLanding
     * only by the Housekeeping branch.
     */
    fun resolveDestination(destination: ReservationNavigationAction, reservation: Reservation?, shouldShowHousekeepingLanding: Boolean): TResult<NavDirections?> {
        // Every branch assigns this val exactly once, except else, which returns before it is
        // read.
        val directions: NavDirections?
        when (destination) {
            is ReservationNavigationAction.PreCheckin -> directions =
                DashboardActions.Factory.toIxmeRen( destination.reservationId )
            is ReservationNavigationAction.IxmeRen -> directions =
                DashboardActions.Factory.toIxmeRen( destination.reservationId ,destination.deeplinkAction?.name)
            is ReservationNavigationAction.ReservationDetail -> directions =
                DashboardActions.Factory.toIxmeRen( destination.reservationId, openCheckin = destination.openCheckIn )
            is ReservationNavigationAction.ReservationMultiSegment -> directions =
                DashboardActions.Factory.toReservationMultiSegment( destination.reservationOverviewId,
                    Colors.colorV
                )
            is ReservationNavigationAction.InternalWebView -> directions =
                DashboardActions.Factory.toWebUrl( destination.url )
            is ReservationNavigationAction.BookingLanding -> directions = BookingLandingFragmentDirections.actionWithArgs(
                destination.hotelCode,
                destination.arrival,
                destination.departure,
                destination.rooms,
                destination.guests
            )
            is ReservationNavigationAction.HotelArt -> directions =
                DashboardActions.Factory.toArtOverview( destination.hotelCode )
            is ReservationNavigationAction.MobileKeyDetail -> directions =
                DashboardActions.Factory.toIxmeRen( destination.reservationId )
            is ReservationNavigationAction.RoomControl -> directions =
                DashboardActions.Factory.toRoomControl(
                    destination.reservation.identifier,
                    destination.page
                )
            // These branches match singleton objects by equality rather than by an is-check, and
            // their directions take no arguments.
            ReservationNavigationAction.Refresh -> directions =
                DashboardActions.Factory.toRefresh()
            ReservationNavigationAction.Settings2 -> directions =
                DashboardActions.Factory.toSettings()
            ReservationNavigationAction.Dismiss -> directions =
                DashboardActions.Factory.toDismiss()
            ReservationNavigationAction.Done -> directions = DashboardActions.Factory.toDone()
            ReservationNavigationAction.Back -> directions = DashboardActions.Factory.toBack()
            is ReservationNavigationAction.Media -> directions =
                DashboardActions.Factory.toMedia( destination.reservation.identifier )
            is ReservationNavigationAction.Housekeeping -> {
                // With the flag true, the landing screen gets both reservationId and hotelCode;
                // with it false, the per-day screen gets only reservationId.
                directions = if (shouldShowHousekeepingLanding) {
                    DashboardActions.Factory.toHousekeepingLanding(
                        destination.reservationId, destination.hotelCode)
                } else {
                    DashboardActions.Factory.toHousekeepingPerDay(
                        destination.reservationId)
                }
            }
            is ReservationNavigationAction.HouseKeepingInfo -> {
                // Only the hotel code is passed; no reservation identifier reaches this screen.
                directions = DashboardActions.Factory.toHousekeepingPerDayInfo(
                    destination.hotelCode)
            }
            is ReservationNavigationAction.NavigateToHotel -> {
                // The external navigation happens here, before the result is returned, so it runs
                // even if the caller ignores the result.
                openHotel(destination.hotel)
                directions = null
            }
            is ReservationNavigationAction.ExternalWebView ->  {
                // The URL is handed to ExternalIntents.openWebUrl, whereas InternalWebView builds
                // in-app directions with toWebUrl.
                openUrl(destination.url)
                directions = null
            }
            is ReservationNavigationAction.Checkout -> {
                directions = DashboardActions.Factory.toCheckoutFlow(destination.reservationId)
            }
            is ReservationNavigationAction.Faqs -> {
                // When reservation is null, a null identifier is passed on to the FAQ directions.
                directions = DashboardActions.Factory.toFaqFragment(
                    destination.hotelCode, destination.itemSlug, reservation?.identifier
                )
            }
            is ReservationNavigationAction.Exit -> {
                directions = DashboardActions.Factory.toExit()
            }
            is ReservationNavigationAction.BecomeASubscriber -> {
                directions = DashboardActions.Factory.toBecomeASubscriber()
            }
            is ReservationNavigationAction.DrinkVoucher -> {
                // Only the voucher id is passed; the reservation is not used here.
                directions = DashboardActions.Factory.toVoucher(destination.voucherId)
            }
            is ReservationNavigationAction.AddExtras -> {
                // The second argument is always true for this action.
                directions = DashboardActions.Factory.toAddExtras(destination.reservationId, true)
            }
            is ReservationNavigationAction.Help -> {
                // Help resolves to the same directions as BecomeASubscriber.
                directions = DashboardActions.Factory.toBecomeASubscriber()
            }
            else -> return TResult.failure(DisplayException())
        }

        // Reached by every matched branch, including the two that return null directions.
        return TResult.success(directions)

    }

}
