/*
 * Fetches the hotel list once, turns it into a SelectionState exposed through uiState, and turns
 * SelectionAction events into category highlighting, search filtering or one-shot events. init
 * must run first: until a fetch succeeds, hotels stays null, so hotel selection and search do
 * nothing. Chosen hotels and refresh signals go out on SharedFlows with no replay, so values
 * emitted while nothing collects are lost.
 */
package ralrevan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.hotel2.HotelListUseCase
import app.hotel4.Hotel
import app.tracking.hotel.HotelListTracking
import app.ui.extensions.asCallback
import app.ui.extensions.launchInViewModelScope
import hotel.filter.SelectionAction
import hotel.filter.SelectionState
import ralrevan.mapper.RalreVanDisplayMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logger.Logger
import profile2.NameMatcher

class RalreVanViewModel(
    private val getHotels: HotelListUseCase,
    private val mapper: RalreVanDisplayMapper,
    private val ralreVanTracker: HotelListTracking,
    private val nameMatcher: NameMatcher
) : ViewModel() {

    /**
     * Cached fetch result, replaced on each successful init and used as the source for lookup by
     * id and for search.
     */
    private var hotels: List<Hotel>? = null
    /**
     * Last category applied, compared in categorySelected to skip repeat work and passed to
     * mapData when the search query is cleared.
     */
    private var selectedCategory: String? = null

    private val mutableUiState = MutableStateFlow<SelectionState>(mapper.getEmptyState())
    val uiState: StateFlow<SelectionState> = mutableUiState.asStateFlow()

    private val mutableSelectedHotel = MutableSharedFlow<Hotel>()
    val selectedHotel: SharedFlow<Hotel> = mutableSelectedHotel.asSharedFlow()

    private val mutableRefreshEvents = MutableSharedFlow<Unit>()
    val refreshEvents: SharedFlow<Unit> = mutableRefreshEvents.asSharedFlow()

    fun init() {
        ralreVanTracker.trackGenericList()
        viewModelScope.launch {
            val result = getHotels.fetchAll()
            result
                .onSuccessAsync { hotels ->
                    this@RalreVanViewModel.hotels = hotels
                    mutableUiState.update {
                        mapper.mapData(hotels)
                    }
                }
                .onFailureAsync { error ->

                    Logger.d(error)

                    // The retry button calls init again, which also tracks the list a second time;
                    // the close button emits a refresh event, the same as the Close action.
                    mutableUiState.update {
                        mapper.mapError(
                            error,
                            onPrimaryButtonClicked = { init() },
                            onCloseButtonClicked = asCallback { mutableRefreshEvents.emit(Unit) },
                        )
                    }
                }
        }
    }

    fun onEvent(event: SelectionAction) {
        launchInViewModelScope {
            when (event) {
                is SelectionAction.CategorySelected -> categorySelected(event.name)
                SelectionAction.Close -> mutableRefreshEvents.emit(Unit)

                is SelectionAction.HotelSelected -> hotels?.firstOrNull { it.id == event.id }
                    ?.let {
                        mutableSelectedHotel.emit(it)
                        mutableRefreshEvents.emit(Unit)
                    }

                is SelectionAction.Search -> filterHotels(event.query)
                is SelectionAction.OnScroll -> (uiState.value as? SelectionState.Data)?.listItems?.getOrNull(
                    event.index
                )?.continent?.let { continent ->
                    categorySelected(continent)
                }
            }
        }
    }

    private fun categorySelected(category: String) {
        // Skipping an unchanged category keeps frequent scroll events from rebuilding the state.
        if (selectedCategory == category) return
        launchInViewModelScope {
            mutableUiState.update { currentState ->
                if (currentState is SelectionState.Data) {
                    // Each category whose name equals the chosen one is marked selected and all
                    // others are cleared; a name with no match leaves none selected.
                    val newCategories =
                        currentState.categories.map { it.copy(isSelected = it.categoryName == category) }
                    currentState.copy(categories = newCategories)
                } else {
                    currentState
                }
            }
        }
        // Set outside the launched block, so a second identical call is skipped even before the
        // state update has run.
        selectedCategory = category
    }

    private fun filterHotels(query: String) {
        hotels?.let { hotels ->
            launchInViewModelScope {
                if (query.isNotEmpty()) {
                    // A hotel matches when the query occurs, ignoring accents, in its city,
                    // country, continent or hotel name.
                    val filteredHotels = hotels.filter { hotel ->
                        with(nameMatcher) {
                            containsIgnoringAccents(hotel.city.name, query) ||
                            containsIgnoringAccents(hotel.city.country.name, query) ||
                            containsIgnoringAccents(hotel.city.continent.name, query) ||
                            containsIgnoringAccents(hotel.hotelName, query)
                        }
                    }
                    // Because any non-empty query clears the category, clearing the query after a
                    // search shows the full list with no category selected.
                    selectedCategory = null
                    mutableUiState.update {
                        mapper.mapData(
                            filteredHotels,
                            null
                        )
                    }
                } else {
                    mutableUiState.update { mapper.mapData(hotels, selectedCategory) }
                }
            }
        }
    }
}
