/*
 * Chaining setters for the schedule row model. modelIds builds the id from numbers, display
 * supplies the required content, onSelected takes the attribute callback, and loading sets the
 * busy state.
 */
package app.housekeeping2;

import app.housekeeping.HousekeepingPerDayScheduleDisplay;

import androidx.annotation.NonNull;

import housekeeping3.HousekeepingPerDayAttribute;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Epoxy model for {@link HousekeepingPerDayScheduleDisplay}.
 */
public interface HousekeepingPerDayScheduleItemModelBuilder {

  HousekeepingPerDayScheduleItemModelBuilder modelIds(Number... modelIds);

  HousekeepingPerDayScheduleItemModelBuilder display(@NonNull HousekeepingPerDayScheduleDisplay display);

  HousekeepingPerDayScheduleItemModelBuilder onSelected(Function1<? super HousekeepingPerDayAttribute, Unit> selectedListener);

  HousekeepingPerDayScheduleItemModelBuilder loading(boolean loading);
}
