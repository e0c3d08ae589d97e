/*
 * Turns a list of art display items into Epoxy models in list order: subtitle entries become
 * subtitle models, and art entries become item models. Each item model's click callback hands the
 * artwork id and a view-to-transition-name map to the function given at construction.
 */
package com.ralretia.app.presentation.ui.art.overview.view

import android.view.View
import artitems.ArtDisplayItem
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import app.art.transition.TransitionNames
import com.ralretia.app.presentation.ui.art.overview.view.ArtOverviewItemModel as ArtOverviewItemModel_
import com.ralretia.app.presentation.ui.art.overview.view.ArtSubtitleModel as ArtSubtitleModel_

class ArtOverviewController(
    private val onArtClicked: (String, Map<View, String>) -> Unit
) : TypedEpoxyController<List<ArtDisplayItem>>() {

    /**
     * A null list builds no models, so nothing is shown.
     */
    override fun buildModels(data: List<ArtDisplayItem>?) {
        data?.forEach { epoxyData ->
            when (epoxyData) {
                is ArtDisplayItem.Subtitle -> subtitle(epoxyData)
                is ArtDisplayItem.Art -> art(epoxyData)
            }
        }
    }

    private fun ModelCollector.art(art: ArtDisplayItem.Art) {
        ArtOverviewItemModel_().apply {
            id(art.artwork.id)
            display(art)
            // The binder receives the clicked image and text views. Pairing them with the same
            // TransitionNames values that the item view assigns lets a shared-element transition
            // match its targets.
            imageTextBinder { imageView, textView ->
                this@ArtOverviewController.onArtClicked(
                    art.artwork.id,
                    mapOf(
                        imageView to TransitionNames.imageName(art.artwork.id),
                        textView to TransitionNames.titleName(art.artwork.id)
                    )
                )
            }
        }.let { add(it) }
    }

    private fun ModelCollector.subtitle(subtitle: ArtDisplayItem.Subtitle) {
        ArtSubtitleModel_().apply {
            id(subtitle.hashCode().toLong())
            display(subtitle)
        }.let { add(it) }
    }
}
