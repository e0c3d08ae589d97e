/*
 * Decides whether a reservation's passport requirements are met. invoke passes on a failed
 * requirement lookup unchanged, gives true when no verification is required, and otherwise calls
 * requirementsMet. requirementsMet finds the reservation and lets its hotel country pick the rule.
 * Outside Italy, the primary guest's passport must be accessible, with a shortcut for France when
 * a passport is stored locally. In Italy, each role that the saved check-in states need must be
 * accessible.
 */
package app.privavan

import app.checkin3.CheckinStatesProvider
import app.seltazo.GuestType
import app.reservation.usecase2.GetReservations
import app.tresult.TResult
import app.tresult.fold
import app.tresult.mapAsync
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.isFrance
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.isItaly
import com.ralretia.app.domain.reservation.model.keep.CheckinStatesState
import com.ralretia.app.domain.reservation.model.keep.ReservationID

class PassportRequirementsMet(
    private val privaVanRequired: PrivaVanRequired,
    private val passportScanned: PassportScannedCheck,
    private val isFrenchCitizen: ReservationScanChecker,
    private val getReservations: GetReservations,
    private val getSavedCheckinStates: CheckinStatesProvider
) {

    suspend operator fun invoke(reservationId: ReservationID): TResult<Boolean> {
        return privaVanRequired.isPrivaVanRequired(reservationId).mapAsync { privaVanRequired ->
            if (privaVanRequired) requirementsMet(reservationId) else true
        }
    }

    private suspend fun requirementsMet(reservationId: ReservationID): Boolean {
        // A failed fetch, or no reservation with a matching identifier (first throws, runCatching
        // catches), makes the whole method return false instead of an error.
        val reservation = getReservations.fetchReservations().fold(
            onSuccess = {
                it.runCatching { first { reservation -> reservation.identifier == reservationId } }.fold(
                    onSuccess = { it },
                    onFailure = { return false }
                )
            },
            onFailure = {
                return false
            }
        )
        val country = reservation.hotel.city.country
        if (!country.isItaly()) {
            if (country.isFrance() && isFrenchCitizen.isReservationScanned(reservationId)) return true
            return passportScanned.isScannedForRole(reservationId, GuestType.PRIMARY)
        }
        // Without saved check-in states the needed roles are unknown, so the requirement counts as
        // unmet.
        val checkinStates = getSavedCheckinStates.getCheckinStates(reservationId) ?: return false
        // Roles marked NOT_NEEDED are skipped, and if all three are, the list is empty and all
        // returns true; a needed child role that is not scanned gives false.
        return buildList {
            if (checkinStates.passportStateChild != CheckinStatesState.NOT_NEEDED) add(passportScanned.isScannedForRole(reservationId, GuestType.CHILD))
            if (checkinStates.passportStateSelectGuests != CheckinStatesState.NOT_NEEDED) add(passportScanned.isScannedForRole(reservationId, GuestType.SECONDARY))
            if (checkinStates.passportStatePrimaryGuest != CheckinStatesState.NOT_NEEDED) add(passportScanned.isScannedForRole(reservationId, GuestType.PRIMARY))
        }.all { it }
    }
}
