/*
 * Represents the top row for a NoReservationsTopHeader, binding it with two optional no-argument
 * callbacks to a ReservationBookingActionsView. onPrimaryAction becomes the view's book listener
 * and onSecondaryAction its import listener, in both the full bind and the diff bind. unbind
 * removes both listeners. Only the header is required, which is enforced when the model is added
 * to a controller, and the callbacks count toward equality only by whether they are set.
 */
package app.reservations.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.reservation2.ReservationListHeader;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TopNoReservationsHeaderModel extends EpoxyModel<ReservationBookingActionsView> implements GeneratedModel<ReservationBookingActionsView>, TopNoReservationsHeaderModelBuilder    {

    /**
     * Only bit 0 is touched: header() sets it and addTo reads it.
     */
    private final BitSet requiredFlags = new BitSet(3);

    @NonNull
    private ReservationListHeader .NoReservationsTopHeader header;
    /**
     * This callback is installed through setBookListener and may be null.
     */
    private Function0<Unit> onPrimaryAction = null;
    /**
     * This callback is installed through setImportListener and may be null.
     */
    private Function0<Unit> onSecondaryAction = null;

    @Override
    public void bind(ReservationBookingActionsView object) {
        super.bind(object);
        object.setImportListener(onSecondaryAction);
        object.bind(header);
        object.setBookListener(onPrimaryAction);
    }

    @Override
    public void bind(ReservationBookingActionsView object, EpoxyModel previousModel) {
        // Without a previous model of this class there is nothing to compare, so every value is
        // pushed to the view.
        if (!(previousModel instanceof TopNoReservationsHeaderModel)) {
            bind(object);
            return;
        }
        TopNoReservationsHeaderModel that = (TopNoReservationsHeaderModel) previousModel;
        super.bind(object);
        // Compared by null-ness only, so the import listener is re-sent just when it changes
        // between set and unset.
        if ((onSecondaryAction == null) != (that.onSecondaryAction == null)) {
            object.setImportListener(onSecondaryAction);
        }
        // The header is rebound only when it differs from the previous model's header by equals.
        if ((header != null ? !header.equals(that.header) : that.header != null)) {
            object.bind(header);
        }
        if ((onPrimaryAction == null) != (that.onPrimaryAction == null)) {
            object.setBookListener(onPrimaryAction);
        }
    }

    @Override
    public ReservationBookingActionsView buildView(ViewGroup parent) {
        ReservationBookingActionsView v = new ReservationBookingActionsView(parent.getContext());
        // Unlike the other rows in this package, the height is MATCH_PARENT, so this view fills
        // its parent's height instead of wrapping its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    @Override
    public void handlePostBind(ReservationBookingActionsView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder boundObservable, ReservationBookingActionsView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TopNoReservationsHeaderModel header(
            @NonNull ReservationListHeader .NoReservationsTopHeader header) {
        if (header == null) {
            throw new IllegalArgumentException("header cannot be null");
        }
        this.requiredFlags.set(0);
        // onMutation comes before the write so Epoxy can reject a change made after the model was
        // added, leaving the old header intact.
        onMutation();
        this.header = header;
        return this;
    }

    @Override
    public TopNoReservationsHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopNoReservationsHeaderModel setIds(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopNoReservationsHeaderModel onPrimaryAction(
            Function0<Unit> onPrimaryAction) {
        // A null callback is allowed and reaches the view unchanged at the next bind.
        this.onMutation();
        this.onPrimaryAction = onPrimaryAction;
        return this;
    }

    @Override
    public TopNoReservationsHeaderModel onSecondaryAction(
            Function0<Unit> onSecondaryAction) {
        this.onMutation();
        this.onSecondaryAction = onSecondaryAction;
        return this;
    }

    @Override
    public void unbind(ReservationBookingActionsView object) {
        super.unbind(object);
        // Both listeners are removed so the recycled view keeps no reference to this model's
        // callbacks.
        object.setBookListener(null);
        object.setImportListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model missing its header is rejected here, after it has already been passed to the
        // controller.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for header");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TopNoReservationsHeaderModel)) return false;
        if (!super.equals(o)) return false;

        TopNoReservationsHeaderModel that = (TopNoReservationsHeaderModel) o;

        if ((header != null ? !header.equals(that.header) : that.header != null)) {
            return false;
        }
        // Two set callbacks compare equal regardless of identity, so callbacks recreated on each
        // build do not force a rebind.
        if ((onPrimaryAction == null) != (that.onPrimaryAction == null)) {
            return false;
        }
        if ((onSecondaryAction == null) != (that.onSecondaryAction == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (header != null ? header.hashCode() : 0);
        result = 31 * result + (onPrimaryAction != null ? 1 : 0);
        // For example, with onPrimaryAction set and onSecondaryAction unset, these two steps give
        // 961 × (super hash × 31^5 + header hash) + 31; with both set they give that product + 32.
        result = 31 * result + (onSecondaryAction != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CMReservationOverviewTopNoReservationsHeaderModel_{"
        + "header_NoReservationsTopHeader=" + header
        + "}"
         + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // The row covers the full span of a grid.
        return spanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        // The view comes from buildView, so a layout resource is never requested successfully.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
