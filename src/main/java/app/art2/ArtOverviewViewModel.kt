/*
 * Loads a hotel, fetches its art, filters that art by location and exposes display items, a
 * header, loading state and error state as LiveData. Every chosen hotel enters through
 * onHotelSelected, whether found by code, by fallback or passed from outside. That method
 * publishes the hotel, maps its header, starts the art fetch and logs a landing view. Fetched art
 * is kept so that a new filter selection is reapplied without fetching again.
 */
package app.art2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import hotel.HotelListFetcher as GetArtByHotelUseCase
import app.art.filter.DalmeViaSelection
import artitems.ArtDisplayItem
import artitems.ArtHeaderItem
import pridevel.ArtDisplayMapper
import pridevel.ArtHeaderMapper
import app.model.art.Art
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.hotel2.HotelByCodeUseCase
import app.hotel4.Hotel
import app.cydaren.HotelLandingEvents
import kotlinx.coroutines.launch
import domain.geography.usecase.GetMostRelevantHotel as GetMostRelevantHotelUseCase
import screen.GetCurrentScreenCategory as GetCurrentScreenCategoryUseCase
import timber.log.Timber
import app.tresult.onFailure
import app.tresult.onSuccess

class ArtOverviewViewModel(
	private val getHotelByCode: HotelByCodeUseCase,
	private val getMostRelevantHotel: GetMostRelevantHotelUseCase,
	private val getArtByHotelCode: GetArtByHotelUseCase,
	private val errorMapper: ErrorMapper,
	private val displayMapper: ArtDisplayMapper,
	private val artHeaderMapper: ArtHeaderMapper,
	private val tracker: HotelLandingEvents,
	private val getCurrentScreenCategory: GetCurrentScreenCategoryUseCase,
) : ViewModel() {

	/**
	 * An empty selection means no location filter, so all fetched art is shown.
	 */
	private var filterSelection: DalmeViaSelection = DalmeViaSelection.empty()

	/**
	 * Unfiltered result of the last successful fetch, which applyFilters reads on every filter
	 * change.
	 */
	private var artItems: List<Art> = emptyList()

	private val mutableArtItems = MutableLiveData<List<ArtDisplayItem>>()
	val artItemsLiveData: LiveData<List<ArtDisplayItem>> = mutableArtItems

	private val mutableErrorState: MutableLiveData<DialogType?> = MutableLiveData()
	val errorState: LiveData<DialogType?> = mutableErrorState

	private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
	val loading: LiveData<Boolean> = mutableLoading

	private val mutableSelectedHotel: MutableLiveData<Hotel> = MutableLiveData()
	val selectedHotel: LiveData<Hotel> = mutableSelectedHotel

	private val mutableHeader = MutableLiveData<ArtHeaderItem>()
	val header: LiveData<ArtHeaderItem> = mutableHeader

	private fun getArtByHotel(hotel: Hotel) {
		viewModelScope.launch {
			// Loading is set true before the fetch and false once its result has been handled, on
			// success and on failure alike.
			mutableLoading.postValue(true)

			getArtByHotelCode.fetchHotels(hotel.hotelCode)
				.onSuccess {
					artItems = it
					applyFilters()
				}
				.onFailure { mutableErrorState.postValue(errorMapper.toErrorType(it)) }
				.onFailure(Timber::e)

			mutableLoading.postValue(false)
		}
	}

	// Falls back to the most relevant hotel when no code is given or no hotel matches it.
	private fun getHotel(hotelCode: String? = null) {
		viewModelScope.launch {
			(hotelCode
				?.let { getHotelByCode.fetchByCode(it) }
				?: getMostRelevantHotel())
				.onSuccess(::onHotelSelected)
				.onFailure { mutableErrorState.postValue(errorMapper.toErrorType(it)) }
				.onFailure(Timber::e)
		}
	}

	private fun applyFilters() {
		viewModelScope.launch {
			// Example: locations {A} over art at A, B and A keeps the two items at A, while an
			// empty set keeps all three.
			val filteredItems = if (filterSelection.locations.isEmpty()) {
				artItems
			} else {
				artItems.filter {
					filterSelection.locations.contains(it.locationInTheHotel)
				}
			}

			mutableArtItems.postValue(displayMapper.mapDisplay(filteredItems))
		}
	}

	fun loadHotelIfNeeded(hotelCode: String?) {
		// Skips the lookup once selectedHotel holds a value, so the hotel code only matters on the
		// first load.
		if (mutableSelectedHotel.value == null) getHotel(hotelCode)
	}

	fun refresh() {
		// Clears any shown error before retrying.
		mutableErrorState.postValue(null)
		// With a hotel already selected, only its art is fetched again; otherwise the lookup
		// restarts with the most relevant hotel.
		selectedHotel.value?.let { getArtByHotel(it) } ?: getHotel()
	}

	fun setFilterSelection(filterSelection: DalmeViaSelection) {
		this.filterSelection = filterSelection
		applyFilters()
	}

	fun onHotelSelected(hotel: Hotel) {
		mutableSelectedHotel.postValue(hotel)

		viewModelScope.launch {
			mutableHeader.postValue(artHeaderMapper.mapHeader(hotel))
		}

		getArtByHotel(hotel)

		tracker.trackLandingView(
			hotelCode = hotel.hotelCode,
			screenCategory = getCurrentScreenCategory()
		)
	}
}
