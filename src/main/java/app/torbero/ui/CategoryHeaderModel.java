/*
 * Epoxy model for one category header row: it builds a TorbeRoOrderTitleView in code and hands it
 * a single required display object. setDisplay stores the value and marks it as assigned, and
 * addTo refuses to register the model until that has happened. bind pushes the display into the
 * view, and the diffing bind overload repeats that only when the display differs from the previous
 * model's. equals and hashCode cover the display, which is how Epoxy detects changes and catches a
 * mutation made after the model was added.
 */
package app.torbero.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import bu.TorbeRoOrderMenuCategoryHeaderDisplay;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Generated model for Food And Beverage Order category header in Android Epoxy.
 */
public class CategoryHeaderModel extends EpoxyModel<TorbeRoOrderTitleView> implements GeneratedModel<TorbeRoOrderTitleView>, CategoryHeaderModelBuilder {
    /**
     * Tracks which required fields have been set; only bit 0, for display, is ever read or
     * written.
     */
    private final BitSet assignedFields = new BitSet(1);

    @NonNull
    private TorbeRoOrderMenuCategoryHeaderDisplay display;

    @Override
    public void bind(TorbeRoOrderTitleView view) {
        super.bind(view);
        view.bind(display);
    }

    @Override
    public void bind(TorbeRoOrderTitleView view, EpoxyModel<?> previousModel) {
        // A previous model of another type gives nothing to compare against, so the full bind runs
        // instead.
        if (!(previousModel instanceof CategoryHeaderModel)) {
            bind(view);
            return;
        }
        CategoryHeaderModel that = ((CategoryHeaderModel) previousModel);
        super.bind(view);
        // Null-safe comparison: the view is rebound only when this display differs from the one
        // the previous model bound, so an unchanged row skips the work.
        if ((this.display != null ? !this.display.equals(that.display) : that.display != null)) {
            view.bind(this.display);
        }
    }

    @Override
    public TorbeRoOrderTitleView buildView(ViewGroup parent) {
        TorbeRoOrderTitleView view = new TorbeRoOrderTitleView(parent.getContext());
        // Full width, with height taken from the content; these params are needed because no
        // layout resource is inflated.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public CategoryHeaderModel setDisplay(@NonNull TorbeRoOrderMenuCategoryHeaderDisplay display) {
        if (display == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        // Marks display as assigned so that the check in addTo passes; onMutation lets Epoxy flag
        // a change made after the model was added to a controller.
        this.assignedFields.set(0);
        onMutation();
        this.display = display;
        return this;
    }

    @Override
    public void handlePostBind(TorbeRoOrderTitleView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TorbeRoOrderTitleView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CategoryHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CategoryHeaderModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(TorbeRoOrderTitleView view) {
        super.unbind(view);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Runs after registration, so a model built without setDisplay throws here instead of
        // reaching bind with a null display.
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for display");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CategoryHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CategoryHeaderModel that = (CategoryHeaderModel) o;
        if ((this.display != null ? !this.display.equals(that.display) : that.display != null)) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        // Views come only from buildView, so any request for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        // 923521 (31^4) stands for four hash slots that are always zero.
        int result = super.hashCode() * 923521;
        result = 31 * result + (this.display != null ? this.display.hashCode() : 0);
        return result;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so the header fills a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "TorbeRoOrderCategoryHeaderModel_{display_TorbeRoOrderMenuCategoryHeaderDisplay=" + display + "}" + super.toString();
    }
}
