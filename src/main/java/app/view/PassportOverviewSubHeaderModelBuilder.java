package app.view;

import androidx.annotation.NonNull;

import passport.display2.PassportOverviewLockedBadgesDisplay;

/**
 * A builder interface for creating PassportOverviewSubHeaderModel
 *
 */
public interface PassportOverviewSubHeaderModelBuilder {
  /**
   * @param ids
   *
   * @return The builder
   *
   */
  PassportOverviewSubHeaderModelBuilder id(Number... ids);

  /**
   * @param display
   * PassportOverviewLockedBadgesDisplay
   *
   * @return The builder
   *
   */
  PassportOverviewSubHeaderModelBuilder setDisplay(@NonNull PassportOverviewLockedBadgesDisplay display);
}
