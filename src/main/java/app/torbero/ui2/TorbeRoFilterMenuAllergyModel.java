/*
 * Epoxy model for a full-width OrderOptionView row built in code. It gives the view an
 * AllergyFilterItem and a (String, Boolean) listener, and clears the listener on unbind. Setters
 * call onMutation before storing a value, and handlePreBind and handlePostBind check for changes
 * made after the model was added. addTo requires that setDisplay ran first. equals and hashCode
 * use the display and only whether a listener is set.
 */
package app.torbero.ui2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.menu.filter.AllergyFilterItem;

/**
 * Epoxy model for the allergy row of the filter menu.
 */
public class TorbeRoFilterMenuAllergyModel extends EpoxyModel<OrderOptionView>
    implements GeneratedModel<OrderOptionView>, TorbeRoFilterMenuAllergyModelBuilder {

  /**
   * Null until setDisplay runs; addTo rejects a model left in that state, and both bind paths pass
   * this value straight to the view.
   */
  @NonNull
  private AllergyFilterItem display;
  // Bit 0 is set once the required display has been assigned.
  private final BitSet assignedAttributes = new BitSet(2);
  /**
   * Optional; when null, bind gives the view no listener, the same state unbind restores.
   */
  private Function2<? super String, ? super Boolean, Unit> onFilterChanged = null;

  @Override
  public void bind(OrderOptionView view) {
    super.bind(view);
    view.bindItem(display);
    view.setOnCheckedListener(onFilterChanged);
  }

  /**
   * Partial rebind used when a view last showed a previous model: a model of another class gets a
   * full bind, otherwise only changed parts are pushed to the view.
   */
  @Override
  public void bind(OrderOptionView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof TorbeRoFilterMenuAllergyModel)) {
      bind(view);
      return;
    }
    TorbeRoFilterMenuAllergyModel that = (TorbeRoFilterMenuAllergyModel) previousModel;
    super.bind(view);
    AllergyFilterItem display = this.display;
    // Null-aware inequality: rebinds when exactly one display is null, or when both exist and
    // differ.
    if (display != null ? !display.equals(that.display) : that.display != null) {
      view.bindItem(this.display);
    }
    Function2<? super String, ? super Boolean, Unit> onFilterChanged = this.onFilterChanged;
    // Listeners are compared only by whether one is set, so replacing one non-null listener with
    // another does not call setOnCheckedListener again here.
    if ((onFilterChanged == null) != (that.onFilterChanged == null)) {
      view.setOnCheckedListener(onFilterChanged);
    }
  }

  @Override
  public OrderOptionView buildView(ViewGroup parent) {
    OrderOptionView view = new OrderOptionView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public TorbeRoFilterMenuAllergyModel setDisplay(@NonNull AllergyFilterItem display) {
    // The @NonNull annotation is not enforced at runtime, so a null argument is rejected here.
    if (display == null) {
      throw new IllegalArgumentException("display cannot be null");
    }
    assignedAttributes.set(0);
    // onMutation runs before the field changes, so if it throws, the old display stays in place
    // even though bit 0 is already set.
    onMutation();
    this.display = display;
    return this;
  }

  @Override
  public void handlePostBind(OrderOptionView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, OrderOptionView view, int position) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TorbeRoFilterMenuAllergyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TorbeRoFilterMenuAllergyModel withKey(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TorbeRoFilterMenuAllergyModel setOnFilterChanged(
      Function2<? super String, ? super Boolean, Unit> onFilterChanged) {
    onMutation();
    this.onFilterChanged = onFilterChanged;
    return this;
  }

  @Override
  public void unbind(OrderOptionView view) {
    super.unbind(view);
    // Clears the listener so a recycled view does not call back into this row.
    view.setOnCheckedListener(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-display check runs only after the model has been added to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for display");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TorbeRoFilterMenuAllergyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TorbeRoFilterMenuAllergyModel that = (TorbeRoFilterMenuAllergyModel) o;
    AllergyFilterItem display = this.display;
    if (display != null ? !display.equals(that.display) : that.display != null) {
      return false;
    }
    return (onFilterChanged == null) == (that.onFilterChanged == null);
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int hashCode() {
    // For base hash h and display hash d with a listener set, the result is (h * 28629151 + d) *
    // 31 + 1; without a listener, the last term is 0.
    int result = super.hashCode() * 28629151;
    AllergyFilterItem display = this.display;
    return (result + (display != null ? display.hashCode() : 0)) * 31 + (onFilterChanged != null ? 1 : 0);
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
    return "TorbeRoFilterMenuAllergyModel_{display_TorbeRoMenuFilterAllergyDisplay=" + display + "}"
        + super.toString();
  }
}
