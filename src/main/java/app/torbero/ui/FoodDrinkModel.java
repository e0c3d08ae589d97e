/*
 * Epoxy model for one food or drink row: it builds a TorbeRoOrderFoodDrinkItemView in code, binds
 * a required display object into it and attaches an optional click listener that receives a
 * String. Setters record their values and call onMutation, and addTo requires the display. bind
 * and its diffing overload push the display and the listener into the view, and unbind detaches
 * the listener so a recycled view does not call a stale one. equals and hashCode count the display
 * by value but the listener only by whether it is set.
 */
package app.torbero.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import bu.TorbeRoOrderMenuFoodDrinkDisplay;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated model for Food And Beverage Order Food Drink item view in Android Epoxy.
 */
public class FoodDrinkModel extends EpoxyModel<TorbeRoOrderFoodDrinkItemView> implements GeneratedModel<TorbeRoOrderFoodDrinkItemView>, FoodDrinkModelBuilder {
    /**
     * Only bit 0, for the required display, is ever set or checked; the click listener is
     * optional.
     */
    private final BitSet assignedFields = new BitSet(2);

    /**
     * Stays null unless setClickListener is called, in which case bind passes null to the view.
     */
    private Function1<? super String, Unit> clickListener = null;

    @NonNull
    private TorbeRoOrderMenuFoodDrinkDisplay display;

    @Override
    public void bind(TorbeRoOrderFoodDrinkItemView view) {
        super.bind(view);
        view.bind(display);
        view.setOnItemClickListener(clickListener);
    }

    @Override
    public void bind(TorbeRoOrderFoodDrinkItemView view, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof FoodDrinkModel)) {
            bind(view);
            return;
        }
        FoodDrinkModel that = ((FoodDrinkModel) previousModel);
        super.bind(view);
        if ((this.display != null ? !this.display.equals(that.display) : that.display != null)) {
            view.bind(this.display);
        }
        // Listeners are compared only by whether they are null. If both the previous and the
        // current model hold a non-null listener, the test is false and the view keeps the
        // listener it already has.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            view.setOnItemClickListener(this.clickListener);
        }
    }

    @Override
    public TorbeRoOrderFoodDrinkItemView buildView(ViewGroup parent) {
        TorbeRoOrderFoodDrinkItemView view = new TorbeRoOrderFoodDrinkItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public FoodDrinkModel setClickListener(Function1<? super String, Unit> clickListener) {
        // Calls onMutation before the write, so a change made after the model was added to a
        // controller is flagged.
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public FoodDrinkModel setDisplay(@NonNull TorbeRoOrderMenuFoodDrinkDisplay display) {
        if (display == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        this.assignedFields.set(0);
        onMutation();
        this.display = display;
        return this;
    }

    @Override
    public void handlePostBind(TorbeRoOrderFoodDrinkItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TorbeRoOrderFoodDrinkItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public FoodDrinkModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FoodDrinkModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(TorbeRoOrderFoodDrinkItemView view) {
        super.unbind(view);
        // Clears the listener set in bind, so the recycled view holds no reference to this model's
        // callback.
        view.setOnItemClickListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for display");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FoodDrinkModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FoodDrinkModel that = (FoodDrinkModel) o;
        if ((this.display != null ? !this.display.equals(that.display) : that.display != null)) {
            return false;
        }
        // Matches the rule in bind: a listener counts only as present or absent, never by
        // identity.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        // 923521 (31^4) stands for four hash slots that are always zero.
        int result = super.hashCode() * 923521;
        result = 31 * result + (this.display != null ? this.display.hashCode() : 0);
        // Adds 1 when a listener is set and 0 otherwise. For example, with a display hash of 7 and
        // a listener set, the result is 31*(31*s*923521+7)+1, where s is super.hashCode().
        result = 31 * result + (this.clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "TorbeRoOrderFoodDrinkModel_{display_TorbeRoOrderMenuFoodDrinkDisplay=" + display + "}" + super.toString();
    }
}
