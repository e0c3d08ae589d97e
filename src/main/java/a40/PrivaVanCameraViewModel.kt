/*
 * Turns camera-scan outcomes into observable UI state for a passport camera screen. initVm
 * publishes display data mapped from the check-in state and, after a fixed wait, sets the loading
 * flag. Each user or scanner event then posts one PassportCameraUiState to the result stream: a
 * translated message, an all-null state, or mapped scan fields.
 */
package a40

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.seltazo.ScanPassportInput
import app.translate.Translate
import f40.CameraDisplayMapper
import f40.DateMapper
import g40.PassportCameraUiState
import g40.PassportDateUi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.checkin4.CheckinStatesData
import java.util.concurrent.TimeUnit

class PrivaVanCameraViewModel(
    private val passportDateMapper: DateMapper,
    private val passportCameraDisplayMapper: CameraDisplayMapper,
    private val translate: Translate,
) : ViewModel() {
    companion object

    /**
     * Starts false and only initVm changes it, to true; nothing here resets it.
     */
    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableDates: MutableLiveData<PassportDateUi> = MutableLiveData()
    val dates: LiveData<PassportDateUi> = mutableDates

    /**
     * Every action posts to this one stream, so observers tell outcomes apart by which fields are
     * null and whether message is set.
     */
    private val mutableResult: SingleLiveEvent<PassportCameraUiState> = SingleLiveEvent()
    val result: LiveData<PassportCameraUiState> = mutableResult

    /**
     * The wait runs in viewModelScope, so clearing the ViewModel during the 12 seconds cancels it
     * and loading is never set; calling twice starts two independent timers.
     */
    fun initVm(data: CheckinStatesData) {
        viewModelScope.launch {
            mutableDates.postValue(passportCameraDisplayMapper.map(data))

            // After 12 seconds the flag flips to true
            delay(TimeUnit.SECONDS.toMillis(12))

            mutableLoading.postValue(true)
        }
    }

    fun permissionDenied() {
        viewModelScope.launch {
            mutableResult.postValue(
                PassportCameraUiState(
                    documentNumber = null,
                    dateOfExpiry = null,
                    dateOfBirth = null,
                    message = translate.translate("passport_scanning.camera.permission_denied"),
                ),
            )
        }
    }

    /**
     * This state is field-for-field identical to skipScan's, so an observer cannot tell a failed
     * scan from a skipped one by the state alone.
     */
    fun scanFailed() {
        viewModelScope.launch {
            mutableResult.postValue(
                PassportCameraUiState(
                    documentNumber = null,
                    dateOfExpiry = null,
                    dateOfBirth = null,
                    message = null,
                ),
            )
        }
    }

    /**
     * Posts directly rather than in a coroutine, which postValue allows from any thread; the
     * document number passes through unchanged while both dates go through the date mapper.
     */
    fun showScanResult(input: ScanPassportInput) {
        mutableResult.postValue(
            PassportCameraUiState(
                documentNumber = input.documentNumber,
                dateOfExpiry =
                    passportDateMapper.mapDateOfExpiry(
                        input.dateOfExpiry,
                    ),
                dateOfBirth =
                    passportDateMapper.mapDateOfBirth(
                        input.dateOfBirth,
                    ),
                message = null,
            ),
        )
    }

    fun skipScan() {
        viewModelScope.launch {
            mutableResult.postValue(
                PassportCameraUiState(
                    documentNumber = null,
                    dateOfExpiry = null,
                    dateOfBirth = null,
                    message = null,
                ),
            )
        }
    }
}
