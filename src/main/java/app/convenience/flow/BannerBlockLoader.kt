package app.convenience.flow

import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.convenience.model.ReservationState
import app.tresult.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Loads the infoslip blocks (extras, food and beverage, vouchers and promotions) as separate
 * async tasks within the provided scope; returns only once all have finished.
 */
class BannerBlockLoader(
    private val details: Deferred<ReservationDetails?>,
    private val repository: ConvenienceFlowPresentationRepository,
    private val breakfastEnabled: Deferred<Boolean>,
    private val constants: Map<String, String>,
    private val reservationState: ReservationState,
) {
    /**
     * Blocks run in the caller's scope, so a failure in any of them is rethrown by awaitAll. The
     * returned list only signals that every block has finished.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<Unit> {
        // Extras are resolved before any block starts because every block receives the same
        // hasExtras. Missing details or a failed lookup give an empty list, so hasExtras is false.
        val extras = details.await()?.let {
            repository.valbeMex.getExtraTypes(it).getOrNull()
        }.orEmpty()
        // Only checked when breakfast is among the reservation's extras
        val hasExtras = extras.any { it == ReservationExtra.Type.BREAKFAST } &&
            repository.breakfastOnTop.isEnabled().getOrNull() == true

        return listOf(
            scope.async { InfoslipExtrasBlock(details, repository, extras, hasExtras).invoke() },
            scope.async { FnbInfoslipUpdate(repository, breakfastEnabled, details, hasExtras).invoke() },
            scope.async { VoucherInfoslipUpdate(repository, constants, hasExtras).invoke() },
            scope.async { PromoInfoslipUpdate(details, repository, reservationState, hasExtras).invoke() }
        ).awaitAll()
    }
}
