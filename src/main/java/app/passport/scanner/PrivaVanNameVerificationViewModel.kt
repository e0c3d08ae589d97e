/*
 * Decides whether a scanned passport is accepted for check-in. setScanData must be called first;
 * after that, onPassport either publishes the passport or emits a one-off verification event when
 * the surname check fails. Only reservations whose hotel country passes isItaly need the passport
 * last name to equal the primary guest's last name, compared while ignoring accents.
 */
package app.passport.scanner

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin4.CheckinStatesData
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.isItaly
import com.ralretia.app.domain.privavan.model.keep.Passport
import kotlinx.coroutines.launch
import profile2.NameMatcher

class PrivaVanNameVerificationViewModel(
    private val passportNameMatcher: NameMatcher,
) : ViewModel() {

    /**
     * Stays null until setScanData is called, and while it is null, onPassport drops every
     * passport.
     */
    private var scanData: CheckinStatesData? = null

    private val _passport = MutableLiveData<Passport>()
    val passport: LiveData<Passport> = _passport

    private val _verificationEvents = SingleLiveEvent<Unit>()
    val verificationEvents: LiveData<Unit> = _verificationEvents

    fun setScanData(scanData: CheckinStatesData) {
        this.scanData = scanData
    }

    fun onPassport(passport: Passport) {

        // Without scan data the passport is ignored
        val scanData = this.scanData ?: return
        if (
                // Only reservations at hotels in Italy need to match the name
                scanData.reservationDetails?.hotelDetails?.hotel?.city?.country?.isItaly() != true
        ) {

            _passport.postValue(passport)

        } else {

            // reservationDetails is used without a safe call here because the Italy check above
            // has already proven it non-null.
            val nameMatch = passportNameMatcher.equalsIgnoringAccents(
                passport.lastName.orEmpty(),
                scanData.reservationDetails.primaryGuest.lastName
            )

            if (nameMatch) {
                _passport.postValue(passport)
            } else {
                viewModelScope.launch {
                    _verificationEvents.postValue(Unit)
                }
            }

        }
    }
}
