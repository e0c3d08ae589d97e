/*
 * Always reports the Nuxt hybrid variant as enabled, without reading the app constants.
 */
package booking.usecase

import app.config.AppConstantKeysUseCase
import app.tresult.TResult

class IsBookingEngineHybridNuxt(
    private val getAppConstants: AppConstantKeysUseCase,
) {
    suspend operator fun invoke(): TResult<Boolean> = TResult.success(true)
}
