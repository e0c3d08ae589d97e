/*
 * Epoxy model that builds a TorbeRoOrderHighlightedTextView in code and binds to it a required
 * display value and an optional selection listener, which receives a list of strings. setDisplay
 * rejects null and raises a flag that addTo checks; both setters call onMutation. A rebind against
 * an earlier model of this type touches the view only for the parts that changed. unbind removes
 * the listener. Equality and hashing treat the listener only as present or absent.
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
import java.util.List;

import bu.TorbeRoOrderMenuPrimaryCategoryButtonDisplay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TorbeRoOrderPrimaryCategoryButtonModel extends EpoxyModel<TorbeRoOrderHighlightedTextView>
        implements GeneratedModel<TorbeRoOrderHighlightedTextView>, TorbeRoOrderPrimaryCategoryButtonModelBuilder {

    /**
     * Bit 0 is set by setDisplay and read by addTo to require display.
     */
    private final BitSet setFlags = new BitSet(2);

    @NonNull
    private TorbeRoOrderMenuPrimaryCategoryButtonDisplay display;

    @Nullable
    private Function1<? super List<String>, Unit> selectionListener = null;

    @Override
    public void bind(TorbeRoOrderHighlightedTextView view) {
        super.bind(view);
        // Display is bound before the listener here, and in the same order in the diffing bind.
        view.bind(display);
        view.setOnItemClickListener(selectionListener);
    }

    @Override
    public void bind(TorbeRoOrderHighlightedTextView view, EpoxyModel<?> previousModel) {
        // Without a previous model of the same type there is nothing to diff, so the view gets a
        // full bind.
        if (!(previousModel instanceof TorbeRoOrderPrimaryCategoryButtonModel)) {
            bind(view);
            return;
        }
        TorbeRoOrderPrimaryCategoryButtonModel that = (TorbeRoOrderPrimaryCategoryButtonModel) previousModel;
        super.bind(view);
        // Null-safe comparison: the view is rebound only when display differs from the previous
        // model's value.
        if (display != null ? !display.equals(that.display) : that.display != null) {
            view.bind(display);
        }
        // Compared only as null or non-null: replacing one non-null listener with another skips
        // this call.
        if ((selectionListener == null) != (that.selectionListener == null)) {
            view.setOnItemClickListener(selectionListener);
        }
    }

    @Override
    public TorbeRoOrderHighlightedTextView buildView(ViewGroup parent) {
        TorbeRoOrderHighlightedTextView view = new TorbeRoOrderHighlightedTextView(parent.getContext());
        // Wraps both width and height, unlike the full-width header model.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public TorbeRoOrderPrimaryCategoryButtonModel setSelectionListener(@Nullable Function1<? super List<String>, Unit> listener) {
        // onMutation runs before the assignment so Epoxy's mutation check sees the change first;
        // there is no flag because the listener is optional.
        onMutation();
        this.selectionListener = listener;
        return this;
    }

    @Override
    public TorbeRoOrderPrimaryCategoryButtonModel setDisplay(@NonNull TorbeRoOrderMenuPrimaryCategoryButtonDisplay display) {
        // Runtime guard behind @NonNull, because Java callers can still pass null.
        if (display == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        setFlags.set(0);
        onMutation();
        this.display = display;
        return this;
    }

    @Override
    public void handlePostBind(TorbeRoOrderHighlightedTextView view, int index) {
        // Fails with this message if the model's hashed state changed during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TorbeRoOrderHighlightedTextView previouslyBoundView, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public TorbeRoOrderPrimaryCategoryButtonModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TorbeRoOrderPrimaryCategoryButtonModel setIdString(@Nullable CharSequence idOrHash) {
        // Hands the string to Epoxy's id(CharSequence), which derives the model's numeric id from
        // it.
        super.id(idOrHash);
        return this;
    }

    @Override
    public void unbind(TorbeRoOrderHighlightedTextView view) {
        super.unbind(view);
        // Dropping the listener stops a recycled view from reporting selections to this model's
        // listener.
        view.setOnItemClickListener(null);
    }

    @Override
    public void addTo(EpoxyController store) {
        super.addTo(store);
        addWithDebugValidation(store);
        // This is checked after super.addTo, so a model without display has already reached the
        // store when it throws.
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for display");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TorbeRoOrderPrimaryCategoryButtonModel)) return false;
        if (!super.equals(o)) return false;
        TorbeRoOrderPrimaryCategoryButtonModel that = (TorbeRoOrderPrimaryCategoryButtonModel) o;
        if (display != null ? !display.equals(that.display) : that.display != null) return false;
        // Listener identity is ignored; only whether one is present affects equality.
        return (selectionListener == null) == (that.selectionListener == null);
    }

    @Override
    protected int getDefaultLayout() {
        // Always throws, because the view comes from buildView and not from a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + (display != null ? display.hashCode() : 0);
        // Example: super hash h, display hash d, no listener gives 31 * (28629151 * h + d) + 0,
        // with int wraparound.
        result = 31 * result + (selectionListener != null ? 1 : 0);
        return result;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column of a grid.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // A fixed type, so Epoxy does not derive one from getDefaultLayout, which throws.
        return 0;
    }

    @Override
    public String toString() {
        return "TorbeRoOrderPrimaryCategoryButtonModel_{"
                + "display_TorbeRoOrderMenuPrimaryCategoryButtonDisplay=" + display
                + "}" + super.toString();
    }
}
