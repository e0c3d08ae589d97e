package com.ralretia.app.presentation.ui.media.overview.ui;

import androidx.annotation.NonNull;

import com.ralretia.app.domain.media.model.keep.MediaType;

import app.media.overview.model.MediaOverviewHeaderDisplay;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to be implemented by an EpoxyModel subclass.
 */
public interface MediaOverviewHeaderContainerModelBuilder {

  /**
   * Sets the id of this model from the given numbers.
   */
  MediaOverviewHeaderContainerModelBuilder id(Number... numbers);

  /**
   * Only whether the callback is null affects equality, so a new non-null callback is not seen as
   * a change.
   */
  MediaOverviewHeaderContainerModelBuilder onSelect(
      Function2<? super MediaType, ? super String, Unit> onSelect);

  /**
   * This value is required. Null is rejected, and adding the model without it throws.
   */
  MediaOverviewHeaderContainerModelBuilder header(@NonNull MediaOverviewHeaderDisplay header);
}
