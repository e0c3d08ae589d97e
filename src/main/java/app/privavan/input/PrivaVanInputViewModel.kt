/*
 * Holds the editable document number, expiration date and birth date, and turns them into two
 * outputs. Any change, whether from navigation arguments through updateState or from the setters,
 * remaps all three values with the reservation details into navigation on a background job.
 * updateDisplay formats the same values for the scanner and emits them through display.
 * updateState must run first, because it stores the reservation details that each mapping
 * receives. The last* fields remember the latest arguments, so repeated identical arguments do not
 * overwrite later user edits.
 */
package app.privavan.input

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkin4.CheckinStatesData
import app.checkin4.ReservationDetails
import app.passport5.MrzFormatter
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import passport.scanning.display2.PrivaVanInputDisplay
import privavan.input.PrivaVanInputDisplayMapper
import scanner.NavigateToScannerData

class PrivaVanInputViewModel(
    private val displayMapper: PrivaVanInputDisplayMapper,
    private val navigateToScannerDataMapper: MrzFormatter,
) : ViewModel() {

    /**
     * Filled only by updateDisplay and exposed read-only as display.
     */
    private val displayEvents = SingleLiveEvent<NavigateToScannerData>()
    val display: LiveData<NavigateToScannerData> = displayEvents


    /**
     * Starts non-null while both dates start unset, so in updateDisplay only the date checks can
     * stop the first call.
     */
    private val mutableDocumentNumber = MutableLiveData<String?>("")
    val documentNumber: LiveData<String?> = mutableDocumentNumber
    private val mutableExpirationDate = MutableLiveData<Calendar?>()
    val expirationDate: LiveData<Calendar?> = mutableExpirationDate
    private val mutableBirthDate = MutableLiveData<Calendar?>()
    val birthDate: LiveData<Calendar?> = mutableBirthDate

    private val mutableNavigation = MutableLiveData<PrivaVanInputDisplay>()
    val navigation: LiveData<PrivaVanInputDisplay> = mutableNavigation

    /**
     * Stays null until updateState runs, and mappings made before then receive null.
     */
    private var checkinStates: ReservationDetails? = null

    private var displayJob: Job? = null

    private fun postDisplay(
        documentNumber: String?,
        expirationDate: Calendar?,
        birthDate: Calendar?,
    ) {
        // Mapping runs on the IO dispatcher and the result is set on the main thread; a newer
        // mapping cancels the previous one so only the latest result is shown.
        displayJob?.cancel()
        displayJob = viewModelScope.launch(Dispatchers.IO) {
            val navigationDisplay =
                displayMapper.map(documentNumber, expirationDate, birthDate, checkinStates)
            withContext(Dispatchers.Main) {
                mutableNavigation.value = navigationDisplay
            }
        }
    }

    fun updateState(
        checkinStatesData: CheckinStatesData,
        documentNumber: String?,
        expirationDate: Calendar?,
        birthDate: Calendar?,
    ) {
        // Stored before the comparisons, so the mapping started at the end of this call already
        // sees the new reservation details.
        checkinStates = checkinStatesData.reservationDetails

        // Only values that differ from the last received arguments overwrite the current input
        var updatedDocumentNumber: String? = null
        if (lastDocumentNumber != documentNumber) {
            lastDocumentNumber = documentNumber
            mutableDocumentNumber.postValue(documentNumber)
            // The argument itself is used because postValue applies later, and value would still
            // hold the old entry.
            updatedDocumentNumber = lastDocumentNumber
        } else {
            // Example: arguments stay X1 while the user typed X2 through setDocumentNumber, so X2
            // is kept and mapped.
            updatedDocumentNumber = mutableDocumentNumber.value
        }


        var updatedExpirationDate: Calendar? = null
        // Uses Calendar.equals, so an equal instant with equal calendar settings counts as
        // unchanged.
        if (lastExpirationDate != expirationDate) {
            lastExpirationDate = expirationDate
            mutableExpirationDate.postValue(expirationDate)
            updatedExpirationDate = lastExpirationDate
        } else {
            updatedExpirationDate = mutableExpirationDate.value
        }

        var updatedBirthDate: Calendar? = null
        if (lastBirthDate != birthDate) {
            lastBirthDate = birthDate
            mutableBirthDate.postValue(birthDate)
            updatedBirthDate = lastBirthDate
        } else {
            updatedBirthDate = mutableBirthDate.value
        }

        // Remaps even when nothing changed, so fresh reservation details still reach navigation.
        postDisplay(updatedDocumentNumber, updatedExpirationDate, updatedBirthDate )
    }

    fun updateDisplay() {
        // If any field is null the method returns without emitting anything.
        val documentNumber = mutableDocumentNumber.value ?: return
        val expirationDate = mutableExpirationDate.value ?: return
        val birthDate = mutableBirthDate.value ?: return
        // The format result goes through postValue, so this method may be called from any thread.
        val display = navigateToScannerDataMapper.format(documentNumber, expirationDate, birthDate)
        displayEvents.postValue(display)
    }

    /**
     * Written only by updateState and left alone by setDocumentNumber, so user edits are never
     * mistaken for new arguments.
     */
    private var lastDocumentNumber: String? = null
    fun setDocumentNumber(documentNumber: String?) {
        // Compares against value, which can lag behind a pending postValue; an identical entry
        // starts no remapping.
        if (mutableDocumentNumber.value == documentNumber) {
            return
        }
        mutableDocumentNumber.postValue(documentNumber)
        postDisplay(
            documentNumber,
            mutableExpirationDate.value,
            mutableBirthDate.value
        )
    }

    /**
     * Last expiration date received through updateState; setExpirationDate leaves it untouched.
     */
    private var lastExpirationDate: Calendar? = null
    fun setExpirationDate(expirationDate: Calendar?) {
        if (mutableExpirationDate.value == expirationDate) {
            return
        }
        mutableExpirationDate.postValue(expirationDate)
        postDisplay(
            mutableDocumentNumber.value,
            expirationDate,
            mutableBirthDate.value
        )

    }

    /**
     * Last birth date received through updateState; setBirthDate leaves it untouched.
     */
    private var lastBirthDate: Calendar? = null
    fun setBirthDate(birthDate: Calendar?) {
        if (mutableBirthDate.value == birthDate) {
            return
        }
        // The other two fields are read from value, so a change still pending from postValue could
        // be missed in this mapping.
        mutableBirthDate.postValue(birthDate)
        postDisplay(
            mutableDocumentNumber.value,
            mutableExpirationDate.value,
            birthDate
        )

    }
}
