/*
 * Decides which extra types to promote for a reservation right now. It loads the reservation's
 * available items and keeps only breakfast and early check-in, each after its own eligibility
 * test; every other type is dropped. A type that passes is kept only when the reservation allows
 * adding services. All checks read the same ReservationDetails, and breakfast checks also use the
 * current hotel-local time.
 */
package app.promotion3

import app.checkin3.IsEarlyEarlyCheckinOpen
import app.checkin4.Reservation
import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.checkin4.hasStatusIn
import app.config.AppConstantKeysUseCase
import app.domain.datetime.GetTimeInHotelTimeZone
import app.reservation.usecase2.GetReservationItems
import app.time.containsTime
import app.tresult.getOrNull
import app.tresult.mapAsync

class AvailableExtraPromotionTypes(
    private val isEarlyEarlyCheckinOpen: IsEarlyEarlyCheckinOpen,
    private val getTimeInHotelTimeZone: GetTimeInHotelTimeZone,
    private val getAppConfigConstants: AppConstantKeysUseCase,
    private val getAvailableValbeMex: GetReservationItems,
) {

    /**
     * Maps the item list inside the returned result asynchronously. Each qualifying extra yields
     * its type, so two qualifying extras of one type give two entries.
     */
    suspend operator fun invoke(details: ReservationDetails) =
        getAvailableValbeMex.getReservationItems(details)
            .mapAsync { extras ->
                extras.mapNotNull { extra ->
                    extra.type
                        .takeIf { extraType ->
                            when (extraType) {
                                ReservationExtra.ExtraType.BREAKFAST -> details.hotelDetails.run {
                                    // The hotel's own promotion window wins over the app-wide one
                                    val window = breakfastConfiguration?.promotionWindow
                                        ?: getAppConfigConstants().getOrNull()?.breakfastPromoDisplayTimeWindow
                                    // If neither window is set, or the app constants come back
                                    // empty, the comparison is not true and breakfast is never
                                    // offered.
                                    val isInWindow =
                                        window?.containsTime(getTimeInHotelTimeZone(hotel).toLocalTime()) == true

                                    // The checkout date must be strictly after today's hotel-local
                                    // date, so a stay checking out tomorrow qualifies but one
                                    // checking out today does not.
                                    details.chosenExtras.none { it.type == extraType } &&
                                            details.checkOutTime.toLocalDate() > getTimeInHotelTimeZone(hotel).toLocalDate() &&
                                            isInWindow
                                }

                                ReservationExtra.ExtraType.EARLY_CHECKIN -> {
                                    // Offered only when no early check-in is already chosen, the
                                    // reservation is RESERVED or IN_HOUSE, and the early check-in
                                    // gate is open.
                                    details.chosenExtras.none { it.type == extraType } &&
                                            details.reservation.hasStatusIn(
                                                Reservation.ReservationStatus.RESERVED,
                                                Reservation.ReservationStatus.IN_HOUSE
                                            ) && isEarlyEarlyCheckinOpen(details)
                                }

                                else -> false
                            }
                        }?.takeIf {
                            // A null modificationOptionsRalbelor counts as not allowing services,
                            // so the type is dropped.
                            details.modificationOptionsRalbelor?.canAddServices == true
                        }
                }
            }
}
