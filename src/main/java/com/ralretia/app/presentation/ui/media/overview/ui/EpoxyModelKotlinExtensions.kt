package com.ralretia.app.presentation.ui.media.overview.ui

import com.airbnb.epoxy.ModelCollector

/**
 * Adds a [MediaOverviewRowContentContainerModel] built by [modelInitializer] (Epoxy's generated
 * Kotlin builder).
 */
inline fun ModelCollector.mediaOverviewRowContentContainer(
    modelInitializer: MediaOverviewRowContentContainerModelBuilder.() -> Unit
) {
    add(MediaOverviewRowContentContainerModel().apply(modelInitializer))
}
