package com.ralretia.app.presentation.ui.media.overview.ui;

import androidx.annotation.NonNull;

import app.hotel4.CastDevice;
import app.media.overview.model.MediaOverviewCastingOptionsDisplay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to be implemented by an EpoxyModel subclass.
 */
public interface MediaOverviewCastingOptionsModelBuilder {

  /**
   * Sets the id of this model from the given numbers.
   */
  MediaOverviewCastingOptionsModelBuilder id(Number... numbers);

  /**
   * Only whether the callback is null affects model equality, so replacing one non-null callback
   * with another is not seen as a change.
   */
  MediaOverviewCastingOptionsModelBuilder onOptionSelected(
      Function1<? super CastDevice, Unit> onOptionSelected);

  /**
   * This value is required. Null is rejected, and adding the model to a controller without it
   * throws.
   */
  MediaOverviewCastingOptionsModelBuilder display(
      @NonNull MediaOverviewCastingOptionsDisplay display);
}
