/*
 * Maps a media overview into a display row for observers of items, and records the selected media
 * type together with the current screen category.
 */
package com.ralretia.app.presentation.ui.media.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralretia.app.domain.media.model.keep.MediaType
import app.media.overview.model.MediaOverviewRowDisplay
import kotlinx.coroutines.launch
import media.overview.MediaOverviewMapper
import media2.MediaOverview
import screen.GetCurrentScreenCategory
import app.media2.MediaTracking

class MediaListViewModel(
    private val displayMapper: MediaOverviewMapper,
    private val tracker: MediaTracking,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
) : ViewModel() {

    private val mutableItems = MutableLiveData<MediaOverviewRowDisplay>()
    /**
     * Read-only view of the backing value; only init writes to it, so it holds nothing until init
     * runs.
     */
    val items: LiveData<MediaOverviewRowDisplay> = mutableItems

    fun init(overview: MediaOverview, mediaType: MediaType) {
        viewModelScope.launch {
            // postValue hands the result to the main thread; posts made before delivery coalesce,
            // so observers see only the last.
            mutableItems.postValue(displayMapper.mapOverview(overview, mediaType))
        }
        // Tracking does not wait for the mapping coroutine, and each init call records the
        // selection again.
        tracker.trackSelection(mediaType, getCurrentScreenCategory())
    }
}
