/*
 * Chainable setters for a GuestsDisplay Epoxy model, implemented by
 * ReservationDetailsOverviewGuestsViewModel. Each returns the builder, the item must be set before
 * the model is added, and the OverviewAction callback is optional.
 */
package app.reservation.epoxy;

import androidx.annotation.NonNull;

import app.reservation.overview.GuestsDisplay;
import app.reservation.overview.OverviewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for {@link ReservationDetailsOverviewGuestsViewModel}.
 */
public interface ReservationDetailsOverviewGuestsModelBuilder {

    ReservationDetailsOverviewGuestsModelBuilder setItem(@NonNull GuestsDisplay item);

    ReservationDetailsOverviewGuestsModelBuilder setStableId(CharSequence stableId);

    ReservationDetailsOverviewGuestsModelBuilder setStyleBuilder(Function1<? super OverviewAction, Unit> styleBuilder);

}
