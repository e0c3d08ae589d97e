package app.convenience.flow

import app.checkin4.ReservationDetails

/**
 * Emits the reservation details to the repository's overview events.
 */
class DetailsEmitter(
    private val repository: ConvenienceFlowPresentationRepository,
) {
    suspend operator fun invoke(value: ReservationDetails) {
        // The caller resumes only after emit returns; nothing is filtered here.
        repository.overviewEvents.emit(value)
    }
}
