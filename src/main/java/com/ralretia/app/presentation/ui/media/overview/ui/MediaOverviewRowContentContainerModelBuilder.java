package com.ralretia.app.presentation.ui.media.overview.ui;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.media.overview.model.MediaContent;

/**
 * A builder interface to be implemented by an EpoxyModel subclass.
 */
public interface MediaOverviewRowContentContainerModelBuilder {

  /**
   * Sets the id of this model from the given numbers.
   */
  MediaOverviewRowContentContainerModelBuilder id(Number... numbers);

  /**
   * Only nullness affects equality, so a new non-null callback is not seen as a change.
   */
  MediaOverviewRowContentContainerModelBuilder onClick(Function1<? super String, Unit> onClick);

  /**
   * This value is required. Null is rejected, and adding the model without it throws.
   */
  MediaOverviewRowContentContainerModelBuilder content(@NonNull MediaContent content);
}
