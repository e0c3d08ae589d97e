/*
 * Epoxy model that builds a ClickableLabelView in code and binds to it a required display value
 * and an optional click listener, which receives a single string. setDisplay rejects null and
 * raises the flag that addTo requires; both setters call onMutation. A rebind against an earlier
 * model of this type updates only the parts that differ. unbind detaches the listener. Equality
 * and hashing use display and only whether a listener is present.
 */
package app.torbero.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import bu.TorbeRoOrderMenuSecondaryCategoryButtonDisplay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TorbeRoOrderSecondaryCategoryButtonModel extends EpoxyModel<ClickableLabelView>
        implements GeneratedModel<ClickableLabelView>, TorbeRoOrderSecondaryCategoryButtonModelBuilder {

    /**
     * Bit 0 marks that setDisplay ran; addTo throws when it is clear.
     */
    private final BitSet setFlags = new BitSet(2);

    @NonNull
    private TorbeRoOrderMenuSecondaryCategoryButtonDisplay display;

    @Nullable
    private Function1<? super String, Unit> selectionListener = null;

    @Override
    public void bind(ClickableLabelView view) {
        super.bind(view);
        // The view is bound to display first, then given the listener; the diffing bind keeps the
        // same order.
        view.bind(display);
        view.setClickListener(selectionListener);
    }

    @Override
    public void bind(ClickableLabelView view, EpoxyModel<?> previousModel) {
        // A previous model of another type cannot be diffed, so the view gets a full bind instead.
        if (!(previousModel instanceof TorbeRoOrderSecondaryCategoryButtonModel)) {
            bind(view);
            return;
        }
        TorbeRoOrderSecondaryCategoryButtonModel that = (TorbeRoOrderSecondaryCategoryButtonModel) previousModel;
        super.bind(view);
        // Null-safe check: the view is rebound only when display changed since the previous model.
        if (display != null ? !display.equals(that.display) : that.display != null) {
            view.bind(display);
        }
        // Only null versus non-null is compared, so replacing one non-null listener with another
        // leaves the view's listener as it was.
        if ((selectionListener == null) != (that.selectionListener == null)) {
            view.setClickListener(selectionListener);
        }
    }

    @Override
    public ClickableLabelView buildView(ViewGroup parent) {
        ClickableLabelView view = new ClickableLabelView(parent.getContext());
        // Wrapped width and height, sized to its label.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public TorbeRoOrderSecondaryCategoryButtonModel setSelectionListener(@Nullable Function1<? super String, Unit> listener) {
        // onMutation comes before the assignment; no flag is set because a null listener is
        // allowed.
        onMutation();
        this.selectionListener = listener;
        return this;
    }

    @Override
    public TorbeRoOrderSecondaryCategoryButtonModel setDisplay(@NonNull TorbeRoOrderMenuSecondaryCategoryButtonDisplay display) {
        // Guards @NonNull at run time, throwing IllegalArgumentException for null.
        if (display == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        setFlags.set(0);
        onMutation();
        this.display = display;
        return this;
    }

    @Override
    public void handlePostBind(ClickableLabelView view, int index) {
        // Fails with this message if the hashed state of the model changed while the view was
        // being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ClickableLabelView previouslyBoundView, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public TorbeRoOrderSecondaryCategoryButtonModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TorbeRoOrderSecondaryCategoryButtonModel setIdString(@Nullable CharSequence idOrHash) {
        // The string goes to Epoxy's id(CharSequence), which turns it into the model's numeric id.
        super.id(idOrHash);
        return this;
    }

    @Override
    public void unbind(ClickableLabelView view) {
        super.unbind(view);
        // The listener is cleared so the recycled view cannot call back through it.
        view.setClickListener(null);
    }

    @Override
    public void addTo(EpoxyController store) {
        super.addTo(store);
        addWithDebugValidation(store);
        // The check follows super.addTo, so a model without display throws after it was handed to
        // the store.
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for display");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TorbeRoOrderSecondaryCategoryButtonModel)) return false;
        if (!super.equals(o)) return false;
        TorbeRoOrderSecondaryCategoryButtonModel that = (TorbeRoOrderSecondaryCategoryButtonModel) o;
        if (display != null ? !display.equals(that.display) : that.display != null) return false;
        // Listener presence, not identity, takes part in equality.
        return (selectionListener == null) == (that.selectionListener == null);
    }

    @Override
    protected int getDefaultLayout() {
        // Always throws; buildView supplies the view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + (display != null ? display.hashCode() : 0);
        // Example: super hash h, display hash d, listener present gives 31 * (28629151 * h + d) +
        // 1, with int overflow wrapping.
        result = 31 * result + (selectionListener != null ? 1 : 0);
        return result;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always occupies the full span count.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // A fixed type avoids Epoxy deriving one from getDefaultLayout, which throws.
        return 0;
    }

    @Override
    public String toString() {
        return "TorbeRoOrderSecondaryCategoryButtonModel_{"
                + "display_TorbeRoOrderMenuSecondaryCategoryButtonDisplay=" + display
                + "}" + super.toString();
    }
}
