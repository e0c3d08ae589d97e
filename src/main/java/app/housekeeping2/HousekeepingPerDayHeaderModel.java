/*
 * Epoxy model that shows a HousekeepingPerDayHeaderDisplay in a HousekeepingMoreInfoView, together
 * with a loading flag, a Boolean switch listener and a more-info action. Only display is required,
 * and addTo throws if it was not set. A full bind pushes all four values, while a rebind from an
 * earlier header model pushes only those that differ. Listeners are compared only by whether they
 * are null, in equals, hashCode and the rebind. Replacing one non-null listener with another
 * therefore neither counts as a change nor reaches the reused view. unbind clears both listeners
 * so a recycled view does not keep calling them.
 */
package app.housekeeping2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.housekeeping.HousekeepingPerDayHeaderDisplay;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A Epoxy Model for {@link HousekeepingPerDayHeaderDisplay}.
 */
public class HousekeepingPerDayHeaderModel
    extends EpoxyModel<HousekeepingMoreInfoView>
    implements GeneratedModel<HousekeepingMoreInfoView>,
        HousekeepingPerDayHeaderModelBuilder {
  /**
   * Bit 1 is set by display and checked in addTo. The other setters mark no bit, so their fields
   * may stay at false or null.
   */
  private final BitSet assignedFlags = new BitSet(4);
  private @NonNull HousekeepingPerDayHeaderDisplay display;
  private boolean loading;
  private Function1<? super Boolean, Unit> loadingListener;
  private Function0<Unit> action;

  @Override
  public void bind(HousekeepingMoreInfoView object) {
    super.bind(object);
    object.setSwitchListener(loadingListener);
    object.bind(display);
    object.setLoading(loading);
    object.setOnMoreInfoListener(action);
  }

  /**
   * Example: an earlier model with loading false and the same display is rebound to this one with
   * loading true. That leads to a single setLoading(true) call, and display and the listeners are
   * left as they are.
   */
  @Override
  public void bind(HousekeepingMoreInfoView previousModel, EpoxyModel model) {
    if (!(model instanceof HousekeepingPerDayHeaderModel)) {
      bind(previousModel);
      return;
    }
    HousekeepingPerDayHeaderModel that = (HousekeepingPerDayHeaderModel) model;
    super.bind(previousModel);
    if ((loadingListener == null) != (that.loadingListener == null)) {
      previousModel.setSwitchListener(loadingListener);
    }
    if ((display != null ? !display.equals(that.display) : that.display != null)) {
      previousModel.bind(display);
    }
    if (loading != that.loading) {
      previousModel.setLoading(loading);
    }
    if ((action == null) != (that.action == null)) {
      previousModel.setOnMoreInfoListener(action);
    }
  }

  @Override
  public HousekeepingMoreInfoView buildView(ViewGroup parent) {
    HousekeepingMoreInfoView newView = new HousekeepingMoreInfoView(parent.getContext());
    newView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return newView;
  }

  /**
   * Throws IllegalArgumentException on null, then marks bit 1 and calls onMutation before storing
   * the value.
   */
  @Override
  public HousekeepingPerDayHeaderModel display(@NonNull HousekeepingPerDayHeaderDisplay display) {
    if (display == null) {
      throw new IllegalArgumentException("display cannot be null");
    }
    assignedFlags.set(1);
    onMutation();
    this.display = display;
    return this;
  }

  @Override
  public void handlePostBind(HousekeepingMoreInfoView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HousekeepingMoreInfoView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public HousekeepingPerDayHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HousekeepingPerDayHeaderModel modelId(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * loading, onLoadingChanged and onAction each call onMutation first, so Epoxy's checks against
   * editing an added model cover them too. None of them marks a bit.
   */
  @Override
  public HousekeepingPerDayHeaderModel loading(boolean loading) {
    onMutation();
    this.loading = loading;
    return this;
  }

  @Override
  public HousekeepingPerDayHeaderModel onLoadingChanged(Function1<? super Boolean, Unit> loadingListener) {
    onMutation();
    this.loadingListener = loadingListener;
    return this;
  }

  @Override
  public HousekeepingPerDayHeaderModel onAction(Function0<Unit> action) {
    onMutation();
    this.action = action;
    return this;
  }

  /**
   * Clears only the listeners. Display and loading stay on the view until the next bind overwrites
   * them.
   */
  @Override
  public void unbind(HousekeepingMoreInfoView object) {
    super.unbind(object);
    object.setSwitchListener(null);
    object.setOnMoreInfoListener(null);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for display");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HousekeepingPerDayHeaderModel)) return false;
    if (!super.equals(o)) return false;

    HousekeepingPerDayHeaderModel that = (HousekeepingPerDayHeaderModel) o;

    if (loading != that.loading) {
      return false;
    }
    if ((display != null ? !display.equals(that.display) : that.display != null)) {
      return false;
    }
    if ((loadingListener == null) != (that.loadingListener == null)) {
      return false;
    }
    if ((action == null) != (that.action == null)) {
      return false;
    }

    return true;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Mixes in loading, display, and a 1 or 0 for each listener's presence. This matches what equals
   * compares, so equal models hash equally.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (loading ? 1 : 0);
    result = 31 * result + (display != null ? display.hashCode() : 0);
    result = 31 * result + (loadingListener != null ? 1 : 0);
    result = 31 * result + (action != null ? 1 : 0);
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

  /**
   * Lists loading and display only, leaving out the listeners.
   */
  @Override
  public String toString() {
    return "HousekeepingPerDayHeaderModel_{"
        + "loading_Boolean=" + loading
        + ", "
        + "display_HousekeepingPerDayHeaderDisplay=" + display
        + "}"
        + super.toString();
  }
}
