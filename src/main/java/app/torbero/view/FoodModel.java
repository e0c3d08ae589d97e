/*
 * Describes one food row in an order list. Callers set a required FoodDisplay with food(), plus an
 * optional selection callback that receives an OrderItem and an optional info callback; title()
 * only sets the id. bind hands both callbacks and then the display to a FoodOrderView built in
 * code, and the two-argument bind re-sends only what differs from the previous model. Equality and
 * hashing use the display plus whether each callback is present. The pre- and post-bind hooks fail
 * when that hash changes after the model was added, and unbind clears both callbacks.
 */
package app.torbero.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.foodorder.FoodDisplay;
import app.foodorder.OrderItem;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class FoodModel extends EpoxyModel<FoodOrderView> implements GeneratedModel<FoodOrderView>, FoodModelBuilder {
    /**
     * Sized for three, but only bit 0 is used, marking that food() was called.
     */
    private final BitSet
        requiredFields = new BitSet(3);
    @NonNull
    private FoodDisplay food;
    /**
     * Becomes the view's selection listener; only its presence counts for equality and hashing.
     */
    private Function1<? super OrderItem, Unit> selectionListener = null;
    /**
     * Becomes the view's info listener; only its presence counts for equality and hashing.
     */
    private Function0<Unit> clickListener = null;

    @Override
    public FoodModel title(CharSequence title) {
        // The text only becomes the Epoxy id and is never shown.
        super.id(title);
        return this;
    }

    @Override
    public FoodModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FoodModel onClick(Function0<Unit> onClick) {
        // Lets the library refuse the change on a model that is already added, before the field is
        // written.
        onMutation();
        this.clickListener = onClick;
        return this;
    }

    @Override
    public void bind(FoodOrderView foodOrderView) {
        super.bind(foodOrderView);
        // Listeners reach the view before bindFood; bind with a previous model keeps the same order on a partial rebind.
        foodOrderView.setOnSelectionListener(selectionListener);
        foodOrderView.setOnInfoListener(clickListener);
        foodOrderView.bindFood(food);
    }

    @Override
    public void bind(FoodOrderView foodOrderView, EpoxyModel previousModel) {
        // A null or different-type previous model gets the full bind.
        if (!(previousModel instanceof FoodModel)) {
            bind(foodOrderView);
            return;
        }

        FoodModel that = (FoodModel) previousModel;

        super.bind(foodOrderView);
        // A callback is re-sent only when it appears or disappears. A swap between two non-null
        // callbacks keeps the one the view already has.
        if (((selectionListener == null) != (that.selectionListener == null))) {
            foodOrderView.setOnSelectionListener(selectionListener);
        }
        if (((clickListener == null) != (that.clickListener == null))) {
            foodOrderView.setOnInfoListener(clickListener);
        }
        // Sent only when the display is not equal to the previous one, null-safe on both sides.
        if ((food != null ? !food.equals(that.food) : that.food != null)) {
            foodOrderView.bindFood(food);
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
    public FoodOrderView buildView(ViewGroup parent) {
        // Full width and content height, using the parent's context.
        FoodOrderView view = new FoodOrderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void unbind(FoodOrderView foodOrderView) {
        super.unbind(foodOrderView);
        // Both callbacks are cleared so a recycled view cannot call into this model's handlers.
        foodOrderView.setOnSelectionListener(null);
        foodOrderView.setOnInfoListener(null);
    }

    @Override
    public int getSpanSize(int spanSize, int position, int itemCount) {
        return spanSize;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required-field check runs after both library calls, so a row without food fails only
        // after they have run.
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for food");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FoodModel)) return false;
        if (!super.equals(o)) return false;

        FoodModel that = (FoodModel) o;

        // Displays must be equal or both null, while callbacks are compared only on whether each
        // is set.
        if ((food != null ? !food.equals(that.food) : that.food != null)) {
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
        result = 28629151 * result + (food != null ? food.hashCode() : 0);
        // Each callback adds 1 when present and 0 otherwise, matching equals.
        result = 31 * result + (selectionListener != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the display is printed; callbacks are left out.
        return "TorbeRoLegacyOrderFoodModel_{"
            + "food_TorbeRoLegacyOrderFoodDisplay=" + food
        + "}"
            + super.toString();
    }

    @Override
    public void handlePostBind(FoodOrderView foodOrderView, int i) {
        // Fails if the model's hash changed during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelBuilder, FoodOrderView foodOrderView, int i) {
        // Fails if the model changed between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public FoodModel food(@NonNull FoodDisplay food) {
        // Null is rejected before any state changes, so the required bit stays clear.
        if (food == null) {
            throw new IllegalArgumentException("food cannot be null");
        }
        requiredFields.set(0);
        // Lets the library refuse the change on a model that is already added, before the field is
        // written.
        onMutation();
        this.food = food;
        return this;
    }

    @Override
    public FoodModel onSelectionChanged(
            Function1<? super OrderItem, Unit> onSelectionChanged) {
        // The callback set here becomes the view's selection listener on bind.
        onMutation();
        this.selectionListener = onSelectionChanged;
        return this;
    }

}
