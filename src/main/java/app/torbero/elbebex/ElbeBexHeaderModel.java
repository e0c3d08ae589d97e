/*
 * Describes one full-width summary row for an Epoxy list, holding a single required display value
 * that is pushed onto a TorbeRoSummaryView built in code. setDisplay calls onMutation first and so
 * belongs before the model is added to a controller, and addTo throws if it never ran. equals,
 * hashCode and the diffing bind all compare the display by value, so an equal display skips
 * rebinding.
 */
package app.torbero.elbebex;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.dining.pickup.ElbeBexHeaderDisplay;

import java.util.BitSet;

public class ElbeBexHeaderModel extends EpoxyModel<TorbeRoSummaryView> implements GeneratedModel<TorbeRoSummaryView>, ElbeBexHeaderModelBuilder {
    @NonNull
    private app.dining.pickup.ElbeBexHeaderDisplay display;
    /**
     * Bit 0 is set by setDisplay and read by addTo.
     */
    private final BitSet requiredFlags = new BitSet(1);


    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public void bind(TorbeRoSummaryView torbeRoSummaryView) {
        super.bind(torbeRoSummaryView);
        torbeRoSummaryView.bindDisplay(this.display);
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public void bind(TorbeRoSummaryView torbeRoSummaryView, EpoxyModel epoxyModel) {
        // A previous model of another class gives nothing to diff against, so this falls back to
        // the full bind.
        if (!(epoxyModel instanceof ElbeBexHeaderModel)) {
            bind(torbeRoSummaryView);
            return;
        }
        ElbeBexHeaderModel elbeBexHeaderModel = (ElbeBexHeaderModel) epoxyModel;
        super.bind(torbeRoSummaryView);
        app.dining.pickup.ElbeBexHeaderDisplay elbeBexHeaderDisplay = this.display;
        // The display is rebound only when it differs by equals from the previous one; both null,
        // or two equal values, leave the view untouched.
        if (elbeBexHeaderDisplay != null) {
            if (!elbeBexHeaderDisplay.equals(elbeBexHeaderModel.display)) {
                torbeRoSummaryView.bindDisplay(this.display);
            }
        } else {
            if (elbeBexHeaderModel.display != null) {
                torbeRoSummaryView.bindDisplay(this.display);
            }
        }
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public TorbeRoSummaryView buildView(ViewGroup viewGroup) {
        TorbeRoSummaryView torbeRoSummaryView = new TorbeRoSummaryView(viewGroup.getContext());
        // Full width and wrapped height make the summary span the row, and MarginLayoutParams lets
        // the parent apply margins.
        torbeRoSummaryView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return torbeRoSummaryView;
    }

    @java.lang.Override // app.torbero.elbebex.ElbeBexHeaderModelBuilder
    public ElbeBexHeaderModel setDisplay(@NonNull ElbeBexHeaderDisplay elbeBexHeaderDisplay) {
        // The runtime check backs the @NonNull annotation; the flag is set first so that addTo
        // later sees display as provided.
        if (elbeBexHeaderDisplay == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        this.requiredFlags.set(0);
        onMutation();
        this.display = elbeBexHeaderDisplay;
        return this;
    }

    @java.lang.Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(TorbeRoSummaryView torbeRoSummaryView, int i) {
        // Receives the adapter position i after bind and fails if the model's state changed while
        // binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @java.lang.Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, TorbeRoSummaryView torbeRoSummaryView, int i) {
        // Runs before bind and fails if the model changed after it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public ElbeBexHeaderModel id(long j) {
        super.id(j);
        return this;
    }

    @java.lang.Override // app.torbero.elbebex.ElbeBexHeaderModelBuilder
    public ElbeBexHeaderModel setIds(Number... numberArr) {
        // EpoxyModel.id(Number...) folds all the numbers into one id, so the same sequence gives
        // the same id on each rebuild.
        super.id(numberArr);
        return this;
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(TorbeRoSummaryView torbeRoSummaryView) {
        // Only the parent's unbind runs, because this row registers no listener.
        super.unbind(torbeRoSummaryView);
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The display check runs after both add calls, so the exception surfaces only once adding
        // has been attempted.
        addWithDebugValidation(controller);
        if (this.requiredFlags.get(0)) {
            return;
        }
        throw new IllegalStateException("A value is required for display");
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ElbeBexHeaderModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ElbeBexHeaderModel elbeBexHeaderModel = (ElbeBexHeaderModel) obj;
        elbeBexHeaderModel.getClass();
        app.dining.pickup.ElbeBexHeaderDisplay elbeBexHeaderDisplay = this.display;
        // Null-safe comparison: two unset displays count as equal, and the display is the only
        // field compared here.
        return elbeBexHeaderDisplay == null ? elbeBexHeaderModel.display == null : elbeBexHeaderDisplay.equals(elbeBexHeaderModel.display);
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    protected int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource and reaching this throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        app.dining.pickup.ElbeBexHeaderDisplay elbeBexHeaderDisplay = this.display;
        // With parent hash h and display hash d (0 when unset), the result is h*28629151 + d,
        // wrapping on int overflow.
        return hashCode + (elbeBexHeaderDisplay != null ? elbeBexHeaderDisplay.hashCode() : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count, so in a grid the header takes the full width.
        return i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getViewType() {
        return 0;
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        // Prints the display followed by the parent's description.
        return "TorbeRoElbeBexHeaderModel_{display_TorbeRoElbeBexHeaderDisplay=" + this.display + "}" + super.toString();
    }
}
