/*
 * Holds the country chosen on a picker screen. At creation it looks up the device's current
 * country and publishes it as the preselected item. When the user picks a row, it emits that
 * choice on an event stream and then a close signal. Both paths build the item through the same
 * helper.
 */
package app.countryselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import app.country.picker.CountryListItem
import app.country.picker.SelectedCountryItem
import app.masterdata.usecase.GetCurrentCountry
import app.tresult.onFailure
import app.tresult.onSuccess
import com.ralretia.app.base_app.domain.masterdata.city.model.keep.Country
import countryselection2.CountryMapper
import kotlinx.coroutines.launch
import timber.log.Timber

class CountrySelectedViewModel (
    private val getDeviceCountry: GetCurrentCountry,
    private val countryMapper: CountryMapper
) : ViewModel() {

    private var selectedId: Int? = null

    private val _selectedCountry = MutableLiveData<SelectedCountryItem>()
    val selectedCountry: LiveData<SelectedCountryItem> = _selectedCountry

    private val _countrySelectedEvent = SingleLiveEvent<SelectedCountryItem>()
    val countrySelectedEvent: LiveData<SelectedCountryItem> = _countrySelectedEvent

    private val _closeEvent = SingleLiveEvent<Unit>()
    val closeEvent: LiveData<Unit> = _closeEvent

    init {
        viewModelScope.launch {
            // A null country or a failed lookup leaves selectedCountry without a value. Failures
            // are only logged.
            getDeviceCountry()
                .onSuccess { country -> country?.let { setDefaultCountry(it) } }
                .onFailure { e -> Timber.e(e) }
        }
    }

    private fun setDefaultCountry(country: Country) {
        val defaultId = -1
        _selectedCountry.postValue(
            buildSelectedItem(defaultId, countryMapper.mapCountry(country))
        )
    }

    fun selectCountry(country: CountryListItem.CountryItem) {
        // Uses -1 when selectedId is null, the same id the default country gets.
        _countrySelectedEvent.postValue(
            buildSelectedItem(selectedId ?: -1, country)
        )

        // The close signal is posted after the selection event. Nothing is posted to
        // selectedCountry here.
        _closeEvent.postValue(Unit)
    }

    /**
     * Keeps only the item's country field next to the id.
     */
    private fun buildSelectedItem(id: Int, country: CountryListItem.CountryItem): SelectedCountryItem {
        return SelectedCountryItem(id, country.country)
    }
}
