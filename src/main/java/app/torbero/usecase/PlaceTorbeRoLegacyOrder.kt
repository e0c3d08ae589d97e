package app.torbero.usecase

import account.AccountProfile
import app.order.remote.OrderRemoteSource
import app.tresult.TResult
import order.TorbeRoOrder
import profile.GetInstantProfileUseCase

class PlaceTorbeRoLegacyOrder(
    private val repository: OrderRemoteSource,
    private val getInstantProfile: GetInstantProfileUseCase,
) {
    /**
     * A non-null result from the anon-account submission ends the call, whether it succeeded or
     * failed.
     */
    suspend fun placeOrder(
        order: TorbeRoOrder,
        orderApiUrl: String,
        anonData: AccountProfile?
    ): TResult<Unit> {
        // If an optional anon user data provided, try submitting the order to the legacy system with the included Account Payload
        anonData?.let { data ->
            repository.submitOrderForAccount(data, order, orderApiUrl)?.let { result ->
                return result
            }
        }
        // Reached without anon data or when that submission gave null; a profile failure returns
        // before any submission.
        when (val instantProfileResult = getInstantProfile()) {
            is TResult.Failure -> return instantProfileResult
            is TResult.Success -> return repository.submitOrder(instantProfileResult.value, order, orderApiUrl)
        }
    }

}
