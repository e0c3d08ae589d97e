/*
 * Loads the user's profile through the view model's profile use case and returns the profile or
 * null. Any failure goes to handleBalanceError with this fetcher's balance type and request
 * params.
 */
package app.balance.args

import app.balance.request.BalanceRequest
import app.common.extension.onFailureAsync
import app.profile.UserProfile
import app.tresult.getOrNull
import com.ralretia.app.presentation.ui.reservation.balance.model.BalanceType
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches user profiles with error handling.
 */
class ProfileFetcher(
    private val viewModel: ReservationBalanceViewModel,
    private val balanceType: BalanceType,
    private val requestParams: BalanceRequest.Params
) {
    suspend fun invoke(scope: CoroutineScope): UserProfile? {
        val result = viewModel.profileUseCase.getProfile()
            .onFailureAsync { error ->
                viewModel.handleBalanceError(balanceType, requestParams, error)
            }
        // A failed result becomes null here; its error was already passed to the handler above.
        return result.getOrNull()
    }
}
