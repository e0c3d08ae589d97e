/*
 * Describes one full-width selection row for an Epoxy list, holding a required display value and
 * an optional two-string callback that are pushed onto a TorbeRoElbeBexView built in code. setText
 * only supplies the model id, taken from a character sequence. Each setter calls onMutation first
 * and so belongs before the model is added, and addTo throws if setDisplay never ran. equals and
 * hashCode compare the display by value but the callback only by presence, and the diffing bind
 * follows the same rule.
 */
package app.torbero.elbebex;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.dining.pickup.ElbeBexOutletDisplay;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ElbeBexOutletModel extends EpoxyModel<TorbeRoElbeBexView> implements GeneratedModel<TorbeRoElbeBexView>, ElbeBexOutletModelBuilder {
    @NonNull
    private app.dining.pickup.ElbeBexOutletDisplay display;
    /**
     * Bit 0 is set by setDisplay and read by addTo; no other bit is touched here.
     */
    private final BitSet requiredFlags = new BitSet(2);
    /**
     * Stays null until setOnChange runs; the view receives it as its selection listener, and a
     * null value is passed through on a full bind.
     */
    private Function2<? super String, ? super String, Unit> onChange = null;


    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public void bind(TorbeRoElbeBexView elbeBexView) {
        super.bind(elbeBexView);
        elbeBexView.bindDisplay(this.display);
        elbeBexView.setSelectionListener(this.onChange);
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public void bind(TorbeRoElbeBexView elbeBexView, EpoxyModel epoxyModel) {
        // A previous model of another class gives nothing to diff against, so this falls back to
        // the full bind.
        if (!(epoxyModel instanceof ElbeBexOutletModel)) {
            bind(elbeBexView);
            return;
        }
        ElbeBexOutletModel elbeBexOutletModel = (ElbeBexOutletModel) epoxyModel;
        super.bind(elbeBexView);
        app.dining.pickup.ElbeBexOutletDisplay elbeBexOutletDisplay = this.display;
        // The display is rebound only if it differs by equals from the previous model's, with null
        // handled on both sides.
        if (elbeBexOutletDisplay != null) {
            if (!elbeBexOutletDisplay.equals(elbeBexOutletModel.display)) {
                elbeBexView.bindDisplay(this.display);
            }
        } else {
            if (elbeBexOutletModel.display != null) {
                elbeBexView.bindDisplay(this.display);
            }
        }
        // The listener is re-applied only when exactly one side is null, matching equals; swapping
        // one non-null callback for another skips this call.
        if ((this.onChange == null) != (elbeBexOutletModel.onChange == null)) {
            elbeBexView.setSelectionListener(this.onChange);
        }
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public TorbeRoElbeBexView buildView(ViewGroup viewGroup) {
        TorbeRoElbeBexView elbeBexView = new TorbeRoElbeBexView(viewGroup.getContext());
        // Full width and wrapped height make the row span the list, and MarginLayoutParams lets
        // the parent apply margins.
        elbeBexView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return elbeBexView;
    }

    @java.lang.Override // app.torbero.elbebex.ElbeBexOutletModelBuilder
    public ElbeBexOutletModel setOnChange(Function2<? super String, ? super String, Unit> function2) {
        onMutation();
        this.onChange = function2;
        return this;
    }

    @java.lang.Override // app.torbero.elbebex.ElbeBexOutletModelBuilder
    public ElbeBexOutletModel setDisplay(@NonNull ElbeBexOutletDisplay elbeBexOutletDisplay) {
        // The runtime check backs the @NonNull annotation; the flag is set first so that addTo
        // later sees display as provided.
        if (elbeBexOutletDisplay == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        this.requiredFlags.set(0);
        onMutation();
        this.display = elbeBexOutletDisplay;
        return this;
    }

    @java.lang.Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(TorbeRoElbeBexView elbeBexView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @java.lang.Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, TorbeRoElbeBexView elbeBexView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public ElbeBexOutletModel id(long j) {
        super.id(j);
        return this;
    }

    @java.lang.Override // app.torbero.elbebex.ElbeBexOutletModelBuilder
    public ElbeBexOutletModel setText(CharSequence charSequence) {
        // The text becomes the model id through EpoxyModel.id(CharSequence), so equal text gives
        // the same id on each rebuild and nothing is shown from it here.
        super.id(charSequence);
        return this;
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(TorbeRoElbeBexView elbeBexView) {
        super.unbind(elbeBexView);
        // Clearing the selection listener stops a recycled view from calling this model's
        // callback.
        elbeBexView.setSelectionListener(null);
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
        if (!(obj instanceof ElbeBexOutletModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ElbeBexOutletModel elbeBexOutletModel = (ElbeBexOutletModel) obj;
        elbeBexOutletModel.getClass();
        app.dining.pickup.ElbeBexOutletDisplay elbeBexOutletDisplay = this.display;
        // Null-safe comparison: two unset displays count as equal.
        if (elbeBexOutletDisplay == null ? elbeBexOutletModel.display != null : !elbeBexOutletDisplay.equals(elbeBexOutletModel.display)) {
            return false;
        }
        // Callbacks compare only by presence, so a new lambda on every rebuild does not make the
        // model differ.
        return (this.onChange == null) == (elbeBexOutletModel.onChange == null);
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // With parent hash h, display hash d (0 when unset) and a callback set, the result is
        // (h*28629151 + d)*31 + 1, wrapping on int overflow.
        int hashCode = super.hashCode() * 28629151;
        app.dining.pickup.ElbeBexOutletDisplay elbeBexOutletDisplay = this.display;
        return ((hashCode + (elbeBexOutletDisplay != null ? elbeBexOutletDisplay.hashCode() : 0)) * 31) + (this.onChange != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getViewType() {
        return 0;
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        return "TorbeRoElbeBexOutletModel_{display_TorbeRoElbeBexOutletDisplay=" + this.display + "}" + super.toString();
    }
}
