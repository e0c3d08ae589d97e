/*
 * Turns a ReservationListHeader.ReservationHeader and an optional click callback into a full-width
 * ReservationItemView row of an Epoxy list. The item is required and is checked in addTo, while
 * the callback may stay null. A full bind pushes both values to the view, and the diff bind pushes
 * only those that changed. unbind clears the listener so a recycled view keeps no callback from
 * this model.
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
import kotlin.jvm.functions.Function1;

public class ItemModel extends EpoxyModel<ReservationItemView> implements GeneratedModel<ReservationItemView>, ItemModelBuilder {

    /**
     * The set is sized for two flags, but only bit 0, set by item(), is ever set or read.
     */
    private final BitSet requiredFlags = new BitSet(2);

    @NonNull
    private ReservationListHeader.ReservationHeader item;
    /**
     * This field is optional, and only its null-ness takes part in equals, hashCode and the diff
     * bind.
     */
    private Function1<? super ReservationClickInfo, Unit> onClick = null;

    @Override
    public void bind(ReservationItemView object) {
        super.bind(object);
        object.bind(item);
        object.setClickListener(onClick);
    }

    @Override
    public void bind(ReservationItemView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof ItemModel)) {
            bind(object);
            return;
        }
        ItemModel that = (ItemModel) previousModel;
        super.bind(object);
        if ((item != null ? !item.equals(that.item) : that.item != null)) {
            object.bind(item);
        }
        // Listeners are compared only by whether they are set, so the view's listener is updated
        // here only when one side is null and the other is not.
        if ((onClick == null) != (that.onClick == null)) {
            object.setClickListener(onClick);
        }
    }

    @Override
    public ReservationItemView buildView(ViewGroup parent) {
        ReservationItemView v = new ReservationItemView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public ItemModel onClick(
            Function1<? super ReservationClickInfo, Unit> onClick) {
        // onMutation runs first so Epoxy can reject the change once the model is in a controller,
        // before the field is overwritten.
        this.onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public void handlePostBind(ReservationItemView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder boundObservable, ReservationItemView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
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
    public ItemModel item(@NonNull ReservationListHeader.ReservationHeader item) {
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        // Records that the required item was supplied; addTo checks this bit.
        this.requiredFlags.set(0);
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public void unbind(ReservationItemView object) {
        super.unbind(object);
        // Clearing the listener means the view, once recycled for another row, cannot invoke this
        // model's callback.
        object.setClickListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model whose item() was never called fails here, after it has been handed to the
        // controller.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for item");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemModel)) return false;
        if (!super.equals(o)) return false;

        ItemModel that = (ItemModel) o;

        if ((item != null ? !item.equals(that.item) : that.item != null)) {
            return false;
        }
        // Two models holding different callback instances still compare equal when both are set,
        // so lambdas recreated on every build do not count as a change.
        if ((onClick == null) != (that.onClick == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (item != null ? item.hashCode() : 0);
        // For example, a super hash of 1, an item hash of 5 and a set onClick give 31 × 28629156 +
        // 1 = 887503837.
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CMReservationOverviewItemModel_{"
                + "item_Reservation=" + item
                + "}"
                + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Each reservation item takes a full grid row.
        return spanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
