/*
 * Fetches promotion banners and converts each one with the entity mapper, using the same
 * reservation details and state for all of them.
 */
package app.promobanner

import app.convenience.model.ReservationState
import app.details.DetailsListSource
import app.checkin4.ReservationDetails
import app.promotion2.PromotionBanner
import app.tresult.TResult
import app.tresult.mapAsync
import promobanner.PromoBannerRepository
import promo.banner.PromoBannerEntityMapper

internal class PromoBannerDataRepository(
    private val contentRepository: PromoBannerRepository,
    private val promoBannerEntityMapper: PromoBannerEntityMapper
): DetailsListSource {

    override suspend fun fetchDetailsList(
        details: ReservationDetails?,
        state: ReservationState
    ): TResult<List<PromotionBanner>> {
        // The mapper runs on the banner list carried in the result, and map keeps the fetched
        // order and count.
        return contentRepository.getPromoBanners().mapAsync { banners ->
            banners.map { promoBannerEntityMapper.map(it, details, state) }
        }
    }

}
