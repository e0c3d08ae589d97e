/*
 * Chainable setters for a HeaderDisplay Epoxy model, implemented by
 * ReservationDetailsOverviewHeaderViewModel. Every call returns the builder, the item is mandatory
 * before adding, and the OverviewAction callback may stay null.
 */
package app.reservation.epoxy;

import androidx.annotation.NonNull;

import app.reservation.overview.HeaderDisplay;
import app.reservation.overview.OverviewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for {@link ReservationDetailsOverviewHeaderViewModel}.
 */
public interface ReservationDetailsOverviewHeaderModelBuilder {

    ReservationDetailsOverviewHeaderModelBuilder setItem(@NonNull HeaderDisplay item);

    ReservationDetailsOverviewHeaderModelBuilder setStableId(CharSequence stableId);

    ReservationDetailsOverviewHeaderModelBuilder setStyleBuilder(Function1<? super OverviewAction, Unit> styleBuilder);

}
