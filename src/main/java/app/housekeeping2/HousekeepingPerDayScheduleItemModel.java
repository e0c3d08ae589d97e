/*
 * Epoxy model that shows one HousekeepingPerDayScheduleDisplay in a HousekeepingSwitchView, with a
 * loading flag and a listener that receives a HousekeepingPerDayAttribute. display must be set
 * before addTo, which throws otherwise, while loading and the listener may stay false and null. A
 * full bind sets display, then the listener, then loading. A rebind from an earlier schedule model
 * sets only what differs, with the listener compared by null-ness alone. modelIds lets the id
 * combine several numbers.
 */
package app.housekeeping2;

import app.housekeeping.HousekeepingPerDayScheduleDisplay;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import housekeeping3.HousekeepingPerDayAttribute;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Epoxy model for {@link HousekeepingPerDayScheduleDisplay}.
 */
public class HousekeepingPerDayScheduleItemModel
    extends EpoxyModel<HousekeepingSwitchView>
    implements GeneratedModel<HousekeepingSwitchView>,
        HousekeepingPerDayScheduleItemModelBuilder {
  /**
   * Bit 1 is set by display and checked in addTo. loading and onSelected mark no bit.
   */
  private final BitSet assignedFlags = new BitSet(3);
  private @NonNull HousekeepingPerDayScheduleDisplay display;
  private boolean loading;
  private Function1<? super HousekeepingPerDayAttribute, Unit> selectedListener;

  @Override
  public void bind(HousekeepingSwitchView object) {
    super.bind(object);
    object.bind(display);
    object.setOnDaySwitchedListener(selectedListener);
    object.setLoading(loading);
  }

  /**
   * Example: an earlier model with a listener and this one without leads to
   * setOnDaySwitchedListener(null), removing the callback from the reused view. A change from one
   * listener to another does not reach the view.
   */
  @Override
  public void bind(HousekeepingSwitchView previousModel, EpoxyModel model) {
    if (!(model instanceof HousekeepingPerDayScheduleItemModel)) {
      bind(previousModel);
      return;
    }
    HousekeepingPerDayScheduleItemModel that = (HousekeepingPerDayScheduleItemModel) model;
    super.bind(previousModel);
    if ((display != null ? !display.equals(that.display) : that.display != null)) {
      previousModel.bind(display);
    }
    if ((selectedListener == null) != (that.selectedListener == null)) {
      previousModel.setOnDaySwitchedListener(selectedListener);
    }
    if (loading != that.loading) {
      previousModel.setLoading(loading);
    }
  }

  @Override
  public HousekeepingSwitchView buildView(ViewGroup parent) {
    HousekeepingSwitchView newView = new HousekeepingSwitchView(parent.getContext());
    newView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return newView;
  }

  /**
   * onMutation runs before the assignment so Epoxy can reject the change if the model was already
   * added to a controller.
   */
  @Override
  public HousekeepingPerDayScheduleItemModel onSelected(
      Function1<? super HousekeepingPerDayAttribute, Unit> selectedListener) {
    onMutation();
    this.selectedListener = selectedListener;
    return this;
  }

  @Override
  public HousekeepingPerDayScheduleItemModel display(@NonNull HousekeepingPerDayScheduleDisplay display) {
    if (display == null) {
      throw new IllegalArgumentException("display cannot be null");
    }
    assignedFlags.set(1);
    onMutation();
    this.display = display;
    return this;
  }

  @Override
  public void handlePostBind(HousekeepingSwitchView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HousekeepingSwitchView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public HousekeepingPerDayScheduleItemModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Passes the numbers to Epoxy's varargs id overload, which derives the single model id from
   * them.
   */
  @Override
  public HousekeepingPerDayScheduleItemModel modelIds(Number... modelIds) {
    super.id(modelIds);
    return this;
  }

  @Override
  public HousekeepingPerDayScheduleItemModel loading(boolean loading) {
    onMutation();
    this.loading = loading;
    return this;
  }

  /**
   * Only the day-switched listener is cleared. Display and loading stay on the view until the next
   * bind.
   */
  @Override
  public void unbind(HousekeepingSwitchView object) {
    super.unbind(object);
    object.setOnDaySwitchedListener(null);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for display");
    }
  }

  /**
   * Compares loading, display and listener presence after the base Epoxy fields. Two rows that
   * differ only in which non-null listener they hold are therefore equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HousekeepingPerDayScheduleItemModel)) return false;
    if (!super.equals(o)) return false;

    HousekeepingPerDayScheduleItemModel that = (HousekeepingPerDayScheduleItemModel) o;

    if (loading != that.loading) {
      return false;
    }
    if ((display != null ? !display.equals(that.display) : that.display != null)) {
      return false;
    }
    if ((selectedListener == null) != (that.selectedListener == null)) {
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
    int result = super.hashCode();
    result = 28629151 * result + (loading ? 1 : 0);
    result = 31 * result + (display != null ? display.hashCode() : 0);
    result = 31 * result + (selectedListener != null ? 1 : 0);
    return result;
  }

  /**
   * Returns the full span count, so in a grid each schedule item fills a whole row.
   */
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
    return "HousekeepingPerDayScheduleItemModel_{"
        + "loading_Boolean=" + loading
        + ", "
        + "display_HousekeepingPerDayScheduleDisplay=" + display
        + "}"
        + super.toString();
  }
}
