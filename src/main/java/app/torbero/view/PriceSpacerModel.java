/*
 * Describes a full-width spacer row for an Epoxy list with no data or callbacks of its own,
 * building a plain BindableView in code. Its binding, equality and hashing defer to the
 * superclass. Two spacers therefore differ only by superclass state, such as the id set with
 * withId.
 */
package app.torbero.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class PriceSpacerModel extends EpoxyModel<BindableView> implements GeneratedModel<BindableView>, PriceSpacerModelBuilder {
    @Override
    public PriceSpacerModel withId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }

    @Override
    public void bind(BindableView view) {
        super.bind(view);
    }

    /**
     * A previous model of another type takes the full bind path; otherwise there is nothing beyond
     * the superclass to update.
     */
    @Override
    public void bind(BindableView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof PriceSpacerModel)) {
            bind(view);
            return;
        }

        PriceSpacerModel that = (PriceSpacerModel) previousModel;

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
    public BindableView buildView(ViewGroup parent) {
        // Full width and content height, using the parent's context.
        BindableView view = new BindableView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void unbind(BindableView view) {
        super.unbind(view);
    }

    @Override
    public int getSpanSize(int spanSize, int position, int itemCount) {
        return spanSize;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // No required-field check follows, as the spacer carries no data.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PriceSpacerModel)) return false;
        // With no fields of its own, equality is whatever the superclass decides.
        if (!super.equals(o)) return false;

        PriceSpacerModel that = (PriceSpacerModel) o;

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
        return "TorbeRoLegacyOrderPriceSpacerModel_{}" + super.toString();
    }

    @Override
    public void handlePostBind(BindableView bindableView, int i) {
        // Detects a change to the model's hash during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelBuilder, BindableView bindableView, int i) {
        // Detects a change to the model's hash between adding and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }
}
