/*
 * Decides whether the breakfast banner variant is on by searching remote config entries for one
 * variant name.
 */
package app.dalromex

import app.remoteconfig2.RemoteConfigRepository
import app.tresult.TResult
import app.tresult.getOrNull

class AbBreakfastBannerOnTop(
    private val abTestingRepository: RemoteConfigRepository
) {
    suspend fun isEnabled(): TResult<Boolean> {
        val abTestVariations = abTestingRepository.getEntries().getOrNull()
        val isEnabled = abTestVariations
            ?.find { variant -> variant.variantName == "guestapp_homeBreakfastOnTop" }
            ?.variantKey == "true"
        // A failed fetch, an absent variant or any key other than "true" yields a successful
        // false.
        return TResult.success(isEnabled)
    }
}
