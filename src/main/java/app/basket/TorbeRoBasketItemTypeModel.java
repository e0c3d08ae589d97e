/*
 * Epoxy list model for a basket item-type row that builds a BasketItemTypeView in code and binds
 * it to one required display value. setDisplay rejects null, marks bit 0 of setFields and reports
 * the change through onMutation, and addTo throws if that bit was never set. Equality, hashing and
 * the bind that takes a previous model all compare the display with equals. The diff and the
 * rebind therefore treat two rows with equal displays and equal base state as the same.
 */
package app.basket;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.basket.display.TorbeRoBasketItemTypeDisplay;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class TorbeRoBasketItemTypeModel extends EpoxyModel<BasketItemTypeView>
        implements GeneratedModel<BasketItemTypeView>, TorbeRoBasketItemTypeModelBuilder {

    /**
     * One bit, for display.
     */
    private final BitSet setFields = new BitSet(1);

    @NonNull
    private TorbeRoBasketItemTypeDisplay display;

    @Override
    public BasketItemTypeView buildView(@NonNull ViewGroup parent) {
        BasketItemTypeView v = new BasketItemTypeView(parent.getContext());
        v.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void bind(BasketItemTypeView view) {
        super.bind(view);
        // The full bind always passes the display, whatever the view showed before.
        view.bind(display);
    }

    @Override
    public void bind(final BasketItemTypeView view, EpoxyModel<?> previousModel) {
        // Other model types offer nothing to compare, so the view is bound in full.
        if (!(previousModel instanceof TorbeRoBasketItemTypeModel)) {
            bind(view);
            return;
        }

        final TorbeRoBasketItemTypeModel that = (TorbeRoBasketItemTypeModel) previousModel;
        super.bind(view);

        // Rebinds only on a change: e.g. equal displays skip view.bind, while a display replacing
        // null triggers it.
        if ((display != null ? !display.equals(that.display)
                : that.display != null)) {
            view.bind(display);
        }
    }

    public TorbeRoBasketItemTypeModel setDisplay(
            @NonNull TorbeRoBasketItemTypeDisplay display) {
        if (display == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        // The bit is set before onMutation and the write; a null argument throws first and leaves
        // all state as it was.
        this.setFields.set(0);
        this.onMutation();
        this.display = display;
        return this;
    }

    @Override
    public void handlePostBind(BasketItemTypeView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BasketItemTypeView view, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TorbeRoBasketItemTypeModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TorbeRoBasketItemTypeModel setId(CharSequence charEpoxyId) {
        super.id(charEpoxyId);
        return this;
    }

    @Override
    public void unbind(final BasketItemTypeView view) {
        super.unbind(view);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Runs after registration, so a model missing its display fails in addTo with
        // IllegalStateException.
        if (!setFields.get(0)) {
            throw new IllegalStateException("A value is required for display");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TorbeRoBasketItemTypeModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TorbeRoBasketItemTypeModel that = (TorbeRoBasketItemTypeModel) o;
        if ((display != null ? !display.equals(that.display)
                : that.display != null)) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        // Views come from buildView, so any request for a layout id always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        // The base hash times a constant, plus the display hash; a null display adds 0.
        result = result + (display != null ? display.hashCode() : 0);
        return result;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans all columns, e.g. 2 of 2.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "TorbeRoBasketItemTypeModel_{display_TorbeRoBasketItemTypeDisplay=" + display
                + "}" + super.toString();
    }
}
