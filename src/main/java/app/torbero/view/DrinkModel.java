/*
 * Describes one drink row in an order list. Callers set a required DrinkDisplay with drink(), plus
 * an optional amount callback that receives an OrderItem and an optional info-click callback;
 * title() only sets the id. bind hands both callbacks and then the display to a DrinkOrderItemView
 * built in code, and the two-argument bind re-sends only what differs from the previous model.
 * Equality and hashing use the display plus whether each callback is present. The pre- and
 * post-bind hooks fail when that hash changes after the model was added, and unbind clears both
 * callbacks.
 */
package app.torbero.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.foodorder.DrinkDisplay;
import app.foodorder.OrderItem;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class DrinkModel extends EpoxyModel<DrinkOrderItemView> implements GeneratedModel<DrinkOrderItemView>, DrinkModelBuilder {
    /**
     * Sized for three, but only bit 0 is used, marking that drink() was called.
     */
    private final BitSet
        requiredFields = new BitSet(3);
    @NonNull
    private DrinkDisplay drink;
    /**
     * Becomes the view's amount-change listener; only its presence counts for equality and
     * hashing.
     */
    private Function1<? super OrderItem, Unit> selectionListener = null;
    /**
     * Becomes the view's info-click listener; only its presence counts for equality and hashing.
     */
    private Function0<Unit> clickListener = null;

    @Override
    public DrinkModel drink(@NonNull DrinkDisplay drink) {
        // Null is rejected before any state changes, so the required bit stays clear.
        if (drink == null) {
            throw new IllegalArgumentException("drink cannot be null");
        }
        requiredFields.set(0);
        // Lets the library refuse the change on a model that is already added, before the field is
        // written.
        onMutation();
        this.drink = drink;
        return this;
    }

    @Override
    public DrinkModel title(CharSequence title) {
        // The text only becomes the Epoxy id and is never shown.
        super.id(title);
        return this;
    }

    @Override
    public DrinkModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DrinkModel onClick(Function0<Unit> onClick) {
        // Subject to the same mutation check as the other setters.
        onMutation();
        this.clickListener = onClick;
        return this;
    }

    @Override
    public void bind(DrinkOrderItemView view) {
        super.bind(view);
        // Listeners reach the view before bindDrink; bind with a previous model keeps the same order on a partial rebind.
        view.setAmountChangeListener(selectionListener);
        view.setInfoClickListener(clickListener);
        view.bindDrink(drink);
    }

    @Override
    public void bind(DrinkOrderItemView view, EpoxyModel previousModel) {
        // A null or different-type previous model gets the full bind.
        if (!(previousModel instanceof DrinkModel)) {
            bind(view);
            return;
        }

        DrinkModel that = (DrinkModel) previousModel;

        super.bind(view);
        // A callback is re-sent only when it appears or disappears. A swap between two non-null
        // callbacks keeps the one the view already has.
        if (((selectionListener == null) != (that.selectionListener == null))) {
            view.setAmountChangeListener(selectionListener);
        }
        if (((clickListener == null) != (that.clickListener == null))) {
            view.setInfoClickListener(clickListener);
        }
        // Sent only when the display is not equal to the previous one, null-safe on both sides.
        if ((drink != null ? !drink.equals(that.drink) : that.drink != null)) {
            view.bindDrink(drink);
        }
    }

    @Override
    protected int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public DrinkOrderItemView buildView(ViewGroup parent) {
        // Full width and content height, using the parent's context.
        DrinkOrderItemView view = new DrinkOrderItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void unbind(DrinkOrderItemView view) {
        super.unbind(view);
        // Both callbacks are cleared so a recycled view cannot call into this model's handlers.
        view.setAmountChangeListener(null);
        view.setInfoClickListener(null);
    }

    @Override
    public int getSpanSize(int spanSize, int position, int itemCount) {
        return spanSize;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required-field check runs after both library calls, so a row without a drink fails
        // only after they have run.
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for drink");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DrinkModel)) return false;
        if (!super.equals(o)) return false;

        DrinkModel that = (DrinkModel) o;

        // Displays must be equal or both null, while callbacks are compared only on whether each
        // is set.
        if ((drink != null ? !drink.equals(that.drink) : that.drink != null)) {
            return false;
        }
        if (((selectionListener == null) != (that.selectionListener == null))) {
            return false;
        }
        if (((clickListener == null) != (that.clickListener == null))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The display's hash, or 0 for null, is mixed into the superclass hash.
        result = 28629151 * result + (drink != null ? drink.hashCode() : 0);
        // Each callback adds 1 when present and 0 otherwise, matching equals.
        result = 31 * result + (selectionListener != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the display is printed; callbacks are left out.
        return "TorbeRoLegacyOrderDrinkModel_{"
                + "drink_TorbeRoLegacyOrderDrinkDisplay=" + drink
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(DrinkOrderItemView drinkOrderItemView, int i) {
        // Fails if the model's hash changed during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelBuilder, DrinkOrderItemView drinkOrderItemView, int i) {
        // Fails if the model changed between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public DrinkModel onSelectionChanged(
            Function1<? super OrderItem, Unit> onSelectionChanged) {
        // The callback set here becomes the view's amount-change listener on bind.
        onMutation();
        this.selectionListener = onSelectionChanged;
        return this;
    }

}
