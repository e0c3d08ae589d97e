/*
 * Suspending source that turns optional reservation details and a state into a result of promotion
 * banners.
 */
package app.details

import app.checkin4.ReservationDetails
import app.convenience.model.ReservationState
import app.promotion2.PromotionBanner
import app.tresult.TResult

interface DetailsListSource {
    suspend fun fetchDetailsList(
        details: ReservationDetails?,
        state: ReservationState,
    ): TResult<List<PromotionBanner>>
}
