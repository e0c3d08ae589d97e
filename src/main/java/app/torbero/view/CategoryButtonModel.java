/*
 * Describes one category button for an Epoxy list. Callers set a required CategoryButtonDisplay
 * through category() and an optional String callback through onTextChanged(), then add the model
 * to a controller. buildView creates a CategoryTextView in code, bind pushes the display and
 * callback into it, and the two-argument bind pushes only what differs from the previously bound
 * model. equals and hashCode cover the display and only whether a callback is present. The pre-
 * and post-bind hooks use that hash to detect changes made after the model was added, and unbind
 * clears the callback from the view.
 */
package app.torbero.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.foodorder.CategoryButtonDisplay;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CategoryButtonModel extends EpoxyModel<CategoryTextView> implements GeneratedModel<CategoryTextView>, CategoryButtonModelBuilder {
    @NonNull
    private CategoryButtonDisplay category;
    /**
     * Handed to the view as its category click listener, and null means no listener. Equality and
     * hashing look only at whether it is null.
     */
    private Function1<? super String, Unit> selectionListener = null;
    /**
     * Only bit 0 is set or read here. It records that category() was called, which addTo requires.
     */
    private final BitSet
        requiredFields = new BitSet(2);
    @Override
    public CategoryButtonModel withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CategoryButtonModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void bind(CategoryTextView view) {
        super.bind(view);
        view.bindCategory(category);
        view.setCategoryClickListener(selectionListener);
    }

    @Override
    public void bind(CategoryTextView view, EpoxyModel previousModel) {
        // A null or different-type previous model gets the full bind, since there is no earlier
        // state to compare against.
        if (!(previousModel instanceof CategoryButtonModel)) {
            bind(view);
            return;
        }

        CategoryButtonModel that = (CategoryButtonModel) previousModel;

        super.bind(view);
        // Rebinds the display only when it is not equal to the previous model's display, null-safe
        // on both sides.
        if ((category != null ? !category.equals(that.category) : that.category != null)) {
            view.bindCategory(category);
        }
        // The callback is re-sent only when it appears or disappears. Swapping one non-null
        // callback for another leaves the view with the one it already has.
        if (((selectionListener == null) != (that.selectionListener == null))) {
            view.setCategoryClickListener(selectionListener);
        }
    }

    @Override
    protected int getDefaultLayout() {
        // No layout resource backs this model; the view comes from buildView instead.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public CategoryTextView buildView(ViewGroup parent) {
        // The view is created with the parent's context and given margin-capable params that wrap
        // its content in both directions.
        CategoryTextView view = new CategoryTextView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void unbind(CategoryTextView view) {
        super.unbind(view);
        // Clearing the callback keeps a recycled view from invoking it on behalf of a later item.
        view.setCategoryClickListener(null);
    }

    @Override
    public int getSpanSize(int spanSize, int position, int itemCount) {
        return spanSize;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required-field check runs after both library calls, so a model without a category is
        // rejected only once those have run.
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for category");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CategoryButtonModel)) return false;
        if (!super.equals(o)) return false;

        CategoryButtonModel that = (CategoryButtonModel) o;

        // Displays must be equal or both null, and the two models must agree on whether a callback
        // is set; the callback objects themselves are never compared.
        if ((category != null ? !category.equals(that.category) : that.category != null)) {
            return false;
        }
        if (((selectionListener == null) != (that.selectionListener == null))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes the display's hash into the superclass hash, and a null display adds 0.
        result = 28629151 * result + (category != null ? category.hashCode() : 0);
        // The callback adds 1 when present and 0 otherwise, matching equals.
        result = 31 * result + (selectionListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the display is printed; the callback is left out.
        return "TorbeRoLegacyOrderCategoryButtonModel_{"
            + "category_TorbeRoLegacyOrderCategoryButtonDisplay=" + category
        + "}"
            + super.toString();
    }

    @Override
    public void handlePostBind(CategoryTextView categoryTextView, int i) {
        // Fails if the model's hash no longer matches the one recorded when it was added, meaning
        // a setter ran during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelBuilder, CategoryTextView categoryTextView, int i) {
        // Same check before binding, catching changes made between adding the model and binding
        // it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public CategoryButtonModel category(
            @NonNull CategoryButtonDisplay category) {
        // The null check runs before any state changes, so a rejected call leaves the required bit
        // and the field untouched.
        if (category == null) {
            throw new IllegalArgumentException("category cannot be null");
        }
        requiredFields.set(0);
        // onMutation runs before the assignment, so the library can refuse the change on a model
        // that is already added before the field is overwritten.
        onMutation();
        this.category = category;
        return this;
    }

    @Override
    public CategoryButtonModel onTextChanged(Function1<? super String, Unit> onTextChanged) {
        // The callback given here becomes the view's category click listener on bind, and the same
        // mutation check applies.
        onMutation();
        this.selectionListener = onTextChanged;
        return this;
    }

}
