/*
 * Turns a hotel's loaded content into the convenience-item view for a given reservation and
 * reservation state. The loader is queried by hotel code. A failed load is passed back unchanged,
 * while a successful one is converted inside TResult.safeRunAsync. Each loaded item's action is
 * mapped to a destination through DestinationMapper. Accessibility data is then derived from that
 * destination, but only for items that keep both a destination and both titles.
 */
package app.convenience.alert

import app.accessibility.AccessibilityDataMapper
import app.checkin4.Reservation
import app.convenience.model.ConvenienceHotelInfo
import app.convenience.model.ConvenienceItem
import app.convenience.model.ReservationState
import app.hotel4.Hotel
import hotelinfo.HotelInfoLoader
import app.mapping.DestinationMapper
import app.reservation.store.ReservationDetailsSource
import app.tresult.TResult
import app.tresult.safeRunAsync

class ConvenienceDataRepository(
    private val hotelContentRepository: HotelInfoLoader,
    private val destinationMapper: DestinationMapper,
    private val accessibilityDataMapper: AccessibilityDataMapper
) : ReservationDetailsSource {

    /**
     * The reservation may be null and is passed straight to the destination mapper, so that mapper
     * decides what a missing reservation means. The hotel code in the result always comes from the
     * hotel argument, not from the loaded content.
     */
    override suspend fun fetchReservationDetails(
        hotel: Hotel,
        reservation: Reservation?,
        state: ReservationState,
    ): TResult<ConvenienceHotelInfo> =
        when (val result = hotelContentRepository.fetchHotelInfo(hotel.hotelCode)) {
            is TResult.Success ->
                TResult.safeRunAsync {
                    // run makes the loaded content the receiver, so items below is its item list;
                    // a null list gives an empty item list rather than a failure.
                    result.value.run {
                        ConvenienceHotelInfo(
                            hotelCode = hotel.hotelCode,
                            items = items?.mapNotNull {
                                // Items without an action or a resolvable destination are skipped
                                val destination = destinationMapper.mapWithHotel(
                                    it.action ?: return@mapNotNull null,
                                    reservation,
                                    hotel,
                                    state,
                                ) ?: return@mapNotNull null
                                // An item is also dropped when displayTitle or title is null, and
                                // title supplies trackingKey. Destination mapping runs first, so it
                                // happens even for items dropped here.
                                ConvenienceItem(
                                    title = it.displayTitle ?: return@mapNotNull null,
                                    subTitle = it.subTitle,
                                    null,
                                    null,
                                    destination = destination,
                                    null,
                                    trackingKey = it.title ?: return@mapNotNull null,
                                    accessibilityData = accessibilityDataMapper.mapDestination(destination),
                                )
                            } ?: emptyList()
                        )
                    }
                }
            is TResult.Failure -> result
        }
}
