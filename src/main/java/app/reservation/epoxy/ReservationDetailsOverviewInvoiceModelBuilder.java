/*
 * Chainable setters for an InvoiceDisplay Epoxy model, implemented by
 * ReservationDetailsOverviewInvoiceViewModel. Each returns the builder; the item must be given
 * before adding, while the OverviewAction callback may be left null.
 */
package app.reservation.epoxy;

import androidx.annotation.NonNull;

import app.reservation.overview.InvoiceDisplay;
import app.reservation.overview.OverviewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for {@link ReservationDetailsOverviewInvoiceViewModel}.
 */
public interface ReservationDetailsOverviewInvoiceModelBuilder {

    ReservationDetailsOverviewInvoiceModelBuilder setItem(@NonNull InvoiceDisplay item);

    ReservationDetailsOverviewInvoiceModelBuilder setStableId(CharSequence stableId);

    ReservationDetailsOverviewInvoiceModelBuilder setStyleBuilder(Function1<? super OverviewAction, Unit> styleBuilder);

}
