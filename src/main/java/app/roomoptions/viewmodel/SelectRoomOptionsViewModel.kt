/*
 * Holds the state of a room-options filter list. init loads a FloorUiState, seeds the selected set
 * from its filters and maps it into state. onEvent then handles back, confirm and toggle actions.
 * selectedAttributes holds the choices and state mirrors them. Confirm tracks the set, emits it on
 * attributes, then emits on events. Work runs in coroutines from launchInViewModelScope. Toggles
 * made before init are lost, because init clears the set.
 */
package app.roomoptions.viewmodel

import androidx.lifecycle.ViewModel
import app.analytics.roomselection.RoomSelectionTracker
import app.domain.hotel.RoomAttribute
import app.ui.extensions.launchInViewModelScope
import uistate.FloorUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import roomoptions.mapper.SelectRoomOptionsDisplayMapper
import selectroom.state.FilterAction
import selectroom.state.FilterListState

class SelectRoomOptionsViewModel(
    private val mapper: SelectRoomOptionsDisplayMapper,
    private val tracker: RoomSelectionTracker,
) : ViewModel() {
    private val mutableState = MutableStateFlow<FilterListState>(mapper.emptyState())
    val state = mutableState.asStateFlow()

    /**
     * These shared flows keep no replay. A value emitted while nobody collects is dropped, and
     * emit otherwise waits for the collectors.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    private val mutableAttributes = MutableSharedFlow<Set<RoomAttribute>>()
    val attributes = mutableAttributes.asSharedFlow()

    /**
     * Toggles change this set first, and the toggled flags in state are recomputed from it.
     */
    private val selectedAttributes = mutableSetOf<RoomAttribute>()

    private var roomData: FloorUiState? = null

    fun onEvent(event: FilterAction) {
        launchInViewModelScope {
            when (event) {
                FilterAction.Back -> mutableEvents.emit(Unit)
                FilterAction.ConfirmFilters -> {
                    // Tracking runs before the emits, so the tracked list matches what collectors
                    // of attributes receive.
                    tracker.trackFiltersContinue(selectedAttributes.toList())
                    mutableAttributes.emit(selectedAttributes)
                    mutableEvents.emit(Unit)
                }

                is FilterAction.ToggleFilter -> {
                    toggleAttribute(event.attribute)
                }
            }
        }
    }

    fun init(data: FloorUiState) {
        launchInViewModelScope {
            tracker.trackOptionsOpened()
            this@SelectRoomOptionsViewModel.roomData = data
            // Clearing before addAll drops selections from any earlier init, so a repeat call
            // starts from data.filters alone.
            selectedAttributes.clear()
            selectedAttributes.addAll(data.filters)
            mutableState.update { mapper.map(data) }
        }
    }

    private fun toggleAttribute(attribute: RoomAttribute) {
        if (selectedAttributes.contains(attribute)) selectedAttributes.remove(attribute)
        else selectedAttributes.add(attribute)

        // Each toggle is rebuilt from the set so the list matches it; in any state other than
        // Data only the set changes.
        mutableState.update { state ->
            if (state is FilterListState.Data) {
                // Example: with the set {A} and filters A and B, A ends up toggled true and B
                // false, whatever they were before.
                val newList = state.filters.map { filter ->
                    filter.copy(
                        toggle = filter.toggle.copy(
                            toggled = selectedAttributes.contains(filter.attribute)
                        )
                    )
                }
                state.copy(filters = newList)
            } else {
                state
            }
        }
    }
}
