/*
 * Holds the state of a landing screen: a display model, a one-shot translated NFC dialog text and
 * a one-shot proceed signal, each exposed read-only through getters. checkForNfc runs on creation
 * and can be called again. When scanning is disabled it loads the translated dialog text once;
 * otherwise it clears the dialog and signals proceed. In both cases, if setCheckinStates has
 * already supplied data, the mapper rebuilds the display from it. setDisplayChecked then changes
 * only the frenchChecked flag of the current display.
 */
package app.privavan.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tresult.onFailure
import app.tresult.onSuccess
import app.checkin4.CheckinStatesData
import app.logger.Logger as Logger2
import app.passport4.PrivaVanLandingDisplay
import app.privavan.IsPrivaVanEnabled
import app.translate.Translate
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import nfcdialog.NfcDialogText
import nfcdialog.toAsync
import privavan.mapper.PrivaVanLandingDisplayMapper

class PrivaVanLandingViewModel(
    private val isNFCEnabled: IsPrivaVanEnabled,
    private val privaVanLandingDisplayMapper: PrivaVanLandingDisplayMapper,
    private val translateLSModel: Translate

) : ViewModel() {

    private val displayMutable = MutableLiveData<PrivaVanLandingDisplay>()
    private val display = displayMutable as LiveData<PrivaVanLandingDisplay>
    private val nfcDialogTextMutable = SingleLiveEvent<NfcDialogText.Passport>()
    private val nfcDialogText = nfcDialogTextMutable as LiveData<NfcDialogText.Passport>
    private val proceedMutable = SingleLiveEvent<Unit>()
    private val proceed = proceedMutable as LiveData<Unit>

    init {
        checkForNfc()
    }

    fun setDisplayChecked(isChecked: Boolean) {
        // If no display has been posted yet, oldValue is null and a null display is posted.
        val oldValue = displayMutable.value
        displayMutable.postValue(oldValue?.copy(frenchChecked = isChecked))
    }

    fun checkForNfc() {
        viewModelScope.launch {
            if (!isNFCEnabled.isScanningEnabled()) {
                // Skips the translation when dialog text is already held, so repeated checks do
                // not emit it again.
                if (nfcDialogTextMutable.value == null)getNfcAccess()
            } else {
                nfcDialogTextMutable.postValue(null)
                proceedMutable.postValue(Unit)
            }
            checkinStates?.let { sendDisplay(it) }
        }
    }

    fun getProceed() = proceed
    fun getDisplay() = display
    fun getNfcDialogText() = nfcDialogText
    private var checkinStates: CheckinStatesData? = null
    fun setCheckinStates(checkinStatesData:  CheckinStatesData) { this.checkinStates = checkinStatesData }


    private suspend fun getNfcAccess() {
        val nfcDialogTextAsync = NfcDialogText.Passport().toAsync()
        // The translated result comes back as a general type and is cast back to the passport
        // variant; failures are only logged.
        translateLSModel.translateModel(nfcDialogTextAsync)
            .onSuccess { nfcDialogTextMutable.postValue(it as NfcDialogText.Passport) }
            .onFailure(Logger2::e)
    }

    private fun sendDisplay(checkinStatesData: CheckinStatesData) {
        viewModelScope.launch {
            val display = privaVanLandingDisplayMapper.map(checkinStatesData)
            displayMutable.postValue(display)
        }
    }

}
