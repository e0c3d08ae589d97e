/*
 * Loads the full country list and publishes it as display rows for a picker. Loading starts only
 * when init is called, so each call launches a new fetch and mapping. showCodes is passed
 * unchanged to the mapper.
 */
package app.countryselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.extension.onSuccessAsync
import app.country.picker.CountryListItem
import app.masterdata.usecase.GetCountries
import app.tresult.onFailure
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import countryselection2.CountryMapper
import kotlinx.coroutines.launch
import timber.log.Timber

class CountrySelectionViewModel (
    private val getListOfCountries: GetCountries,
    private val countryMapper: CountryMapper
) : ViewModel() {

    private val _countries = MutableLiveData<List<CountryListItem>>()
    val countries: LiveData<List<CountryListItem>> = _countries

    fun init(showCodes: Boolean) {
        viewModelScope.launch {
            // On failure the error is logged and countries keeps its previous value, which is none
            // before the first success.
            getListOfCountries()
                .onSuccessAsync { mapToDisplayItem(showCodes, it) }
                .onFailure { e -> Timber.e(e) }
        }
    }

    private suspend fun mapToDisplayItem(showCodes: Boolean, countries: List<Country>) {
        val displayItems = countryMapper.mapCountries(showCodes, countries)
        // postValue lets the mapped list be published from whatever thread the mapper finishes on.
        _countries.postValue(displayItems)
    }
}
