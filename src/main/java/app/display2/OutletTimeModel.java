/*
 * Describes one opening-time row to an Epoxy controller. setDisplay stores the required
 * TorbeRoOutletTimeDisplay and marks it assigned, addTo rejects a model whose display was never
 * set, and bind pushes the display into a DisplayView that buildView creates in code. equals and
 * hashCode both include the display, so Epoxy's diffing treats a changed display as a changed row.
 * The pre-bind and post-bind hooks fail if the model was mutated after it was added to the
 * controller.
 */
package app.display2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.model.outlet.TorbeRoOutletTimeDisplay;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Generated model for one opening-time row (a DisplayView showing a day over its times).
 */
public class OutletTimeModel extends EpoxyModel<DisplayView> implements GeneratedModel<DisplayView> {
    /**
     * Bit 0 records whether setDisplay was called, and addTo checks it.
     */
    private final BitSet assignedFields = new BitSet(1);

    @NonNull
    private TorbeRoOutletTimeDisplay display;

    @Override
    public void bind(DisplayView view) {
        super.bind(view);
        view.setDisplay(display);
    }

    @Override
    public void bind(DisplayView view, EpoxyModel<?> previousModel) {
        // A previous model of another class gives nothing to compare, so a full bind runs instead.
        if (!(previousModel instanceof OutletTimeModel)) {
            bind(view);
            return;
        }
        OutletTimeModel that = ((OutletTimeModel) previousModel);
        super.bind(view);
        // Null-safe comparison where two nulls count as equal, so the view is only updated when
        // the display really differs.
        if ((this.display != null ? !this.display.equals(that.display) : that.display != null)) {
            view.setDisplay(this.display);
        }
    }

    @Override
    public DisplayView buildView(ViewGroup parent) {
        DisplayView view = new DisplayView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public OutletTimeModel setDisplay(@NonNull TorbeRoOutletTimeDisplay display) {
        if (display == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        // onMutation runs before the field changes, which lets Epoxy detect a change made after
        // the model was added.
        this.assignedFields.set(0);
        onMutation();
        this.display = display;
        return this;
    }

    @Override
    public void handlePostBind(DisplayView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DisplayView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public OutletTimeModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check comes after the model is added, so a missing display makes the controller's
        // build throw.
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for display");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OutletTimeModel) || !super.equals(o)) {
            return false;
        }
        OutletTimeModel that = (OutletTimeModel) o;
        return this.display != null ? this.display.equals(that.display) : that.display == null;
    }

    @Override
    protected int getDefaultLayout() {
        // Every view comes from buildView, so no layout resource is ever asked for.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        // 923521 is 31 to the fourth power; the display field then adds one more 31 step on top of
        // the superclass hash.
        int result = super.hashCode() * 923521;
        result = 31 * result + (this.display != null ? this.display.hashCode() : 0);
        return result;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row fill a whole line of a grid.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "OutletTimeModel_{display_TorbeRoOutletTimeDisplay=" + display + "}" + super.toString();
    }
}
