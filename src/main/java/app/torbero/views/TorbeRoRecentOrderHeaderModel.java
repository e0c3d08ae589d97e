/*
 * Describes one full-width header row in an Epoxy list. Its only value is a DisplayItem.Header,
 * which it passes to a RecentServiceView built in code. setDisplay must be called before addTo,
 * which throws otherwise. The setter calls onMutation so Epoxy can catch changes made after the
 * model is added, and the pre-bind and post-bind hooks check that nothing changed before or during
 * binding. equals and hashCode both rest on the display's own equals and hashCode.
 */
package app.torbero.views;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.fnb.orderdisplay.DisplayItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class TorbeRoRecentOrderHeaderModel extends EpoxyModel<RecentServiceView> implements GeneratedModel<RecentServiceView>, TorbeRoRecentOrderHeaderModelBuilder {
    /**
     * Bit 0 is set by setDisplay and checked in addTo.
     */
    private final BitSet requiredFields = new BitSet(1);
    /**
     * Null until setDisplay runs; setDisplay refuses null.
     */
    @NonNull
    private DisplayItem.Header display;

    @Override
    public void bind(RecentServiceView object) {
        super.bind(object);
        object.bind(this.display);
    }

    /**
     * A previous model of another type triggers a full bind; otherwise the view is bound again
     * only when the display differs by equals.
     */
    @Override
    public void bind(RecentServiceView object, EpoxyModel lastModel) {
        if (!(lastModel instanceof TorbeRoRecentOrderHeaderModel)) {
            bind(object);
            return;
        }
        TorbeRoRecentOrderHeaderModel that = (TorbeRoRecentOrderHeaderModel) lastModel;
        super.bind(object);
        if (this.display != null ? !this.display.equals(that.display) : that.display != null) {
            object.bind(this.display);
        }
    }

    @Override
    public RecentServiceView buildView(ViewGroup parent) {
        // Created in code with full width and wrapped height; getDefaultLayout throws because no
        // layout resource exists.
        RecentServiceView view = new RecentServiceView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public TorbeRoRecentOrderHeaderModel setDisplay(@NonNull DisplayItem.Header display) {
        if (display == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        this.requiredFields.set(0);
        // Runs before the assignment so Epoxy can flag a change to a model that has already been
        // added.
        onMutation();
        this.display = display;
        return this;
    }

    @Override
    public void handlePostBind(RecentServiceView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, RecentServiceView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TorbeRoRecentOrderHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TorbeRoRecentOrderHeaderModel withIds(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public void unbind(RecentServiceView object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController holder) {
        // The display check runs after registration, so a missing display throws
        // IllegalStateException after the model is in the controller.
        super.addTo(holder);
        addWithDebugValidation(holder);
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for display");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TorbeRoRecentOrderHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TorbeRoRecentOrderHeaderModel that = (TorbeRoRecentOrderHeaderModel) o;
        if (this.display != null ? !this.display.equals(that.display) : that.display != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Example: if super.hashCode() is 2 and the display hash is 5, the result is 2 * 28629151 + 5
     * = 57258307.
     */
    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (display != null ? display.hashCode() : 0);
        return result;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returns the first argument, the total span count Epoxy passes in, so the header fills a
        // whole grid row.
        return width;
    }

    @Override
    protected int getViewType() {
        // Returning 0 keeps Epoxy from deriving the view type from a layout resource, which
        // getDefaultLayout refuses to give.
        return 0;
    }

    @Override
    public String toString() {
        return "TorbeRoRecentOrderHeaderModel_{"
                + "display_Header=" + display + "}" + super.toString();
    }
}
