/*
 * Builds a full-width DualBadgeView row for an Epoxy list from a kotlin Pair of LockedBadgeDisplay
 * values plus an optional String callback. Setters call onMutation and return the model for
 * chaining. addTo throws if setDisplay never succeeded. The diffing bind resends the whole pair
 * whenever it is not equal, and the listener only when the callback's nullness changes.
 */
package app.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import passport.display2.LockedBadgeDisplay;

public class PassportOverviewLockedBadgePairModel extends EpoxyModel<DualBadgeView> implements GeneratedModel<DualBadgeView>, PassportOverviewLockedBadgePairModelBuilder {
  private final BitSet assignedFlags = new BitSet(2);
  /**
   * Both badges travel as one Pair. Pair equality compares both components, so a change on either
   * side counts as a new display.
   */
  private @NonNull
  Pair<LockedBadgeDisplay, LockedBadgeDisplay> display;
  private Function1<? super String, Unit> callback = null;


  @Override
  public PassportOverviewLockedBadgePairModel setCallback(Function1<? super String, Unit> callback) {
    // Runs before the write so that a change made after adding can be spotted by the bind-time
    // checks.
    onMutation();
    this.callback = callback;
    return this;
  }

  @Override
  public void bind(DualBadgeView object) {
    super.bind(object);
    // The view receives the pair as a whole, never one badge at a time.
    object.setDisplay(display);
    object.setListener(callback);
  }

  @Override
  public void bind(final DualBadgeView object, EpoxyModel previousModel) {
    // Without a previous model of this type there is no diff, so bind(object) binds everything.
    if (!(previousModel instanceof PassportOverviewLockedBadgePairModel)) {
      bind(object);
      return;
    }
    PassportOverviewLockedBadgePairModel that = (PassportOverviewLockedBadgePairModel) previousModel;
    super.bind(object);
    // Example: with a previous Pair(a, b) and a new Pair(a, c), the pairs differ, so the full pair
    // is sent again even though a is unchanged.
    if ((display != null ? !display.equals(that.display) : that.display != null)) {
      object.setDisplay(display);
    }
    // A change from one non-null callback to another does not reach the view here.
    if ((callback == null) != (that.callback == null)) {
      object.setListener(callback);
    }
  }

  @Override
  public DualBadgeView buildView(ViewGroup parent) {
    DualBadgeView view = new DualBadgeView(parent.getContext());
    // Full width, with height taken from the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public PassportOverviewLockedBadgePairModel setDisplay(
      @NonNull Pair<LockedBadgeDisplay, LockedBadgeDisplay> display) {
    // The check covers only the Pair itself. Its two components are stored as given.
    if (display == null) {
      throw new IllegalArgumentException("display cannot be null");
    }
    this.assignedFlags.set(0);
    onMutation();
    this.display = display;
    return this;
  }

  @Override
  public PassportOverviewLockedBadgePairModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PassportOverviewLockedBadgePairModel id(Number ... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // addTo throws unless bit 0 was set by a successful setDisplay call.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setDisplay");
    }
  }

  @Override
  protected int getDefaultLayout() {
    // Views are built in code by buildView, so no layout id exists.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DualBadgeView object, int position) {
    // Fails with this message if a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DualBadgeView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DualBadgeView object) {
    super.unbind(object);
    // Dropping the listener keeps a recycled view from calling this model's callback.
    object.setListener(null);
  }

  @Override
  public String toString() {
    // Only the display appears in the text. The callback is left out.
    return "PassportOverviewLockedBadgePairModel_{" +
        "display_Pair=" + display +
        "}" + super.toString();
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (display != null ? display.hashCode() : 0);
    // Adds 1 for a non-null callback and 0 for null, so which callback is held never changes the
    // hash.
    result = 31 * result + (callback != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof PassportOverviewLockedBadgePairModel) || !super.equals(o)) {
      return false;
    }

    PassportOverviewLockedBadgePairModel that = (PassportOverviewLockedBadgePairModel) o;

    // Delegates to Pair equality, which compares both badge displays in order.
    if ((display != null ? !display.equals(that.display) : that.display != null)) {
      return false;
    }
    if ((callback == null) != (that.callback == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The pair row covers every column of the grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Fixed at 0 because no layout resource exists to supply a type.
    return 0;
  }
}
