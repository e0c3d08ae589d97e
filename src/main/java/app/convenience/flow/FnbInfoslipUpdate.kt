package app.convenience.flow

import app.checkin4.ReservationDetails
import app.tresult.getOrNull
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import kotlinx.coroutines.Deferred

/**
 * Updates the InfoSlip with recent food and beverage orders.
 */
class FnbInfoslipUpdate(
    private val repository: ConvenienceFlowPresentationRepository,
    private val breakfastEnabled: Deferred<Boolean>,
    private val details: Deferred<ReservationDetails?>,
    private val hasExtras: Boolean
) {
    suspend operator fun invoke() {
        // A failed fetch gives null here, but the display is still updated below.
        val recentOrders = repository.torbeRoRecentOrders.getRecentOrders().getOrNull()
        val showBreakfastOnTop = breakfastEnabled.await()

        // Stays null when details or their reservation are missing; mapping still proceeds.
        val reservationId: ReservationID? = details.await()?.reservation?.id

        // Without recent orders, updateDisplay receives a null infoSlip rather than being skipped.
        val displayForOrders = recentOrders?.let {
            repository.infoSlipDisplayMapper.mapRecentOrders(
                recentOrders = it,
                showBreakfast = showBreakfastOnTop,
                reservationId = reservationId
            )
        }

        repository.updateDisplay(
            infoSlip = displayForOrders,
            isSlideShowOn = hasExtras
        )

        Logger2.appLogger.log("updateDisplay infoslip fnb")
    }
}
