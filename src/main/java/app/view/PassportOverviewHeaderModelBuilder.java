package app.view;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import passport.display2.PassportOverviewHeaderDisplay;

/**
 * A builder interface for creating PassportOverviewHeaderModel
 *
 */
public interface PassportOverviewHeaderModelBuilder {
  /**
   * @param ids
   *
   * @return The builder
   *
   */
  PassportOverviewHeaderModelBuilder id(Number... ids);

  /**
   * @param callback
   * Function1<? super String, Unit>
   *
   * @return The builder
   *
   */
  PassportOverviewHeaderModelBuilder setCallback(Function1<? super String, Unit> callback);

  /**
   * @param display
   * PassportOverviewHeaderDisplay
   *
   * @return The builder
   *
   */
  PassportOverviewHeaderModelBuilder setDisplay(@NonNull PassportOverviewHeaderDisplay display);
}
