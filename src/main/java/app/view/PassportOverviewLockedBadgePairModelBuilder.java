package app.view;

import androidx.annotation.NonNull;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import passport.display2.LockedBadgeDisplay;

/**
 * A builder interface for creating PassportOverviewLockedBadgePairModel
 *
 */
public interface PassportOverviewLockedBadgePairModelBuilder {
  /**
   * @param ids
   *
   * @return The builder
   *
   */
  PassportOverviewLockedBadgePairModelBuilder id(Number... ids);

  /**
   * @param callback
   * Function1<? super String, Unit>
   *
   * @return The builder
   *
   */
  PassportOverviewLockedBadgePairModelBuilder setCallback(Function1<? super String, Unit> callback);

  /**
   * @param display
   * Pair<LockedBadgeDisplay, LockedBadgeDisplay>
   *
   * @return The builder
   *
   */
  PassportOverviewLockedBadgePairModelBuilder setDisplay(@NonNull
      Pair<LockedBadgeDisplay, LockedBadgeDisplay> display);
}
