/*
 * Epoxy list model for a full-width divider row that builds a BasketHeaderView in code and has no
 * state of its own beyond the base model's. Binding only calls the base class, and equality and
 * hashing also come from the base class, so two dividers differ only in what the base model
 * compares, such as the id. Ids are set through id or setId, which return this for chaining. addTo
 * registers the model with a controller along with the base class's change checks.
 */
package app.basket;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TorbeRoBasketDividerModel extends EpoxyModel<BasketHeaderView>
        implements GeneratedModel<BasketHeaderView>, IdBuilder {

    @Override
    public BasketHeaderView buildView(ViewGroup parent) {
        // Built in code at full width and content height; there is no layout resource to inflate.
        BasketHeaderView v = new BasketHeaderView(parent.getContext());
        v.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void bind(BasketHeaderView view) {
        super.bind(view);
    }

    @Override
    public void bind(final BasketHeaderView view, EpoxyModel<?> previousModel) {
        // A previous model of another type shares nothing that could be reused, so the view gets a
        // full bind.
        if (!(previousModel instanceof TorbeRoBasketDividerModel)) {
            bind(view);
            return;
        }

        final TorbeRoBasketDividerModel that = (TorbeRoBasketDividerModel) previousModel;
        super.bind(view);

    }

    @Override
    public void handlePostBind(BasketHeaderView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BasketHeaderView view, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TorbeRoBasketDividerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TorbeRoBasketDividerModel setId(CharSequence charEpoxyId) {
        super.id(charEpoxyId);
        return this;
    }

    @Override
    public void unbind(final BasketHeaderView view) {
        super.unbind(view);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TorbeRoBasketDividerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TorbeRoBasketDividerModel that = (TorbeRoBasketDividerModel) o;
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        // Views come from buildView, so any request for a layout id always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 923521;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, e.g. 3 of 3 in a three-column grid, so the divider fills the row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "TorbeRoBasketDividerModel_{}" + super.toString();
    }
}
