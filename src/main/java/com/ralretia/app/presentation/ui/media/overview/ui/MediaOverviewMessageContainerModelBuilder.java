package com.ralretia.app.presentation.ui.media.overview.ui;

import androidx.annotation.NonNull;

/**
 * A builder interface to be implemented by an EpoxyModel subclass.
 */
public interface MediaOverviewMessageContainerModelBuilder {

  /**
   * The text sets the model id.
   */
  MediaOverviewMessageContainerModelBuilder text(CharSequence text);

  /**
   * This value is required, and null is rejected.
   */
  MediaOverviewMessageContainerModelBuilder message(@NonNull String message);
}
