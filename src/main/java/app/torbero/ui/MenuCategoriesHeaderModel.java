/*
 * Epoxy model for the menu page header: it builds a TorbeRoOrderMenuPageHeaderView in code and
 * wires one required display object and three optional callbacks into it. Each setter records its
 * value after onMutation, and addTo insists that the display was set. The full bind sets the
 * secondary-category click callback, refreshes the view from the display, then sets the measured
 * and primary-categories callbacks. The diffing bind repeats only the steps whose field changed,
 * and unbind removes all three callbacks. equals and hashCode use the display's value but only the
 * presence of each callback.
 */
package app.torbero.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import bu.TorbeRoOrderMenuCategoriesHeaderDisplay;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated model for Food And Beverage Order menu categories header in Android Epoxy.
 */
public class MenuCategoriesHeaderModel extends EpoxyModel<TorbeRoOrderMenuPageHeaderView> implements GeneratedModel<TorbeRoOrderMenuPageHeaderView>, MenuCategoriesHeaderModelBuilder {
    /**
     * Only bit 0, for the display, is used; the three callbacks are optional and are never marked.
     */
    private final BitSet assignedFields = new BitSet(4);

    /**
     * Passed to setPrimaryCategoriesListener; it receives a list of strings.
     */
    private Function1<? super List<String>, Unit> categoriesListener = null;

    /**
     * Passed to setSecondaryCategoryClickListener; it receives one string.
     */
    private Function1<? super String, Unit> headerListener = null;

    @NonNull
    private TorbeRoOrderMenuCategoriesHeaderDisplay display;

    /**
     * Passed to setMeasuredListener; it receives a DisplayBinder.
     */
    private Function1<? super DisplayBinder, Unit> itemListener = null;

    @Override
    public void bind(TorbeRoOrderMenuPageHeaderView view) {
        super.bind(view);
        view.setSecondaryCategoryClickListener(headerListener);
        view.refresh(display);
        view.setMeasuredListener(itemListener);
        view.setPrimaryCategoriesListener(categoriesListener);
    }

    @Override
    public void bind(TorbeRoOrderMenuPageHeaderView view, EpoxyModel<?> previousModel) {
        // A model of a different type gives nothing to diff against, so every step of the full
        // bind runs.
        if (!(previousModel instanceof MenuCategoriesHeaderModel)) {
            bind(view);
            return;
        }
        MenuCategoriesHeaderModel that = ((MenuCategoriesHeaderModel) previousModel);
        super.bind(view);
        // Each callback is reapplied only when its presence flips between the two models. When
        // both models hold a non-null header callback, this call is skipped and the view keeps the
        // earlier callback.
        if ((this.headerListener == null) != (that.headerListener == null)) {
            view.setSecondaryCategoryClickListener(this.headerListener);
        }
        // Null-safe equality check; when the two displays are equal, refresh is skipped and the
        // view keeps its current state.
        if ((this.display != null ? !this.display.equals(that.display) : that.display != null)) {
            view.refresh(this.display);
        }
        if ((this.itemListener == null) != (that.itemListener == null)) {
            view.setMeasuredListener(this.itemListener);
        }
        if ((this.categoriesListener == null) != (that.categoriesListener == null)) {
            view.setPrimaryCategoriesListener(this.categoriesListener);
        }
    }

    @Override
    public TorbeRoOrderMenuPageHeaderView buildView(ViewGroup parent) {
        TorbeRoOrderMenuPageHeaderView view = new TorbeRoOrderMenuPageHeaderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public MenuCategoriesHeaderModel setCategoriesListener(Function1<? super List<String>, Unit> categoriesListener) {
        this.onMutation();
        this.categoriesListener = categoriesListener;
        return this;
    }

    @Override
    public MenuCategoriesHeaderModel setDisplay(@NonNull TorbeRoOrderMenuCategoriesHeaderDisplay display) {
        if (display == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        this.assignedFields.set(0);
        onMutation();
        this.display = display;
        return this;
    }

    @Override
    public MenuCategoriesHeaderModel setHeaderListener(Function1<? super String, Unit> headerListener) {
        this.onMutation();
        this.headerListener = headerListener;
        return this;
    }

    @Override
    public MenuCategoriesHeaderModel setItemListener(Function1<? super DisplayBinder, Unit> itemListener) {
        this.onMutation();
        this.itemListener = itemListener;
        return this;
    }

    @Override
    public void handlePostBind(TorbeRoOrderMenuPageHeaderView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TorbeRoOrderMenuPageHeaderView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MenuCategoriesHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MenuCategoriesHeaderModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(TorbeRoOrderMenuPageHeaderView view) {
        // Clears every callback set in bind, so a recycled view keeps no reference to them; the
        // display is not reset.
        super.unbind(view);
        view.setPrimaryCategoriesListener(null);
        view.setSecondaryCategoryClickListener(null);
        view.setMeasuredListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model built without setDisplay fails here, at add time, rather than binding a null
        // display.
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for display");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MenuCategoriesHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MenuCategoriesHeaderModel that = (MenuCategoriesHeaderModel) o;
        if ((this.display != null ? !this.display.equals(that.display) : that.display != null)) {
            return false;
        }
        // Callbacks count only as set or unset, matching the diffing bind, so two models that
        // differ only in which non-null callbacks they hold compare equal.
        if ((this.categoriesListener == null) != (that.categoriesListener == null)) {
            return false;
        }
        if ((this.headerListener == null) != (that.headerListener == null)) {
            return false;
        }
        if ((this.itemListener == null) != (that.itemListener == null)) {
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
        // Hash terms follow equals: the display by value, then one 0-or-1 term per callback in the
        // order categories, header, item. For example, a model with only a header callback
        // contributes 0, 1, 0.
        result = 31 * result + (this.display != null ? this.display.hashCode() : 0);
        result = 31 * result + (this.categoriesListener != null ? 1 : 0);
        result = 31 * result + (this.headerListener != null ? 1 : 0);
        result = 31 * result + (this.itemListener != null ? 1 : 0);
        return result;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Full span: the header occupies an entire grid row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "TorbeRoOrderMenuCategoriesHeaderModel_{display_TorbeRoOrderMenuCategoriesHeaderDisplay=" + display + "}" + super.toString();
    }
}
