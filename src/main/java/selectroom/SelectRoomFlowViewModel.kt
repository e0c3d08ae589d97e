/*
 * Keeps the state and one-shot events of a room selection screen. init must run first: it fetches
 * app constants and, on success, builds a FloorUiState from the check-in data, or emits the
 * failure on errorFlow. selectView and setFilters only change a state that already exists, since
 * both copy a null state to null. Back and message events have no replay, so collectors that start
 * later miss them.
 */
package selectroom

import androidx.lifecycle.ViewModel
import app.analytics.roomselection.RoomSelectionTracker
import app.checkin4.CheckinStatesData
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.config.AppConstantKeysUseCase
import app.domain.hotel.HotelRoomFeature
import app.domain.hotel.RoomAttribute
import app.snackbar.Emoji
import app.ui.extensions.launchInViewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import uistate.FloorUiState

class SelectRoomFlowViewModel(
    private val getAppConfigConstants: AppConstantKeysUseCase,
    private val tracker: RoomSelectionTracker,
) : ViewModel() {

    /* back */
    private val backTrigger = MutableSharedFlow<Unit>()
    val backFlow: SharedFlow<Unit> = backTrigger

    /* error */
    private val errorTrigger = MutableSharedFlow<Throwable>()
    val errorFlow: SharedFlow<Throwable> = errorTrigger

    /* floor data */
    private val uiState = MutableStateFlow<FloorUiState?>(value = null)
    val uiStateFlow: StateFlow<FloorUiState?> = uiState

    /* message */
    private val messageTrigger = MutableSharedFlow<Pair<Emoji, String>>()

    @Suppress("unused")
    val messageFlow: SharedFlow<Pair<Emoji, String>> = messageTrigger

    /* INPUTS */

    fun back() {
        launchInViewModelScope {
            // With no active collector, the Unit is dropped rather than kept for a later one.
            backTrigger.emit(value = Unit)
        }
    }

    fun init(data: CheckinStatesData) {
        launchInViewModelScope {
            getAppConfigConstants.fetchAppConstants()
                .onSuccessAsync { appKeys ->
                    uiState.update {
                        // Null rooms become an empty list. Badges are all room attributes,
                        // flattened and de-duplicated; rooms with [A, B] and [B] give [A, B].
                        // Filters already set survive a reload and are empty on the first load.
                        FloorUiState(
                            rooms             = data.availableRooms ?: emptyList(),
                            reservation       = data.reservationDetails,
                            config            = appKeys.roomSelectionConfig,
                            availableBadges   = data.availableRooms.orEmpty().map { it.attributes }.flatten().distinct(),
                            filters           = it?.filters.orEmpty(),
                        )
                    }
                }
                .onFailureAsync { errorTrigger.emit(value = it) }
        }
    }

    fun selectView(view: HotelRoomFeature) {
        launchInViewModelScope {
            // Emitting an equal state, or null again before init succeeds, notifies no collector.
            uiState.emit(value = uiState.value?.copy(selectedView = view))
        }
    }

    @Suppress("unused")
    fun setFilters(filters: Set<RoomAttribute>) = uiState.update {
        it?.copy(filters = filters)
    }
}
