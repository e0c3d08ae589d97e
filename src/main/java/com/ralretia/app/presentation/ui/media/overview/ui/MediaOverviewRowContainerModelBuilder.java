package com.ralretia.app.presentation.ui.media.overview.ui;

import androidx.annotation.NonNull;

import com.ralretia.app.domain.media.model.keep.MediaType;

import app.media.overview.model.MediaOverviewRowDisplay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to be implemented by an EpoxyModel subclass.
 */
public interface MediaOverviewRowContainerModelBuilder {

  /**
   * Sets the id of this model from the given numbers.
   */
  MediaOverviewRowContainerModelBuilder id(Number... numbers);

  /**
   * Only nullness affects equality, so a new non-null callback is not seen as a change.
   */
  MediaOverviewRowContainerModelBuilder onRowSelected(
      Function1<? super MediaType, Unit> onRowSelected);

  /**
   * Only nullness affects equality, as with onRowSelected.
   */
  MediaOverviewRowContainerModelBuilder onRowAction(
      Function2<? super MediaType, ? super String, Unit> onRowAction);

  /**
   * This value is required. Null is rejected, and adding the model without it throws.
   */
  MediaOverviewRowContainerModelBuilder row(@NonNull MediaOverviewRowDisplay row);
}
