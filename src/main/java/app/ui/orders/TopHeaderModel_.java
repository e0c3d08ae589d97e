/*
 * An Epoxy model that builds a full-width HeaderTextView in code and binds a title display to it
 * through bindHeader. Calling display sets bit 0 of the bit set, and addTo throws when that bit
 * was never set. When a model of the same kind rebinds a recycled view, bindHeader runs again only
 * for a display that differs from the previous one. equals, hashCode and toString all include the
 * display.
 */
package app.ui.orders;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.display3.RecentOrderDisplay;

/**
 * Epoxy model of a legacy recent-orders row (HeaderTextView), written in the form of the generated models
 * beside it. display is its only field and must be set before the model is added.
 */
public class TopHeaderModel_ extends EpoxyModel<HeaderTextView> implements GeneratedModel<HeaderTextView> {
    private final BitSet assignedAttributes = new BitSet(1);
    @NonNull
    private RecentOrderDisplay.TitleDisplay display;

    public TopHeaderModel_ display(@NonNull RecentOrderDisplay.TitleDisplay display) {
        // Java code can ignore the NonNull annotation, so null is rejected with an exception
        // instead of being stored.
        if (display == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        assignedAttributes.set(0);
        // Calling onMutation before the assignment lets Epoxy's guard against changing an added
        // model act first.
        onMutation();
        this.display = display;
        return this;
    }

    @Override
    public TopHeaderModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HeaderTextView buildView(ViewGroup parent) {
        HeaderTextView view = new HeaderTextView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(HeaderTextView view) {
        super.bind(view);
        view.bindHeader(display);
    }

    @Override
    public void bind(HeaderTextView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof TopHeaderModel_)) {
            bind(view);
            return;
        }
        TopHeaderModel_ that = (TopHeaderModel_) previousModel;
        super.bind(view);
        // Two null displays count as equal. A changed display triggers bindHeader, while an equal
        // one leaves the view as the earlier bind left it.
        if (display != null ? !display.equals(that.display) : that.display != null) {
            view.bindHeader(display);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, HeaderTextView view, int position) {
        // Epoxy compares the model's state with its state when added, so changing display after
        // adding, or during bind, throws.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(HeaderTextView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for display");
        }
    }

    @Override
    protected int getDefaultLayout() {
        // The view comes only from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TopHeaderModel_)) return false;
        if (!super.equals(o)) return false;
        TopHeaderModel_ that = (TopHeaderModel_) o;
        return display != null ? display.equals(that.display) : that.display == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A super hash of 3 and a display hash of 5 give 3 × 28629151 + 5 = 85887458. Overflow
        // simply wraps around.
        result = 28629151 * result + (display != null ? display.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TopHeaderModel_{display=" + display + "}" + super.toString();
    }
}
