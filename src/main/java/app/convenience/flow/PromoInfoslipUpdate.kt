package app.convenience.flow

import app.checkin4.ReservationDetails
import app.convenience.model.ReservationState
import app.tresult.getOrNull
import kotlinx.coroutines.Deferred

/**
 * Updates the InfoSlip with promo banners.
 */
class PromoInfoslipUpdate(
    private val details: Deferred<ReservationDetails?>,
    private val repository: ConvenienceFlowPresentationRepository,
    private val reservationState: ReservationState,
    private val hasExtras: Boolean
) {
    suspend operator fun invoke() {
        // Null details are passed on to the banner lookup rather than ending early.
        val reservationDetails = details.await()
        // A failed lookup becomes an empty list, so the promo display is still updated.
        val promoBanners = repository.promotionBanners
            .getPromotionBanners(reservationDetails, reservationState).getOrNull().orEmpty()
        val displayForPromos = repository.infoSlipDisplayMapper.mapPromo(promoBanners)

        repository.updateDisplay(
            infoSlip = displayForPromos,
            isSlideShowOn = hasExtras
        )

        Logger2.appLogger.log("updateDisplay infoslip promo")
    }
}
