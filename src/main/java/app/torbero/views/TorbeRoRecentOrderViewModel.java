/*
 * Describes one full-width order row in an Epoxy list. It holds a DisplayItem.Order and an
 * optional callback that takes two Strings, and it gives both to an OrderItemView built in code.
 * setDisplay must be called before addTo, which throws otherwise. Setters call onMutation, and the
 * pre-bind and post-bind hooks check that the model did not change after it was added. equals and
 * hashCode compare the display by value but the listener only by presence, and unbind clears the
 * view's listener.
 */
package app.torbero.views;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.fnb.orderdisplay.DisplayItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class TorbeRoRecentOrderViewModel extends EpoxyModel<OrderItemView> implements GeneratedModel<OrderItemView>, TorbeRoRecentOrderViewModelBuilder {
    /**
     * Bit 0 records that setDisplay has run; addTo throws when it is clear, and no other bit is
     * set or read.
     */
    private final BitSet requiredFields = new BitSet(2);
    /**
     * Null until setDisplay runs; setDisplay refuses null.
     */
    @NonNull
    private DisplayItem.Order display;
    /**
     * May stay null; bind then passes null to setViewListener.
     */
    private Function2<? super String, ? super String, Unit> changeListener = null;

    /**
     * The display is bound before the listener is attached.
     */
    @Override
    public void bind(OrderItemView object) {
        super.bind(object);
        object.bind(this.display);
        object.setViewListener(this.changeListener);
    }

    /**
     * A previous model of another type gets a full bind. Otherwise the display is bound again only
     * when it differs by equals, and the listener is replaced only when it changes between null
     * and non-null, so a swap between two non-null listeners is not pushed on this path.
     */
    @Override
    public void bind(OrderItemView object, EpoxyModel lastModel) {
        if (!(lastModel instanceof TorbeRoRecentOrderViewModel)) {
            bind(object);
            return;
        }
        TorbeRoRecentOrderViewModel that = (TorbeRoRecentOrderViewModel) lastModel;
        super.bind(object);
        if (this.display != null ? !this.display.equals(that.display) : that.display != null) {
            object.bind(this.display);
        }
        if ((this.changeListener == null) != (that.changeListener == null)) {
            object.setViewListener(this.changeListener);
        }
    }

    @Override
    public OrderItemView buildView(ViewGroup parent) {
        // Created in code with full width and wrapped height, so getDefaultLayout throws.
        OrderItemView view = new OrderItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public TorbeRoRecentOrderViewModel setChangeListener(Function2<? super String, ? super String, Unit> changeListener) {
        // Called before the assignment so Epoxy can flag a change to a model that has already been
        // added.
        onMutation();
        this.changeListener = changeListener;
        return this;
    }

    @Override
    public TorbeRoRecentOrderViewModel setDisplay(@NonNull DisplayItem.Order display) {
        if (display == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        // Marks the required field that addTo checks.
        this.requiredFields.set(0);
        onMutation();
        this.display = display;
        return this;
    }

    @Override
    public void handlePostBind(OrderItemView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, OrderItemView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TorbeRoRecentOrderViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TorbeRoRecentOrderViewModel withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public void unbind(OrderItemView object) {
        super.unbind(object);
        // Clears the listener given in bind so the view does not keep this model's callback.
        object.setViewListener(null);
    }

    @Override
    public void addTo(EpoxyController holder) {
        // The required check follows registration, so a missing display throws
        // IllegalStateException once the model is already in the controller.
        super.addTo(holder);
        addWithDebugValidation(holder);
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for display");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TorbeRoRecentOrderViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TorbeRoRecentOrderViewModel that = (TorbeRoRecentOrderViewModel) o;
        if (this.display != null ? !this.display.equals(that.display) : that.display != null) {
            return false;
        }
        if ((this.changeListener == null) != (that.changeListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Example: if super.hashCode() is 1, display is null and no listener is set, this gives
     * 28629151, then 28629151, then 31 * 28629151 + 0 = 887503681.
     */
    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (display != null ? display.hashCode() : 0);
        result = 31 * result + (changeListener != null ? 1 : 0);
        return result;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returns the first argument, the total span count from Epoxy, so each order row takes a
        // whole grid row.
        return width;
    }

    @Override
    protected int getViewType() {
        // Returning 0 avoids Epoxy's layout-based default view type, which would ask
        // getDefaultLayout for a resource it refuses to give.
        return 0;
    }

    @Override
    public String toString() {
        // Includes only the display; the listener is left out.
        return "TorbeRoRecentOrderViewModel_{"
                + "display_Order=" + display + "}" + super.toString();
    }
}
