/*
 * Turns one overview row into Epoxy models for a grid: a title header first, then one item per
 * media entry, with a click reporting the row's media type and the item's id. The header and the
 * mini-player spacer take a span of rowSpan, while items keep the default span.
 */
package com.ralretia.app.presentation.ui.media.list

import com.ralretia.app.domain.media.model.keep.MediaType
import com.ralretia.app.presentation.components.epoxy.MiniPlayerHostTypedEpoxyController
import media.MediaHeaderModel
import media.MediaItemModel
import app.media.overview.model.MediaContent
import app.media.overview.model.MediaOverviewRowDisplay
import divider.DividerModel_ as MediaSpacerModel

internal class MediaListController(
    private val rowSpan: Int,
    private val onMediaClicked: (MediaType, String) -> Unit
) : MiniPlayerHostTypedEpoxyController<MediaOverviewRowDisplay>() {

    /**
     * The header is added before the content, so it is always the first model in the list.
     */
    override fun buildEpoxyModels(data: MediaOverviewRowDisplay) {
        header(data.rowTitle)
        content(data.mediaType, data.contentList)
    }

    /**
     * Each item's Epoxy id is its hash code, and every click carries the row's shared media type,
     * not a type per item.
     */
    private fun content(mediaType: MediaType, data: List<MediaContent>) {
        data.map {
            MediaItemModel()
                .id(it.hashCode())
                .media(it)
                .onItemSelected {
                    onMediaClicked(mediaType, it!!)
                }
        }.forEach {
            add(it)
        }
    }

    private fun header(header: String) {
        add(
            MediaHeaderModel()
                .id(header.hashCode())
                .header(header)
                .spanSizeOverride { _, _, _ -> rowSpan }
        )
    }

    /**
     * Gives the spacer that the base class adds the same span as the header.
     */
    override fun MediaSpacerModel.editMediaSpacer() {
        spanSizeOverride { _, _, _ -> rowSpan }
    }
}
