/*
 * Describes one full-width action-button row for an Epoxy list, holding a required display value
 * and an optional click callback that are pushed onto a TorbeRoActionButtonView built in code. The
 * setters are chained through ElbeBexFooterModelBuilder and call onMutation first, so they belong
 * before the model is added to a controller. addTo throws if setDisplay never ran. equals and
 * hashCode compare the display by value but the callback only by whether it is set, and the
 * diffing bind follows the same rule.
 */
package app.torbero.elbebex;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.dining.pickup.ElbeBexFooterDisplay;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ElbeBexFooterModel extends EpoxyModel<TorbeRoActionButtonView> implements GeneratedModel<TorbeRoActionButtonView>, ElbeBexFooterModelBuilder {
    @NonNull
    private app.dining.pickup.ElbeBexFooterDisplay display;
    /**
     * Bit 0 is set by setDisplay and read by addTo; no other bit is touched here.
     */
    private final BitSet requiredFlags = new BitSet(2);
    /**
     * Stays null until setOnClick runs, and a null value is still passed to the view on a full
     * bind.
     */
    private Function0<Unit> onClick = null;


    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public void bind(TorbeRoActionButtonView torbeRoActionButtonView) {
        // A full bind applies both values unconditionally, so a recycled view gets this row's
        // listener, or null, instead of keeping the previous row's.
        super.bind(torbeRoActionButtonView);
        torbeRoActionButtonView.bindDisplay(this.display);
        torbeRoActionButtonView.setClickListener(this.onClick);
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public void bind(TorbeRoActionButtonView torbeRoActionButtonView, EpoxyModel epoxyModel) {
        // A previous model of another class gives nothing to diff against, so this falls back to
        // the full bind.
        if (!(epoxyModel instanceof ElbeBexFooterModel)) {
            bind(torbeRoActionButtonView);
            return;
        }
        ElbeBexFooterModel elbeBexFooterModel = (ElbeBexFooterModel) epoxyModel;
        super.bind(torbeRoActionButtonView);
        app.dining.pickup.ElbeBexFooterDisplay elbeBexFooterDisplay = this.display;
        // The display is rebound only if it differs by equals from the previous model's; for
        // example, this display null and the previous one non-null takes the else branch and
        // rebinds with null.
        if (elbeBexFooterDisplay != null) {
            if (!elbeBexFooterDisplay.equals(elbeBexFooterModel.display)) {
                torbeRoActionButtonView.bindDisplay(this.display);
            }
        } else {
            if (elbeBexFooterModel.display != null) {
                torbeRoActionButtonView.bindDisplay(this.display);
            }
        }
        // The listener is re-applied only when exactly one side is null, matching equals; an old
        // non-null callback replaced by a new non-null one skips this call.
        if ((this.onClick == null) != (elbeBexFooterModel.onClick == null)) {
            torbeRoActionButtonView.setClickListener(this.onClick);
        }
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public TorbeRoActionButtonView buildView(ViewGroup viewGroup) {
        TorbeRoActionButtonView torbeRoActionButtonView = new TorbeRoActionButtonView(viewGroup.getContext());
        // Full width and wrapped height make the button span the row, and MarginLayoutParams lets
        // the parent apply margins.
        torbeRoActionButtonView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return torbeRoActionButtonView;
    }

    @java.lang.Override // app.torbero.elbebex.ElbeBexFooterModelBuilder
    public ElbeBexFooterModel setDisplay(@NonNull ElbeBexFooterDisplay elbeBexFooterDisplay) {
        // The runtime check backs the @NonNull annotation; the flag is set first so that addTo
        // later sees display as provided.
        if (elbeBexFooterDisplay == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        this.requiredFlags.set(0);
        onMutation();
        this.display = elbeBexFooterDisplay;
        return this;
    }

    @java.lang.Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(TorbeRoActionButtonView torbeRoActionButtonView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @java.lang.Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, TorbeRoActionButtonView torbeRoActionButtonView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public ElbeBexFooterModel id(long j) {
        super.id(j);
        return this;
    }

    @java.lang.Override // app.torbero.elbebex.ElbeBexFooterModelBuilder
    public ElbeBexFooterModel setIds(Number... numberArr) {
        // EpoxyModel.id(Number...) folds all the numbers into one id, so the same sequence gives
        // the same id on each rebuild.
        super.id(numberArr);
        return this;
    }

    @java.lang.Override // app.torbero.elbebex.ElbeBexFooterModelBuilder
    public ElbeBexFooterModel setOnClick(Function0<Unit> function0) {
        onMutation();
        this.onClick = function0;
        return this;
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(TorbeRoActionButtonView torbeRoActionButtonView) {
        super.unbind(torbeRoActionButtonView);
        // Clearing the listener stops a recycled view from invoking this model's callback.
        torbeRoActionButtonView.setClickListener(null);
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
        if (!(obj instanceof ElbeBexFooterModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ElbeBexFooterModel elbeBexFooterModel = (ElbeBexFooterModel) obj;
        elbeBexFooterModel.getClass();
        app.dining.pickup.ElbeBexFooterDisplay elbeBexFooterDisplay = this.display;
        // Null-safe comparison: two unset displays count as equal.
        if (elbeBexFooterDisplay == null ? elbeBexFooterModel.display != null : !elbeBexFooterDisplay.equals(elbeBexFooterModel.display)) {
            return false;
        }
        // Callbacks compare only by presence, so rebuilding a lambda on every pass does not make
        // the model differ.
        return (this.onClick == null) == (elbeBexFooterModel.onClick == null);
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    protected int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource and reaching this throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // With parent hash h, display hash d (0 when unset) and a callback set, the result is
        // (h*28629151 + d)*31 + 1, wrapping on int overflow.
        int hashCode = super.hashCode() * 28629151;
        app.dining.pickup.ElbeBexFooterDisplay elbeBexFooterDisplay = this.display;
        return ((hashCode + (elbeBexFooterDisplay != null ? elbeBexFooterDisplay.hashCode() : 0)) * 31) + (this.onClick != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int i, int i2, int i3) {
        // Returns the first argument, the total span count, so in a grid this row takes the full
        // width.
        return i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getViewType() {
        return 0;
    }

    @java.lang.Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        return "TorbeRoElbeBexFooterModel_{display_TorbeRoElbeBexFooterDisplay=" + this.display + "}" + super.toString();
    }
}
