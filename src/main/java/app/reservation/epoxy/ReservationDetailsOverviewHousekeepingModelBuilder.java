/*
 * Chainable setters for a HousekeepingDisplay Epoxy model, implemented by
 * ReservationDetailsOverviewHousekeepingViewModel. Each returns the builder; setItem is required
 * before the model is added, and the OverviewAction callback is optional.
 */
package app.reservation.epoxy;

import androidx.annotation.NonNull;

import app.reservation.overview.HousekeepingDisplay;
import app.reservation.overview.OverviewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for {@link ReservationDetailsOverviewHousekeepingViewModel}.
 */
public interface ReservationDetailsOverviewHousekeepingModelBuilder {

    ReservationDetailsOverviewHousekeepingModelBuilder setStableId(CharSequence stableId);

    ReservationDetailsOverviewHousekeepingModelBuilder setStyleBuilder(Function1<? super OverviewAction, Unit> styleBuilder);

    ReservationDetailsOverviewHousekeepingModelBuilder setItem(@NonNull HousekeepingDisplay item);

}
