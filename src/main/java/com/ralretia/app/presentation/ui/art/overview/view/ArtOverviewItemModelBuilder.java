package com.ralretia.app.presentation.ui.art.overview.view;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import artitems.ArtDisplayItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to be implemented by {@link ArtOverviewItemModel}.
 *
 */
public interface ArtOverviewItemModelBuilder {

    /**
     * Display
     *
     * @param display cannot be null
     */
    ArtOverviewItemModelBuilder display(@NonNull ArtDisplayItem.Art display);

    /**
     * Sets the model id from a char sequence.
     */
    ArtOverviewItemModelBuilder idText(CharSequence idText);


    /**
     * Method to bind image and textView
     */
    ArtOverviewItemModelBuilder imageTextBinder(Function2<? super ImageView, ? super TextView, Unit> imageTextBinder);
}
