/*
 * Decides whether casting is available for the guest's most relevant reservation. invoke fetches
 * reservation overviews and reduces them to a state and reservation pair. getMediaAvailability
 * then turns that pair into Available or NotAvailable. A failure while fetching overviews or
 * resolving the state comes back as a TResult failure. A failed details lookup yields NotAvailable
 * instead.
 */
package app.media.usecase

import app.checkin4.Reservation
import app.convenience.model.ReservationState
import app.convenience.usecase.GetMostRelevantReservationState
import app.reservation.usecase2.GetReservationDetails
import app.reservation.usecase2.GetReservationOverviews
import app.tresult.TResult
import app.tresult.getOrThrow
import app.tresult.safeRunAsync
import media2.CastingAvailability

class MediaAvailableUseCase(
    private val getReservationOverviews: GetReservationOverviews,
    private val getReservationState: GetMostRelevantReservationState,
    private val getReservationDetails: GetReservationDetails,
) {

    private suspend fun getMediaAvailability(
        data: Pair<ReservationState?, Reservation?>
    ): CastingAvailability {
        // Only an IN_HOUSE state with a reservation present goes on; a null state or a null
        // reservation returns NotAvailable.
        if (data.first != ReservationState.IN_HOUSE) return CastingAvailability.NotAvailable
        val current = data.second ?: return CastingAvailability.NotAvailable
        val info =
            when (val result = this.getReservationDetails.getReservationDetails(current.identifier)) {
                is TResult.Success -> result.value
                is TResult.Failure -> return CastingAvailability.NotAvailable
            }
        val supplier = info.hotelDetails.roomControlConfiguration.mediaOptions.iptvSupplier

        // The result is Available, carrying the full details, only when an IPTV supplier is
        // configured; a null supplier means NotAvailable.
        return supplier?.let { CastingAvailability.Available(info) }
            ?: CastingAvailability.NotAvailable
    }

    suspend operator fun invoke(): TResult<CastingAvailability> {
        val overviews =
            when (val result = this.getReservationOverviews.fetchOverviews()) {
                is TResult.Success ->
                    TResult.safeRunAsync { this.getReservationState.invoke(result.value).getOrThrow() }
                is TResult.Failure -> return TResult.failure(result.exception)
            }

        // Availability is computed only after both earlier steps succeed; otherwise that step's
        // exception is returned.
        return when (overviews) {
            is TResult.Success ->
                TResult.safeRunAsync { this.getMediaAvailability(overviews.value) }
            is TResult.Failure -> TResult.failure(overviews.exception)
        }
    }
}
