package app.promotion3

import app.checkin4.ReservationDetails
import app.convenience.model.ReservationState
import app.details.DetailsListSource
import app.factories.GetTime
import app.promotion2.PromotionBanner
import app.tresult.TResult
import app.tresult.safeRunAsync

class GetPromotionBanners(
    private val repository: DetailsListSource,
    private val getTime: GetTime
) {

    suspend operator fun invoke(
        reservationDetails: ReservationDetails?,
        reservationState: ReservationState
    ): TResult<List<PromotionBanner>> {
        val promotionBanners = repository.fetchDetailsList(reservationDetails, reservationState)

        // Failures pass through unchanged. Only a successful list is filtered, and the
        // filtering runs inside safeRunAsync.
        return when (promotionBanners) {
            is TResult.Failure -> promotionBanners
            is TResult.Success -> TResult.safeRunAsync {
                // Keep banners that are active right now and not excluded for this reservation state
                promotionBanners.value.filter { item ->
                    val currentDateTime = getTime().toLocalDateTime()
                    val startDateTime = item.startDateTime
                    val endDateTime = item.endDateTime

                    // A null start or end leaves that side open. Both bounds are exclusive, so a
                    // banner whose start or end equals the current instant is dropped.
                    val validStartTime = startDateTime?.isBefore(currentDateTime) ?: true
                    val validEndTime = endDateTime?.isAfter(currentDateTime) ?: true

                    validStartTime && validEndTime &&
                            !item.excludedStates.contains(reservationState)
                }
            }
        }
    }
}
