/*
 * Loads the app constants and reads hybridBookingUrlSubscriptionCompletePhp from them inside
 * runCatching, giving that URL as the result.
 */
package booking.usecase

import app.config.AppConstantKeysUseCase
import app.tresult.TResult
import app.tresult.runCatching

class GetBookingEngineFinishPaymentSubscriptionUrl(
    private val getAppConfigConstants: AppConstantKeysUseCase,
) {
    suspend operator fun invoke(): TResult<String> =
        getAppConfigConstants.invoke()
            .runCatching { hybridBookingUrlSubscriptionCompletePhp }
}
