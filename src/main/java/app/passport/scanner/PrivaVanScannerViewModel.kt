/*
 * Runs a passport scan for the screen. Each input is stored and passed to the scan use case inside
 * viewModelScope. The mapper's display state is posted first, then either the scanned passport or
 * an error dialog from the provider. Keeping the last input lets retry run the same scan again and
 * clear the dialog.
 */
package app.passport.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.extension.onFailureAsync
import livedata.SingleLiveEvent
import app.dialog.DialogType
import app.logger.Logger
import app.passport5.PrivaVanDisplayMapper
import app.seltazo.ScanPassportInput
import app.pelmelin.SeltaZoEvents
import app.privavan.GetPassport
import app.privavan.error.PrivaVanCustomErrorProvider
import screen.GetCurrentScreenCategory
import app.tresult.onFailure
import app.tresult.onSuccess
import com.ralretia.app.domain.privavan.model.keep.Passport
import kotlinx.coroutines.launch
import scanner.PrivaVanScannerDisplay

class PrivaVanScannerViewModel(
    private val scanPassport: GetPassport,
    private val displayMapper: PrivaVanDisplayMapper,
    private val tracker: SeltaZoEvents,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
    private val privavanErrorProvider: PrivaVanCustomErrorProvider,
) : ViewModel() {

    /**
     * Null until submitInput runs, so until then retry only clears the error dialog.
     */
    private var currentInput: ScanPassportInput? = null

    private val _passport = SingleLiveEvent<Passport>()
    val passport: LiveData<Passport> = _passport

    private val _displayState = MutableLiveData<PrivaVanScannerDisplay>()
    val displayStateLiveData: LiveData<PrivaVanScannerDisplay> = _displayState

    private val _errorState = MutableLiveData<DialogType?>()
    val errorStateLiveData: LiveData<DialogType?> = _errorState

    fun submitInput(input: ScanPassportInput) {
        currentInput = input
        startScanning(input)
    }

    /**
     * Repeats the scan with the stored input rather than a new one.
     */
    fun retry() {
        currentInput?.let { input ->
            startScanning(input)
        }
        _errorState.postValue(null)
    }

    private fun startScanning(input: ScanPassportInput) {
        viewModelScope.launch {
            // Posted before the scan call, so this state is set while the scan is in progress.
            _displayState.postValue(displayMapper.map())
            scanPassport.getPassport(input)
                .onSuccess { _passport.postValue(it) }
                .onFailureAsync {
                    // Failure handling is split across the chain: this block logs and shows the
                    // dialog, while the onFailure blocks below report the failure with the current
                    // screen category and log the error again.
                    Logger.appLogger.e(it, "passport scan failed")
                    _errorState.postValue(privavanErrorProvider.provide())
                }
                .onFailure {
                    tracker.trackScanFailed(getCurrentScreenCategory())
                }
                .onFailure {
                    Logger.appLogger.e(it)
                }
        }
    }
}
