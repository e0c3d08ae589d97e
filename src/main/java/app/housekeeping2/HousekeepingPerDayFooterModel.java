/*
 * Epoxy model that shows a HousekeepingPerDayFooterDisplay in a HousekeepingDisplayView built in
 * code. The caller sets display through the builder methods, then adds the model to an
 * EpoxyController, which fails if display was never set. Binding pushes display into the view.
 * When a view is rebound from an earlier footer model, display is pushed only if it differs.
 * equals and hashCode cover display, so Epoxy's diffing sees a changed footer as a change.
 */
package app.housekeeping2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.housekeeping.HousekeepingPerDayFooterDisplay;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * A Epoxy Model for {@link HousekeepingPerDayFooterDisplay}.
 */
public class HousekeepingPerDayFooterModel
    extends EpoxyModel<HousekeepingDisplayView>
    implements GeneratedModel<HousekeepingDisplayView>,
        HousekeepingPerDayFooterModelBuilder {
  /**
   * Bit 0 records that display has been assigned. addTo checks it because the field has no
   * default.
   */
  private final BitSet assignedFlags = new BitSet(1);
  private @NonNull HousekeepingPerDayFooterDisplay display;

  @Override
  public void bind(HousekeepingDisplayView object) {
    super.bind(object);
    object.bind(display);
  }

  /**
   * Rebinding from another model type falls back to a full bind. From a footer model, display is
   * pushed only when it is not equal, so an unchanged footer leaves the view untouched.
   */
  @Override
  public void bind(HousekeepingDisplayView previousModel, EpoxyModel model) {
    if (!(model instanceof HousekeepingPerDayFooterModel)) {
      bind(previousModel);
      return;
    }
    HousekeepingPerDayFooterModel that = (HousekeepingPerDayFooterModel) model;
    super.bind(previousModel);
    if ((display != null ? !display.equals(that.display) : that.display != null)) {
      previousModel.bind(display);
    }
  }

  @Override
  public HousekeepingDisplayView buildView(ViewGroup parent) {
    HousekeepingDisplayView newView = new HousekeepingDisplayView(parent.getContext());
    // The view takes the full parent width and a height that wraps its content, since no layout
    // resource exists for it.
    newView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return newView;
  }

  /**
   * Rejects null at run time, marks bit 0, and calls onMutation before the change so Epoxy can
   * flag edits to a model already added to a controller.
   */
  @Override
  public HousekeepingPerDayFooterModel display(@NonNull HousekeepingPerDayFooterDisplay display) {
    if (display == null) {
      throw new IllegalArgumentException("display cannot be null");
    }
    assignedFlags.set(0);
    onMutation();
    this.display = display;
    return this;
  }

  @Override
  public void handlePostBind(HousekeepingDisplayView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HousekeepingDisplayView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public HousekeepingPerDayFooterModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HousekeepingPerDayFooterModel modelId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void unbind(HousekeepingDisplayView object) {
    super.unbind(object);
  }

  /**
   * The model is added first and the missing-display check runs after, so an unset display throws
   * IllegalStateException at add time.
   */
  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for display");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HousekeepingPerDayFooterModel)) return false;
    if (!super.equals(o)) return false;

    HousekeepingPerDayFooterModel that = (HousekeepingPerDayFooterModel) o;

    if ((display != null ? !display.equals(that.display) : that.display != null)) {
      return false;
    }

    return true;
  }

  /**
   * Views come from buildView, so asking for a layout resource is always an error.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (display != null ? display.hashCode() : 0);
    return result;
  }

  /**
   * Returns the full span count, so the footer takes a whole row in a grid layout.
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
    return "HousekeepingPerDayFooterModel_{"
        + "display_HousekeepingPerDayFooterDisplay=" + display
        + "}"
        + super.toString();
  }
}
