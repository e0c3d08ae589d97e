/*
 * Holds the trait and allergen selections for a category's menu and turns them into filter display
 * state and filtered item lists. initVM must run first: it stores the category's items and, for a
 * new category id, clears the selections and builds the filter content off the main thread. The
 * click handlers change the selection lists and republish the display, while updateFilterState
 * applies the selections to the stored items and fires the clear event. Both paths read the same
 * traitIds and allergenIds lists.
 */
package com.ralretia.app.torbero.presentation.ui.torbero.order.bottomsheet.model.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import app.menu.filter.FilterContent
import app.menu.filter.FilterDisplay
import dining.torbero.TorbeRoCategory
import filter.CategoryFilter
import filter.FilterCollector
import filter.FilterDisplayMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TorbeRoMenuFilterViewModel(
    private val contentMapper: FilterCollector,
    private val displayMapper: FilterDisplayMapper,
    private val categoryMapper: CategoryFilter
) : ViewModel() {

    private var currentCategoryId: String? = null
    /**
     * Null until the first collectFilters call returns, so display updates requested before then
     * are skipped.
     */
    private var model: FilterContent? = null

    private val mutableDisplay: MutableLiveData<FilterDisplay> = MutableLiveData()
    val display: LiveData<FilterDisplay> = mutableDisplay

    private val mutableItems: MutableLiveData<List<TorbeRoCategory>> = MutableLiveData()
    val items: LiveData<List<TorbeRoCategory>> = mutableItems

    private val mutableHasFilters: MutableLiveData<Boolean> = MutableLiveData()
    val hasFilters: LiveData<Boolean> = mutableHasFilters

    private val mutableClearEvent = SingleLiveEvent<Unit>()
    val clearEvent: LiveData<Unit> = mutableClearEvent

    private val traitIds: MutableList<String> = arrayListOf()
    private val allergenIds: MutableList<String> = arrayListOf()

    private var sourceItems: List<TorbeRoCategory> = listOf()

    private suspend fun showDisplay() {
        model?.also {
            // postValue keeps this safe to call when not on the main thread.
            mutableDisplay.postValue(displayMapper.map(it, traitIds, allergenIds))
        }
    }

    fun updateFilterState() {
        mutableItems.postValue(categoryMapper.filterCategories(sourceItems, traitIds, allergenIds))
        // For example, one selected trait and no allergens gives true, and both lists empty gives
        // false.
        mutableHasFilters.postValue(allergenIds.isNotEmpty() || traitIds.isNotEmpty())
        mutableClearEvent.postValue(Unit)
    }

    fun initVM(data: Pair<String, List<TorbeRoCategory>>) {
        // Reopening the same category keeps the current selections and only republishes the
        // display.
        if (data.first != currentCategoryId) {
            currentCategoryId = data.first
            sourceItems = data.second
            // new category: reset selected filters and rebuild the filter content
            viewModelScope.launch {
                allergenIds.clear()
                traitIds.clear()
                // The content is built from the new category's items on the IO dispatcher, and the
                // display is posted only after it returns.
                model = withContext(Dispatchers.IO) { contentMapper.collectFilters(data.second) }
                showDisplay()
            }
        } else {
            viewModelScope.launch { showDisplay() }
        }
    }

    fun onAllergenClicked(id: String, enabled: Boolean) {
        // Enabling appends the id, and disabling removes only its first occurrence.
        if (enabled) allergenIds.add(id)
        else allergenIds.remove(id)

        viewModelScope.launch { showDisplay() }
    }

    fun onTraitClicked(id: String, enabled: Boolean) {
        if (enabled) traitIds.add(id)
        else traitIds.remove(id)
        viewModelScope.launch { showDisplay() }
    }
}
