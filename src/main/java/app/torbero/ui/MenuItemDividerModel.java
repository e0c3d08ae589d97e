/*
 * Epoxy model for a divider row that carries no data: it builds a TorbeRoOrderPlaceholderView in
 * code and binds nothing beyond what the base model does. With no fields of its own, its equality,
 * hashing and diffing bind depend only on the base EpoxyModel, so two dividers differ only in base
 * state such as the ID. addTo registers the model without any required-field check.
 */
package app.torbero.ui;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated model for Food And Beverage Order menu item divider view in Android Epoxy.
 */
public class MenuItemDividerModel extends EpoxyModel<TorbeRoOrderPlaceholderView> implements GeneratedModel<TorbeRoOrderPlaceholderView>, MenuItemDividerModelBuilder {
    @Override
    public void bind(TorbeRoOrderPlaceholderView view) {
        super.bind(view);
    }

    @Override
    public void bind(TorbeRoOrderPlaceholderView view, EpoxyModel<?> previousModel) {
        // A previous model of another type falls back to the full bind; for a divider, both paths
        // end up calling only the base bind.
        if (!(previousModel instanceof MenuItemDividerModel)) {
            bind(view);
            return;
        }
        MenuItemDividerModel that = ((MenuItemDividerModel) previousModel);
        super.bind(view);
    }

    @Override
    public TorbeRoOrderPlaceholderView buildView(ViewGroup parent) {
        TorbeRoOrderPlaceholderView view = new TorbeRoOrderPlaceholderView(parent.getContext());
        // Full width and content height, set in code because no layout resource is used.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(TorbeRoOrderPlaceholderView view, int position) {
        // Checks that the model's hash still matches the one recorded when it was added; with no
        // fields here, only base-class state can change it.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TorbeRoOrderPlaceholderView view,
                                         int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MenuItemDividerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MenuItemDividerModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(TorbeRoOrderPlaceholderView view) {
        super.unbind(view);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MenuItemDividerModel)) {
            return false;
        }
        if (!super.equals(o)) {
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
        // 923521 (31^4) stands for four hash slots that are always zero.
        int result = super.hashCode() * 923521;
        return result;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column, so the divider runs across the whole row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "TorbeRoOrderMenuItemDividerModel_{}" + super.toString();
    }
}
