/*
 * Epoxy list model for a basket order row. It builds a TorbeRoBasketView in code, gives it a
 * required display value and an optional text listener, and lets the list diff skip parts that
 * have not changed. Setters report changes through onMutation, and setting the display also marks
 * a bit in setFields; addTo then rejects any model whose display was never set. Equality and
 * hashing use the display and only whether a listener is present, and bind with a previous model
 * uses the same comparison to rebind only what differs.
 */
package app.basket;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.basket.display.TorbeRoBasketOrderItemDisplay;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TorbeRoBasketItemModel extends EpoxyModel<TorbeRoBasketView>
        implements GeneratedModel<TorbeRoBasketView>, TorbeRoBasketItemModelBuilder {

    /**
     * Bit 0 is set once display has been given; addTo checks it.
     */
    private final BitSet setFields = new BitSet(2);

    private Function1<? super String, Unit> textListener = null;

    @NonNull
    private TorbeRoBasketOrderItemDisplay display;

    @Override
    public TorbeRoBasketView buildView(@NonNull ViewGroup parent) {
        TorbeRoBasketView v = new TorbeRoBasketView(parent.getContext());
        v.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void bind(TorbeRoBasketView view) {
        super.bind(view);
        // A full bind passes both display and listener, including a null listener.
        view.bind(display);
        view.setClickListener(textListener);
    }

    @Override
    public void bind(final TorbeRoBasketView view, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof TorbeRoBasketItemModel)) {
            bind(view);
            return;
        }

        final TorbeRoBasketItemModel that = (TorbeRoBasketItemModel) previousModel;
        super.bind(view);

        // Null-safe comparison: the view is rebound when the displays differ by equals, or when
        // exactly one of them is null.
        if ((display != null ? !display.equals(that.display)
                : that.display != null)) {
            view.bind(display);
        }

        // Only a change between null and non-null reapplies the listener; two different non-null
        // listeners count as the same here, as in equals.
        if (((textListener == null) != (that.textListener == null))) {
            view.setClickListener(textListener);
        }
    }

    public TorbeRoBasketItemModel setTextListener(
            Function1<? super String, Unit> textListener) {
        // onMutation runs before the write; setting the listener marks no bit, so it stays
        // optional.
        this.onMutation();
        this.textListener = textListener;
        return this;
    }

    public TorbeRoBasketItemModel setDisplay(
            @NonNull TorbeRoBasketOrderItemDisplay display) {
        // A null display fails here before any state changes, so the required bit stays unset.
        if (display == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        this.setFields.set(0);
        this.onMutation();
        this.display = display;
        return this;
    }

    @Override
    public void handlePostBind(TorbeRoBasketView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TorbeRoBasketView view, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TorbeRoBasketItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TorbeRoBasketItemModel setId(CharSequence charEpoxyId) {
        super.id(charEpoxyId);
        return this;
    }

    @Override
    public void unbind(final TorbeRoBasketView view) {
        super.unbind(view);
        view.setClickListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after registering, so a model without a display throws IllegalStateException
        // from addTo.
        if (!setFields.get(0)) {
            throw new IllegalStateException("A value is required for display");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TorbeRoBasketItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TorbeRoBasketItemModel that = (TorbeRoBasketItemModel) o;
        if ((display != null ? !display.equals(that.display)
                : that.display != null)) {
            return false;
        }
        // Listeners are compared by presence only: true when both are null or both are set.
        return ((textListener == null) == (that.textListener == null));
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (display != null ? display.hashCode() : 0);
        // Worked case: base hash h and display hash d give (h*28629151 + d)*31, plus 1 if a
        // listener is set.
        return 31 * result + (textListener != null ? 1 : 0);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Full row width at any column count.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "TorbeRoBasketItemModel_{display_TorbeRoBasketOrderItemDisplay=" + display
                + "}" + super.toString();
    }
}
