/*
 * Forwards a reservation's country-of-residence code to the SetCountryCode use case, launched as a
 * coroutine without waiting for its result.
 */
package app.checkin.step

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin3.SetCountryCode
import com.ralretia.app.domain.reservation.model.keep.ReservationID
import kotlinx.coroutines.launch

class CheckinCrossStepDataViewModel(
    private val saveCountry: SetCountryCode
) : ViewModel() {
    fun saveCountryOfResidence(reservationId: ReservationID, countryCode: String) {
        // Tied to viewModelScope, so clearing the ViewModel cancels a save that has not finished.
        viewModelScope.launch {
            saveCountry.execute(reservationId, countryCode)
        }
    }
}
