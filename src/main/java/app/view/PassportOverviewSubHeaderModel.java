/*
 * Builds a full-width SimpleHeaderView row for an Epoxy list from a
 * PassportOverviewLockedBadgesDisplay alone, with no callback. setDisplay must succeed before
 * addTo, or addTo throws. bind copies the display into the view. The diffing bind resends it only
 * when it is not equal to the previous model's display. equals and hashCode use the base model
 * state plus the display.
 */
package app.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import passport.display2.PassportOverviewLockedBadgesDisplay;

public class PassportOverviewSubHeaderModel extends EpoxyModel<SimpleHeaderView> implements GeneratedModel<SimpleHeaderView>, PassportOverviewSubHeaderModelBuilder {
  /**
   * A single bit is enough: setDisplay sets it and addTo requires it.
   */
  private final BitSet assignedFlags = new BitSet(1);
  private @NonNull
  PassportOverviewLockedBadgesDisplay display;

  @Override
  public void bind(SimpleHeaderView object) {
    super.bind(object);
    // Only the display is bound, since this row has no listener.
    object.setDisplay(display);
  }

  @Override
  public void bind(final SimpleHeaderView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PassportOverviewSubHeaderModel)) {
      bind(object);
      return;
    }
    PassportOverviewSubHeaderModel that = (PassportOverviewSubHeaderModel) previousModel;
    super.bind(object);
    // An equal display skips the setter entirely, so the view is left untouched.
    if ((display != null ? !display.equals(that.display) : that.display != null)) {
      object.setDisplay(display);
    }
  }

  @Override
  public SimpleHeaderView buildView(ViewGroup parent) {
    SimpleHeaderView view = new SimpleHeaderView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public PassportOverviewSubHeaderModel setDisplay(
      @NonNull PassportOverviewLockedBadgesDisplay display) {
    // Rejecting null first keeps bit 0 clear and leaves the field unchanged.
    if (display == null) {
      throw new IllegalArgumentException("display cannot be null");
    }
    this.assignedFlags.set(0);
    onMutation();
    this.display = display;
    return this;
  }

  @Override
  public PassportOverviewSubHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PassportOverviewSubHeaderModel id(Number ... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug validation runs before the required-display check.
    addWithDebugValidation(controller);
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setDisplay");
    }
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SimpleHeaderView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SimpleHeaderView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SimpleHeaderView object) {
    // There is nothing to clear beyond the base unbind, because no listener was ever set.
    super.unbind(object);
  }

  @Override
  public String toString() {
    return "PassportOverviewSubHeaderModel_{" +
        "display_PassportOverviewLockedBadgesDisplay=" + display +
        "}" + super.toString();
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // With no callback term, the hash is super hash * 28629151 + display hash. For example,
    // 2*28629151 + 7 = 57258309.
    result = result + (display != null ? display.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    // super.equals covers the base state, such as the id.
    if (!(o instanceof PassportOverviewSubHeaderModel) || !super.equals(o)) {
      return false;
    }

    PassportOverviewSubHeaderModel that = (PassportOverviewSubHeaderModel) o;

    // The display is the only field compared, with two nulls treated as equal.
    if ((display != null ? !display.equals(that.display) : that.display != null)) {
      return false;
    }

    return true;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The sub-header spans the whole row, whatever the grid's column count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout-based type, since getDefaultLayout throws.
    return 0;
  }
}
