/*
 * Awaits reservation details and, when present, maps the configured extra types into an info-slip
 * display, pushing it with updateDisplay together with the hasExtras flag as given to the
 * constructor.
 */
package app.convenience.flow

import app.checkin4.ReservationDetails
import app.checkin4.ReservationExtra
import app.logger.Logger as AppLogger
import kotlinx.coroutines.Deferred

class InfoslipExtrasBlock(
    private val reservationDeferred: Deferred<ReservationDetails?>,
    private val repository: ConvenienceFlowPresentationRepository,
    private val extras: List<ReservationExtra.ExtraType>,
    private val hasExtras: Boolean,
) {
    suspend fun invoke() {
        // Null details end the block with no update and no log.
        val details = reservationDeferred.await() ?: return
        val display = repository.infoSlipDisplayMapper.mapExtras(details, extras)
        repository.updateDisplay(infoSlipExtrasDisplay = display, hasInfoslipExtras = hasExtras)
        AppLogger.log("updateDisplay infoslip extras")
    }
}
