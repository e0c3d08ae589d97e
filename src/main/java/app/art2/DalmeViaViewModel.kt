/*
 * Keeps the current location filter selection and a map of translated location names for the art
 * of a chosen hotel. Changing hotel resets the filters to an empty selection at once, while that
 * hotel's art is fetched in a coroutine and turned into the name map. Any filter update that
 * changes the selected locations first fires a one-shot clear event, then posts the new selection.
 */
package app.art2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.art.filter.DalmeViaSelection
import app.art.mapper.ArtLocationTranslator
import app.common.extension.onSuccessAsync
import livedata.SingleLiveEvent
import app.hotel4.Hotel
import app.model.art.LocationType
import hotel.HotelListFetcher
import kotlinx.coroutines.launch

class DalmeViaViewModel(
    private val getArtByHotelCode: HotelListFetcher,
    private val locationMapper:  ArtLocationTranslator
) : ViewModel() {
    private val mutableLocationNames = MutableLiveData<Map<LocationType, String>>()
    val locationNames: LiveData<Map<LocationType, String>> = mutableLocationNames
    val clearFiltersEvent = SingleLiveEvent<Unit>()
    val filters: LiveData<DalmeViaSelection> = MutableLiveData(DalmeViaSelection.empty())
    private val mutableFilters = filters as MutableLiveData<DalmeViaSelection>

    fun selectFilters(selectedFilters: DalmeViaSelection) {
        updateFilters(selectedFilters)
    }

    fun onHotelChanged(hotel: Hotel) {
        viewModelScope.launch {
            val arts = getArtByHotelCode.fetchHotels(hotel.hotelCode)
            arts.onSuccessAsync { arts ->
                mutableLocationNames.postValue(
                    arts.let {
                        // Taking only the group keys yields each distinct location once; locations
                        // the translator maps to null are left out of the map.
                        arts.groupBy { it.locationInTheHotel }.keys
                    }.mapNotNull { location ->
                        locationMapper.translateLocation(location)?.let { location to it }
                    }.toMap()
                )
            }
        }
        updateFilters(DalmeViaSelection(emptySet()))
    }

    private fun updateFilters(newFilters: DalmeViaSelection) {
        // The comparison reads filters.value, which postValue updates only later on the main
        // thread.
        filters.value?.let { previousFilters ->
                if (newFilters.locations != previousFilters.locations) clearFiltersEvent.postValue(Unit)
        }
        mutableFilters.postValue(newFilters)
    }
}
