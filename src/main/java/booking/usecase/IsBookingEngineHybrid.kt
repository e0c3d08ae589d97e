/*
 * Reports whether the hybrid booking flow applies.
 */
package booking.usecase

import app.auth.state.LoggedInObserver
import app.config.AppConstantKeysUseCase
import app.tresult.TResult
import app.tresult.getOrDefault
import app.tresult.runCatching

class IsBookingEngineHybrid(
    private val getAppConstants: AppConstantKeysUseCase,
    private val hasAnonymousAccount: LoggedInObserver,
) {
    suspend operator fun invoke(): TResult<Boolean> = getAppConstants().runCatching {
        // True only when observeLoggedIn yields false and useHybridBookingFlow is set; a failed
        // observation defaults to true, which gives false.
        !hasAnonymousAccount.observeLoggedIn().getOrDefault(true) && useHybridBookingFlow
    }
}
