/*
 * Chaining setters a caller uses to configure the footer model: modelId sets its Epoxy id and
 * display supplies the required content.
 */
package app.housekeeping2;

import androidx.annotation.NonNull;

import app.housekeeping.HousekeepingPerDayFooterDisplay;

/**
 * A Epoxy Model for {@link HousekeepingPerDayFooterDisplay}.
 */
public interface HousekeepingPerDayFooterModelBuilder {

  HousekeepingPerDayFooterModelBuilder modelId(CharSequence modelId);

  HousekeepingPerDayFooterModelBuilder display(@NonNull HousekeepingPerDayFooterDisplay display);
}
