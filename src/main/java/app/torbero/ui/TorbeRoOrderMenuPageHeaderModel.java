/*
 * Epoxy model that builds a TorbeRoOrderOutletHeaderView in code and binds to it a required
 * display value and an optional notice click listener. Setters call onMutation, and setDisplay
 * also raises a flag; addTo throws if that flag was never raised. When Epoxy rebinds a view that
 * held an earlier model of this type, only the parts that differ are pushed to it. unbind clears
 * the listener. Equality and hashing use display, plus only whether a listener is present, so
 * replacing one listener with another does not count as a change.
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

import bu.TorbeRoOrderMenuPageHeaderDisplay;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TorbeRoOrderMenuPageHeaderModel extends EpoxyModel<TorbeRoOrderOutletHeaderView>
        implements GeneratedModel<TorbeRoOrderOutletHeaderView>, SpacerModelBuilder {

    /**
     * Bit 0 records that setDisplay was called, and addTo reads it to enforce that display is
     * required.
     */
    private final BitSet setFlags = new BitSet(2);
    @NonNull
    private TorbeRoOrderMenuPageHeaderDisplay display;
    @Nullable
    private Function0<Unit> noticeClickListener = null;

    @Override
    public void bind(TorbeRoOrderOutletHeaderView view) {
        super.bind(view);
        view.setNoticeClickListener(noticeClickListener);
        view.bind(display);
    }

    @Override
    public void bind(TorbeRoOrderOutletHeaderView view, EpoxyModel<?> previousModel) {
        // A previous model of another type gives nothing to compare against, so the view gets a
        // full bind instead.
        if (!(previousModel instanceof TorbeRoOrderMenuPageHeaderModel)) {
            bind(view);
            return;
        }
        TorbeRoOrderMenuPageHeaderModel that = (TorbeRoOrderMenuPageHeaderModel) previousModel;
        super.bind(view);
        // Listeners are compared only as null or non-null: going from one non-null listener to
        // another does not call the view here.
        if ((noticeClickListener == null) != (that.noticeClickListener == null)) {
            view.setNoticeClickListener(noticeClickListener);
        }
        // Null-safe equality check, so display is rebound only when it differs from the previous
        // model's value.
        if (display != null ? !display.equals(that.display) : that.display != null) {
            view.bind(display);
        }
    }

    @Override
    public TorbeRoOrderOutletHeaderView buildView(ViewGroup parent) {
        // The view is created in code, with full parent width and wrapped height, because this
        // model has no layout resource.
        TorbeRoOrderOutletHeaderView view = new TorbeRoOrderOutletHeaderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public TorbeRoOrderMenuPageHeaderModel setDisplay(@NonNull TorbeRoOrderMenuPageHeaderDisplay display) {
        // The annotation alone does not stop Java callers, so null is rejected at run time with
        // IllegalArgumentException.
        if (display == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        // The flag is set before the assignment, and onMutation runs before the field changes, so
        // Epoxy's mutation check sees the change first.
        setFlags.set(0);
        onMutation();
        this.display = display;
        return this;
    }

    @Override
    public void handlePostBind(TorbeRoOrderOutletHeaderView view, int index) {
        // Fails with the given message if the model's state, as seen through its hash, changed
        // while the view was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TorbeRoOrderOutletHeaderView previouslyBoundView, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }


    @Override
    public TorbeRoOrderMenuPageHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TorbeRoOrderMenuPageHeaderModel setSpacing(Number... spacing) {
        super.id(spacing);
        return this;
    }


    @Override
    public TorbeRoOrderMenuPageHeaderModel setOnAction(@Nullable Function0<Unit> listener) {
        onMutation();
        this.noticeClickListener = listener;
        return this;
    }


    @Override
    public void unbind(TorbeRoOrderOutletHeaderView view) {
        super.unbind(view);
        // Clearing the listener means a recycled view cannot call the listener of a model it no
        // longer shows.
        view.setNoticeClickListener(null);
    }

    @Override
    public void addTo(EpoxyController store) {
        super.addTo(store);
        addWithDebugValidation(store);
        // This runs after the model has already been handed to the store, so a missing display
        // fails during the controller's build.
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for display");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TorbeRoOrderMenuPageHeaderModel)) return false;
        if (!super.equals(o)) return false;
        TorbeRoOrderMenuPageHeaderModel that = (TorbeRoOrderMenuPageHeaderModel) o;
        if (display != null ? !display.equals(that.display) : that.display != null) return false;
        // Mirrors the rebind rule: only whether a listener is present takes part in equality.
        return (noticeClickListener == null) == (that.noticeClickListener == null);
    }

    @Override
    protected int getDefaultLayout() {
        // Always throws, because buildView creates the view in code instead of inflating a layout.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with super hash h, display hash d and a listener set, the result is 31 *
        // (28629151 * h + d) + 1, which wraps on int overflow.
        result = 28629151 * result + (display != null ? display.hashCode() : 0);
        result = 31 * result + (noticeClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the full span count, so the header fills a whole row in a grid.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // A fixed view type is returned, so Epoxy never derives one from getDefaultLayout, which
        // throws.
        return 0;
    }

    @Override
    public String toString() {
        return "TorbeRoOrderMenuPageHeaderModel_{"
                + "display_TorbeRoOrderMenuPageHeaderDisplay=" + display
                + "}" + super.toString();
    }

}
