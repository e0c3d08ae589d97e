/*
 * Picks the booking entry URL from the app constants: webBookingFlow when the flow is not hybrid,
 * otherwise the Nuxt or PHP hybrid URL.
 */
package booking.usecase

import app.config.AppConstantKeysUseCase
import app.tresult.TResult
import app.tresult.getOrDefault
import app.tresult.getOrThrow
import app.tresult.mapAsync

class GetBookingEngineUrl(
    private val getAppConstants: AppConstantKeysUseCase,
    private val isBookingEngineHybrid: IsBookingEngineHybrid,
    private val isBookingEngineHybridNuxt: IsBookingEngineHybridNuxt,
) {

    suspend operator fun invoke(): TResult<String> =
        getAppConstants().mapAsync { appConstants ->
            if (!isBookingEngineHybrid().getOrDefault(true)) {
                appConstants.webBookingFlow
            } else {
                (if (isBookingEngineHybridNuxt().getOrThrow())
                    appConstants.hybridBookingUrlNuxt
                else
                    appConstants.hybridBookingUrlPhp)
            }
        }

}
