/*
 * Describes a full-width category header row for an Epoxy list, holding a required
 * CategoryListHeaderDisplay and no callbacks. category() stores the display, and bind passes it to
 * a CategoryHeaderView built in code. The two-argument bind does so only when the display differs
 * from the previous model's display. Equality and hashing rest on the display, and the pre- and
 * post-bind hooks use the hash to detect changes after the model was added.
 */
package app.torbero.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.foodorder.CategoryListHeaderDisplay;

import java.util.BitSet;

public class CategoryHeaderModel extends EpoxyModel<CategoryHeaderView> implements GeneratedModel<CategoryHeaderView>, CategoryHeaderModelBuilder {
    @NonNull
    private CategoryListHeaderDisplay category;
    /**
     * Only bit 0 is used, marking that category() was called; addTo throws without it.
     */
    private final BitSet
        requiredFields = new BitSet(1);
    @Override
    public CategoryHeaderModel title(CharSequence title) {
        super.id(title);
        return this;
    }

    @Override
    public CategoryHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void bind(CategoryHeaderView view) {
        super.bind(view);

        view.bindCategory(category);
    }

    @Override
    public void bind(CategoryHeaderView view, EpoxyModel previousModel) {
        // A null or different-type previous model gets the full bind.
        if (!(previousModel instanceof CategoryHeaderModel)) {
            bind(view);
            return;
        }

        CategoryHeaderModel that = (CategoryHeaderModel) previousModel;

        super.bind(view);
        // Skips bindCategory when the new display equals the previous one, null-safe on both
        // sides.
        if ((category != null ? !category.equals(that.category) : that.category != null)) {
            view.bindCategory(category);
        }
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
    public CategoryHeaderView buildView(ViewGroup parent) {
        CategoryHeaderView view = new CategoryHeaderView(parent.getContext());
        // Spans the parent's width and wraps its content height, using the parent's context.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void unbind(CategoryHeaderView view) {
        // The header holds no listener, so nothing is cleared beyond the superclass.
        super.unbind(view);

    }

    @Override
    public int getSpanSize(int spanSize, int position, int itemCount) {
        return spanSize;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required-field check follows both library calls, so a header without a display fails
        // only after they have run.
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for category");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CategoryHeaderModel)) return false;
        if (!super.equals(o)) return false;

        CategoryHeaderModel that = (CategoryHeaderModel) o;

        // Equality adds only the display to the superclass comparison.
        if ((category != null ? !category.equals(that.category) : that.category != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes the display's hash into the superclass hash, or 0 for a null display.
        result = 28629151 * result + (category != null ? category.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TorbeRoLegacyOrderCategoryHeaderModel_{"
            + "category_TorbeRoLegacyOrderCategoryListHeaderDisplay=" + category
        + "}"
            + super.toString();
    }

    @Override
    public void handlePostBind(CategoryHeaderView categoryHeaderView, int i) {
        // Fails if the model's hash changed while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelBuilder,
                   CategoryHeaderView categoryHeaderView, int i) {
        // Fails if the model changed between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public CategoryHeaderModel category(
            @NonNull CategoryListHeaderDisplay category) {
        // Null is rejected before touching state, so the required bit is never set for a null
        // display.
        if (category == null) {
            throw new IllegalArgumentException("category cannot be null");
        }
        requiredFields.set(0);
        // Lets the library refuse the change on a model that is already added, before the field is
        // written.
        onMutation();
        this.category = category;
        return this;
    }

}
