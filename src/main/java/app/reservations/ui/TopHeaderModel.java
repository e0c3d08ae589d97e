/*
 * Backs the top header row of the reservation list by binding a
 * ReservationListHeader.ReservationTopHeader and two optional callbacks to a
 * ReservationHeaderView. onAction is wired to the view's import click listener and onClick to its
 * reservation click listener. The header is mandatory and is checked in addTo, while the callbacks
 * count toward equality only by null-ness. Both bind paths set the import listener, then the
 * header, then the reservation listener, and unbind clears both listeners.
 */
package app.reservations.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.reservation2.ReservationClickInfo;
import app.ui.reservation2.ReservationListHeader;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class TopHeaderModel extends EpoxyModel<ReservationHeaderView> implements GeneratedModel<ReservationHeaderView>, TopHeaderModelBuilder    {

    /**
     * Three bits are allocated, yet only bit 0 is used; it marks that header() was called.
     */
    private final BitSet requiredFlags = new BitSet(3);

    @NonNull
    private ReservationListHeader.ReservationTopHeader header;
    /**
     * This callback is handed to the view's setReservationClickListener on bind and replaced by
     * null on unbind.
     */
    private Function1<? super ReservationClickInfo, Unit> onClick = null;
    /**
     * This callback is handed to the view's setImportClickListener; like onClick it may be null.
     */
    private Function0<Unit> onAction = null;

    @Override
    public void bind(ReservationHeaderView object) {
        super.bind(object);
        object.setImportClickListener(onAction);
        object.bind(header);
        object.setReservationClickListener(onClick);
    }

    @Override
    public void bind(ReservationHeaderView object, EpoxyModel previousModel) {
        // A model of another type gives nothing to diff against, so the full bind runs instead.
        if (!(previousModel instanceof TopHeaderModel)) {
            bind(object);
            return;
        }
        TopHeaderModel that = (TopHeaderModel) previousModel;
        super.bind(object);
        // The three checks follow the full bind order and each updates only its own part. For
        // example, a new header with unchanged listener null-ness rebinds just the header.
        if ((onAction == null) != (that.onAction == null)) {
            object.setImportClickListener(onAction);
        }
        if ((header != null ? !header.equals(that.header) : that.header != null)) {
            object.bind(header);
        }
        if ((onClick == null) != (that.onClick == null)) {
            object.setReservationClickListener(onClick);
        }
    }

    @Override
    public ReservationHeaderView buildView(ViewGroup parent) {
        ReservationHeaderView v = new ReservationHeaderView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(ReservationHeaderView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder boundObservable, ReservationHeaderView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TopHeaderModel header(
            @NonNull ReservationListHeader.ReservationTopHeader header) {
        if (header == null) {
            throw new IllegalArgumentException("header cannot be null");
        }
        // This sets the bit addTo looks for. onMutation precedes the assignment, so a rejected
        // change leaves the previous header in the field.
        this.requiredFlags.set(0);
        onMutation();
        this.header = header;
        return this;
    }

    @Override
    public TopHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopHeaderModel setIds(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopHeaderModel onClick(
            Function1<? super ReservationClickInfo, Unit> onClick) {
        // A null callback is accepted and is passed to the view as is on the next bind.
        this.onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public TopHeaderModel onAction(Function0<Unit> onAction) {
        this.onMutation();
        this.onAction = onAction;
        return this;
    }

    @Override
    public void unbind(ReservationHeaderView object) {
        super.unbind(object);
        // Both listeners are cleared so a recycled view cannot call back into this model's
        // lambdas.
        object.setReservationClickListener(null);
        object.setImportClickListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The header is the only required value, and a missing one surfaces when the model is
        // added.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for header");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TopHeaderModel)) return false;
        if (!super.equals(o)) return false;

        TopHeaderModel that = (TopHeaderModel) o;

        if ((header != null ? !header.equals(that.header) : that.header != null)) {
            return false;
        }
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }
        // Callbacks are matched only by whether they are set, so swapping one non-null lambda for
        // another leaves the models equal.
        if ((onAction == null) != (that.onAction == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (header != null ? header.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        // With onClick set and onAction unset, these two steps yield 961 × (super hash × 31^5 +
        // header hash) + 31; with both set they yield the same product + 32.
        result = 31 * result + (onAction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CMReservationOverviewTopHeaderModel_{"
        + "header_ReservationTopHeader=" + header
        + "}"
         + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // The top header spans the whole grid row.
        return spanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        // buildView creates the view in code, so a layout resource is never used and asking for
        // one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
