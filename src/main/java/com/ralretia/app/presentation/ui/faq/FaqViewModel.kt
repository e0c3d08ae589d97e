/*
 * Loads a hotel's FAQ and exposes it to the screen as LiveData for display state, loading, error
 * dialog and selected topic, while reporting screen views and user actions to FaqTracking. init
 * fetches through getHotel and keeps the result in currentMain. It expands the topic that holds a
 * requested item slug and then renders. onTopicToggled updates the shared expandedTopics map and
 * re-renders from currentMain. Before a successful init, a toggle only changes the map.
 */
package com.ralretia.app.presentation.ui.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.DialogType
import app.error.mapping.ErrorMapper
import app.faq3.FaqMain
import app.faq3.FaqNode
import app.hotel5.HotelFetcher
import app.tresult.onFailure
import app.tresult.onSuccess
import faq.FaqTracking
import faq.model.FaqDisplayState
import faq.mapper.FaqDisplayMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import screen.GetCurrentScreenCategory
import timber.log.Timber

class FaqViewModel(
    private val displayMapper: FaqDisplayMapper,
    private val getFaq: HotelFetcher,
    private val errorMapper: ErrorMapper,
    private val tracker: FaqTracking,
    private val getCurrentScreenCategory: GetCurrentScreenCategory
) : ViewModel() {

    private var currentMain: FaqMain? = null
    private val mutableDisplayState = MutableLiveData<FaqDisplayState>()
    val displayState: LiveData<FaqDisplayState> = mutableDisplayState

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableErrorState = MutableLiveData<DialogType?>()
    val errorState: LiveData<DialogType?> = mutableErrorState

    private val mutableSelectedTopic = MutableLiveData<String?>()
    val selectedTopic: LiveData<String?> = mutableSelectedTopic

    /**
     * Keyed by topic name, and passed to the display mapper on every render. Entries are never
     * cleared, so expansion choices survive re-renders and repeated init calls.
     */
    private val expandedTopics = mutableMapOf<String, Boolean>()

    private fun updateDisplay(main: FaqMain, selectedSlug: String? = null) {
        viewModelScope.launch {
            mutableDisplayState.postValue(displayMapper.map(main, expandedTopics))
            mutableLoading.postValue(false)

            // Only init passes a slug. Toggles re-render with no selection, so the screen is not
            // moved to the deep-linked item again.
            if (selectedSlug != null) {
                // The selected slug is posted 300 ms after the new display state, giving the list
                // time to show the expanded topic first.
                delay(300)
                mutableSelectedTopic.postValue(selectedSlug)
            }
        }
    }

    /**
     * Only the first topic containing the slug is marked expanded, as a side effect. If no topic
     * has it, the method returns false and leaves the map unchanged.
     */
    private fun containsSlug(main: FaqMain, slug: String): Boolean {
        for (topic in main.topics) {
            if (topic.items.any { it.slug == slug }) {
                expandedTopics[topic.name] = true
                return true
            }
        }
        return false
    }

    fun init(hotelCode: String, itemSlug: String?) {
        tracker.trackFaqScreen(hotelCode, getCurrentScreenCategory())
        viewModelScope.launch {
            // Clears any earlier error dialog before a new load starts.
            mutableErrorState.postValue(null)
            mutableLoading.postValue(true)
            getFaq.getHotel(hotelCode).onSuccess { faq ->
                currentMain = faq
                // This is false when itemSlug is null or not found. For example, slug "checkin"
                // found in topic "Arrival" expands Arrival and schedules its selection. An unknown
                // slug renders with nothing selected.
                val slugExists = itemSlug?.let { containsSlug(faq, itemSlug) } == true
                updateDisplay(faq, itemSlug?.takeIf { slugExists })
            }.onFailure {
                Timber.e(it, "getting faq failed")
                mutableErrorState.postValue(errorMapper.toErrorType(it))
            }
            // Loading is cleared after either outcome. On success, updateDisplay's own coroutine
            // also posts false.
            mutableLoading.postValue(false)
        }
    }

    fun trackAction(action: String) {
        tracker.trackCallToAction(action)
    }

    fun onTopicToggled(topic: FaqNode.FaqTopic, expanded: Boolean) {
        // False is stored too, so a collapsed topic stays collapsed in the map across later
        // renders.
        expandedTopics[topic.name] = expanded

        // Track the topic toggle
        topic.internalName?.let { internalName ->
            tracker.trackTopicExpand(internalName)
        }

        currentMain?.let { main ->
            updateDisplay(main)
        }
    }
}
