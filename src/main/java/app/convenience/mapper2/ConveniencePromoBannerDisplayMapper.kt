/*
 * Builds a promo banner display from a banner's fields, with a fixed tracking key and
 * accessibility data derived from the banner's destination.
 */
package app.convenience.mapper2

import app.accessibility.AccessibilityDataMapper
import app.convenience3.ConveniencePromoBannerDisplay
import app.promotion2.PromotionBanner

class ConveniencePromoBannerDisplayMapper(
        private val accessibilityDataMapper: AccessibilityDataMapper
) {
    
    suspend fun map(promotionBanner: PromotionBanner): ConveniencePromoBannerDisplay? {
        // A banner without a destination maps to null, and mapPromo in the info slip mapper then
        // drops it.
        val destination = promotionBanner.destination ?: return null
        return ConveniencePromoBannerDisplay(
                promotionBanner.title,
                promotionBanner.analyticsIdentifier,
                promotionBanner.description,
                promotionBanner.imageUrl,
                trackingKey = "promotional",
                destination = destination,
                accessibilityData = accessibilityDataMapper.mapDestination(destination)
        )
    }
}
