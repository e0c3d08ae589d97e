/*
 * Epoxy model that shows one ReservationListItem.Reservation in a full-width ReservationItemView
 * and forwards taps through an optional Kotlin click callback. The reservation is required:
 * setItem marks bit 0 of requiredFlags, and addTo throws if it was never set, while the listener
 * may stay null. bind pushes the item and listener to the view, the diffing bind pushes them only
 * when they change, and unbind clears the listener from the view. equals and hashCode compare the
 * item by value but the listener only by whether it is present.
 */
package app.ui.reservation;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import reservation.ui.model.ReservationListItem;
import reservation.ui.model.ReservationMultiSegmentClickInfo;

public class ItemModel extends EpoxyModel<ReservationItemView> implements GeneratedModel<ReservationItemView>,
        ItemModelBuilder {
    /**
     * Bit 0 records that setItem was called, and addTo checks it.
     */
    private final BitSet requiredFlags = new BitSet(2);

    @NonNull
    private ReservationListItem.Reservation item;
    /**
     * Optional; while null, the view is given no click callback.
     */
    private Function1<? super ReservationMultiSegmentClickInfo, Unit> clickListener = null;

    @Override
    public void bind(ReservationItemView object) {
        super.bind(object);
        object.bindItem(item);
        object.setItemClickListener(clickListener);
    }

    @Override
    public void bind(ReservationItemView object, EpoxyModel model) {
        if (!(model instanceof ItemModel)) {
            bind(object);
            return;
        }
        ItemModel that = (ItemModel) model;
        super.bind(object);
        // A null-safe equals check decides whether the new reservation is pushed; an equal item
        // skips bindItem.
        if ((item != null) ? !item.equals(that.item) : that.item != null) {
            object.bindItem(item);
        }
        // Compares listeners only by whether they are null. For example, an old null and a new
        // non-null listener triggers a rebind, while two non-null listeners count as the same and
        // skip setItemClickListener.
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setItemClickListener(clickListener);
        }
    }

    @Override
    public ReservationItemView buildView(ViewGroup parent) {
        ReservationItemView view = new ReservationItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public ItemModel setClickListener(Function1<? super ReservationMultiSegmentClickInfo, Unit> clickListener) {
        // Signals the mutation before the listener is replaced. No required flag is set because
        // the listener is optional.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }


    @Override
    public void handlePostBind(ReservationItemView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ReservationItemView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public ItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ItemModel setIds(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ItemModel setItem(@NonNull ReservationListItem.Reservation item) {
        // Null is rejected at runtime, so the required flag is set only for a real reservation.
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        this.requiredFlags.set(0);
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public void unbind(ReservationItemView object) {
        super.unbind(object);
        // Clearing the listener on unbind stops a recycled view from calling this model's callback
        // after another model takes it over.
        object.setItemClickListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Throws from addTo when setItem was never called, after the model has already been
        // registered.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for item");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemModel that = (ItemModel) o;
        // Value equality of the item decides whether Epoxy sees the model as changed.
        if ((item != null) ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        // Matches the diffing bind: only the presence of a listener counts, so passing a new
        // lambda on each build does not make the model look changed.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 923521; // 31^4
        result = 31 * result + (item != null ? item.hashCode() : 0);
        // Adds 1 for any listener and 0 for none, which keeps hashCode consistent with the
        // presence-only check in equals.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CMReservationMultiSegmentItemModel_{"
                + "item_Reservation=" + item
                + "}"
                + super.toString();
    }


    /**
     * Takes the full row of a grid; for example, 2 of 2 columns.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }
}
