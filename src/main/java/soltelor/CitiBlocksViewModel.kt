/*
 * Drives a CitiBlock UI state from an expiry time: on creation it loads the time, emits active
 * while at most 15 whole minutes have passed, then emits inactive once that window ends; failures
 * log and emit inactive.
 */
package soltelor

import androidx.lifecycle.ViewModel
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.expiry.ExpiryFetcher
import app.factories.GetTime
import app.ui.extensions.launchInViewModelScope
import mappers.ExpiryMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import states.CitiBlockState
import factories.CitiBlockStateFactory
import app.logger.Logger as AppLogger
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

class SolteLorViewModel(
    private val mapper: ExpiryMapper,
    private val getCitiBlocksExpiryDate: ExpiryFetcher,
    private val getTime: GetTime,
) : ViewModel() {

    /**
     * Starts from the factory state until the load completes.
     */
    private val mutableUiState = MutableStateFlow(CitiBlockStateFactory.initialState())
    val uiState: StateFlow<CitiBlockState> = mutableUiState

    private val mutableEvents = MutableSharedFlow<Unit>()
    private val events: SharedFlow<Unit> = mutableEvents

    init {
        launchInViewModelScope {
            getCitiBlocksExpiryDate.load().onSuccessAsync { solteLorExpiryKey ->
                val time = solteLorExpiryKey
                val currentTime = getTime.invoke().withZoneSameInstant(ZoneOffset.UTC)
                // Whole minutes from the expiry time to now, truncated; negative if the expiry
                // time lies ahead.
                val solteLorTimeSpent = ChronoUnit.MINUTES.between(time, currentTime)
                AppLogger.info("soltelor minutes left: $solteLorTimeSpent")
                // E.g. 10:00 to 10:05 gives 5, active; 10:20 gives 20, inactive.
                val solteLorActive = solteLorTimeSpent <= 15
                mutableUiState.emit(mapper.map(solteLorActive))
                // Keep the state until the 15 minute window has passed, then reset it
                val solteLorLeftMillis = TimeUnit.MINUTES.toMillis(15 - solteLorTimeSpent)
                // For 20 spent minutes this is -5 minutes; delay returns at once for non-positive
                // values, so false is emitted again immediately.
                delay(solteLorLeftMillis)
                mutableUiState.emit(mapper.map(false))
            }.onFailureAsync {
                AppLogger.error(it, "soltelor failure")
                mutableUiState.emit(mapper.map(false))
            }
        }
    }

    companion object
}
