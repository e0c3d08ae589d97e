/*
 * Holds the current filter selection as LiveData and fires a one-off clear event when the
 * exclude-unavailable option of an already set selection changes. initFromOrderOption seeds a
 * default only while no value is set, and selectFilters replaces the selection afterwards.
 */
package filter2

import livedata.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.torbero.legacy4.ServiceType
import torbero.filter.FilterSelection

class FilterViewModel : ViewModel() {

    private val _filters = MutableLiveData<FilterSelection>()
    val filters: LiveData<FilterSelection> = _filters

    // Sent whenever the "exclude unavailable for order" option of an existing selection changes
    val clearEvent = SingleLiveEvent<Unit>()


    private fun updateFilters(filters: FilterSelection) {
        val oldFilters = _filters.value
        // The first selection never fires clearEvent, since there is no earlier value to compare
        // against.
        if (oldFilters != null) {
            if (filters.excludeUnavailableForOrder != oldFilters.excludeUnavailableForOrder) {
                clearEvent.postValue(Unit)
            }
        }

        // postValue applies later on the main thread, so two quick calls both compare against the
        // same old value.
        _filters.postValue(filters)
    }

    fun initFromOrderOption(orderOption: ServiceType) {
        if (_filters.value == null) {
            // Only initialize if not already set
            _filters.postValue(FilterSelection.create(orderOption))
        }
    }

    fun selectFilters(selectedFilters: FilterSelection) {
        updateFilters(selectedFilters)
    }

}
