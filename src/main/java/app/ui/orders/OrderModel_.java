/*
 * An Epoxy model that creates a RecentOrderView in code and binds one order display to it. The
 * order setter records in a bit set that a value was given, and addTo throws for a model whose bit
 * is unset. On rebind, the view is updated only when the order differs from the previous model's.
 * equals and hashCode include the order, so Epoxy's diffing and its change checks see it.
 */
package app.ui.orders;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.display3.RecentOrderDisplay;

/**
 * Epoxy model of a legacy recent-orders row (RecentOrderView), written in the form of the generated models
 * beside it. order is its only field and must be set before the model is added.
 */
public class OrderModel_ extends EpoxyModel<RecentOrderView> implements GeneratedModel<RecentOrderView> {
    /**
     * Bit 0 is set once order has been assigned, and no other bit is used.
     */
    private final BitSet assignedAttributes = new BitSet(1);
    @NonNull
    private RecentOrderDisplay.OrderDisplay order;

    public OrderModel_ order(@NonNull RecentOrderDisplay.OrderDisplay order) {
        // The annotation does not stop Java callers from passing null, so the setter also checks
        // at run time.
        if (order == null) {
            throw new IllegalArgumentException("order cannot be null");
        }
        assignedAttributes.set(0);
        // onMutation runs before the field changes, so Epoxy can reject a change to an already
        // added model while the old value is still in place.
        onMutation();
        this.order = order;
        return this;
    }

    @Override
    public OrderModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public RecentOrderView buildView(ViewGroup parent) {
        RecentOrderView view = new RecentOrderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(RecentOrderView view) {
        super.bind(view);
        view.bindDisplay(order);
    }

    @Override
    public void bind(RecentOrderView view, EpoxyModel previousModel) {
        // A previous model of another type offers nothing to compare, so the view gets a full
        // bind.
        if (!(previousModel instanceof OrderModel_)) {
            bind(view);
            return;
        }
        OrderModel_ that = (OrderModel_) previousModel;
        super.bind(view);
        if (order != null ? !order.equals(that.order) : that.order != null) {
            view.bindDisplay(order);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, RecentOrderView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(RecentOrderView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for order");
        }
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the full span count makes each row take the whole width of a grid.
        return spanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderModel_)) return false;
        if (!super.equals(o)) return false;
        OrderModel_ that = (OrderModel_) o;
        return order != null ? order.equals(that.order) : that.order == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With a super hash of 1 and an order hash of 2, the result is 28629151 + 2 = 28629153.
        // Larger products wrap around in int arithmetic.
        result = 28629151 * result + (order != null ? order.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderModel_{order=" + order + "}" + super.toString();
    }
}
