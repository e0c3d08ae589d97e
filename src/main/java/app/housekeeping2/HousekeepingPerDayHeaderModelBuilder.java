/*
 * Chaining setters for the header model. modelId sets the Epoxy id, display supplies the required
 * content and loading sets the busy state. onLoadingChanged takes a callback receiving a Boolean,
 * and onAction takes a callback with no argument.
 */
package app.housekeeping2;

import androidx.annotation.NonNull;

import app.housekeeping.HousekeepingPerDayHeaderDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A Epoxy Model for {@link HousekeepingPerDayHeaderDisplay}.
 */
public interface HousekeepingPerDayHeaderModelBuilder {

  HousekeepingPerDayHeaderModelBuilder modelId(CharSequence modelId);

  HousekeepingPerDayHeaderModelBuilder display(@NonNull HousekeepingPerDayHeaderDisplay display);

  HousekeepingPerDayHeaderModelBuilder loading(boolean loading);

  HousekeepingPerDayHeaderModelBuilder onLoadingChanged(Function1<? super Boolean, Unit> loadingListener);

  HousekeepingPerDayHeaderModelBuilder onAction(Function0<Unit> action);
}
