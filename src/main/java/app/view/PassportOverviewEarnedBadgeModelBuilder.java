package app.view;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import passport.display2.EarnedBadgeDisplay;

/**
 * A builder interface for creating PassportOverviewEarnedBadgeModel
 *
 */
public interface PassportOverviewEarnedBadgeModelBuilder {
  /**
   * @param display
   * EarnedBadgeDisplay
   *
   * @return The builder
   *
   */
  PassportOverviewEarnedBadgeModelBuilder setDisplay(@NonNull EarnedBadgeDisplay display);

  /**
   * @param key
   *
   * @return The builder
   *
   */
  PassportOverviewEarnedBadgeModelBuilder id(CharSequence key);

  /**
   * @param callback
   * Function1<? super String, Unit>
   *
   * @return The builder
   *
   */
  PassportOverviewEarnedBadgeModelBuilder setCallback(Function1<? super String, Unit> callback);
}
