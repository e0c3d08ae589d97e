/*
 * Describes a divider row for an Epoxy list that carries no data of its own. It builds a
 * full-width OrderLayoutView in code. Its bind, unbind, equality and hashing add nothing beyond
 * the superclass. Two divider models therefore differ only by superclass state, such as the id set
 * through withIds or id.
 */
package app.torbero.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class DividerModel extends EpoxyModel<OrderLayoutView> implements GeneratedModel<OrderLayoutView>, DividerModelBuilder {
    @Override
    public DividerModel withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DividerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void bind(OrderLayoutView view) {
        super.bind(view);

    }

    /**
     * A previous model of another type takes the full bind path; otherwise nothing beyond the
     * superclass is updated.
     */
    @Override
    public void bind(OrderLayoutView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof DividerModel)) {
            bind(view);
            return;
        }

        DividerModel that = (DividerModel) previousModel;

        super.bind(view);
    }

    @Override
    protected int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public OrderLayoutView buildView(ViewGroup parent) {
        // Full width and content height, using the parent's context.
        OrderLayoutView view = new OrderLayoutView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void unbind(OrderLayoutView view) {
        // The divider has no listeners to clear.
        super.unbind(view);

    }

    @Override
    public int getSpanSize(int spanSize, int position, int itemCount) {
        return spanSize;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // No required-field check follows, as the divider carries no data.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DividerModel)) return false;
        // With no fields of its own, equality is whatever the superclass decides.
        if (!super.equals(o)) return false;

        DividerModel that = (DividerModel) o;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Only scales the superclass hash; no fields contribute.
        result = 923521 * result;
        return result;
    }

    @Override
    public String toString() {
        return "TorbeRoLegacyOrderDividerModel_{}" + super.toString();
    }

    @Override
    public void handlePostBind(OrderLayoutView orderLayoutView, int i) {
        // Detects a change to the model's hash during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelBuilder,
                   OrderLayoutView orderLayoutView, int i) {
        // Detects a change to the model's hash between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }
}
