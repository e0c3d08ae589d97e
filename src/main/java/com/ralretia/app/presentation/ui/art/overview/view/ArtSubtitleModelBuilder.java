package com.ralretia.app.presentation.ui.art.overview.view;

import androidx.annotation.NonNull;

import artitems.ArtDisplayItem;

/**
 * A builder interface to be implemented by {@link ArtSubtitleModel}.
 *
 */
public interface ArtSubtitleModelBuilder {

    /**
     * Display
     *
     * @param display cannot be null
     */
    ArtSubtitleModelBuilder display(@NonNull ArtDisplayItem.Subtitle display);

    /**
     * Add a list of ids to base the model id on.
     */
    ArtSubtitleModelBuilder ids(Number... ids);
}
