/*
 * Turns a MediaOverviewUiState into Epoxy models for the media overview list. Each build adds, in
 * a fixed order, the header, then the optional empty message, then the optional casting options,
 * then one model per row. The three constructor callbacks are handed into the models, so clicks
 * inside the list go back to the caller.
 */
package com.ralretia.app.presentation.ui.media.overview

import app.hotel4.CastDevice
import com.airbnb.epoxy.ModelCollector
import com.ralretia.app.domain.media.model.keep.MediaType
import com.ralretia.app.presentation.components.epoxy.MiniPlayerHostTypedEpoxyController
import com.ralretia.app.presentation.ui.media.overview.ui.MediaOverviewCastingOptionsModel as MediaOverviewCastingOptionsModel_
import com.ralretia.app.presentation.ui.media.overview.ui.MediaOverviewHeaderContainerModel as MediaOverviewHeaderContainerModel_
import com.ralretia.app.presentation.ui.media.overview.ui.MediaOverviewMessageContainerModel as MediaOverviewMessageContainerModel_
import com.ralretia.app.presentation.ui.media.overview.ui.MediaOverviewRowContainerModel as MediaOverviewRowContainerModel_
import app.media.overview.model.MediaOverviewCastingOptionsDisplay
import app.media.overview.model.MediaOverviewHeaderDisplay
import app.media.overview.model.MediaOverviewRowDisplay
import app.media.overview.model.MediaOverviewUiState

class MediaOverviewController(
    private val onAllMediaClicked: (type: MediaType) -> Unit,
    private val onMediaClicked: (type: MediaType, id: String) -> Unit,
    private val onCastingClicked: (CastDevice) -> Unit,
) : MiniPlayerHostTypedEpoxyController<MediaOverviewUiState>() {

    override fun buildEpoxyModels(data: MediaOverviewUiState) {
        // This call order sets the screen order: the header comes first, and the rows always come
        // last.
        header(data.header)
        // A null message or null casting options simply adds no model.
        data.emptyMessage?.let { message(it) }
        data.castingOptions?.let { castingOptions(it) }
        data.rows.forEach { row(it) }
    }

    private fun ModelCollector.castingOptions(castingOptions: MediaOverviewCastingOptionsDisplay) {
        add(MediaOverviewCastingOptionsModel_().apply {
            // The id is the hash of the options' title, so it stays stable while that title is
            // unchanged.
            id(castingOptions.title.hashCode())
            display(castingOptions)
            // Selecting an option passes the chosen CastDevice straight to the constructor
            // callback.
            onOptionSelected(this@MediaOverviewController.onCastingClicked)
        })
    }

    private fun ModelCollector.header(header: MediaOverviewHeaderDisplay) {
        add(MediaOverviewHeaderContainerModel_().apply {
            // The id comes from the header's own hashCode, so it changes whenever that hash
            // changes.
            id(header.hashCode())
            header(header)
            // Media picked in the header goes to the same callback as items picked in rows.
            onSelect(this@MediaOverviewController.onMediaClicked)
        })
    }

    private fun ModelCollector.message(message: String) {
        add(MediaOverviewMessageContainerModel_().apply {
            text(message)
            message(message)
        })
    }

    private fun ModelCollector.row(row: MediaOverviewRowDisplay) {
        add(MediaOverviewRowContainerModel_().apply {
            // Ids come from the enum ordinal, so each row needs a distinct media type to keep its
            // id unique.
            id(row.mediaType.ordinal)
            // onRowAction receives a single item's type and id. onRowSelected receives only the
            // row's type, for opening all media of that type.
            onRowAction(this@MediaOverviewController.onMediaClicked)
            onRowSelected(this@MediaOverviewController.onAllMediaClicked)
            row(row)
        })
    }
}
