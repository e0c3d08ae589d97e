/*
 * Loads the app constants and reads hybridBookingUrlPaymentCompletePhp from them inside
 * runCatching, giving the payment-complete URL as the result.
 */
package booking.usecase

import app.config.AppConstantKeysUseCase
import app.tresult.TResult
import app.tresult.runCatching

class GetBookingEngineFinishPaymentUrl(
    private val getAppConfigConstants: AppConstantKeysUseCase,
) {
    suspend operator fun invoke(): TResult<String> =
        getAppConfigConstants.invoke()
            .runCatching { hybridBookingUrlPaymentCompletePhp }
}
