/*
 * Builds one full-width ImageBadgeView row for an Epoxy list from an EarnedBadgeDisplay and an
 * optional callback that takes a String. Each setter calls onMutation before it writes its field,
 * and addTo throws unless setDisplay has run. bind copies both values into the view. The diffing
 * bind, equals and hashCode compare the display by value but the callback only by whether it is
 * null.
 */
package app.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import passport.display2.EarnedBadgeDisplay;

public class PassportOverviewEarnedBadgeModel extends EpoxyModel<ImageBadgeView> implements GeneratedModel<ImageBadgeView>, PassportOverviewEarnedBadgeModelBuilder {
  /**
   * Bit 0 is set by setDisplay and read by addTo to tell whether a display was ever supplied. The
   * display field itself starts out null.
   */
  private final BitSet assignedFlags = new BitSet(2);
  private @NonNull
  EarnedBadgeDisplay display;
  /**
   * Optional. If it stays null, bind hands the view a null listener.
   */
  private Function1<? super String, Unit> callback = null;


  @Override
  public PassportOverviewEarnedBadgeModel setCallback(Function1<? super String, Unit> callback) {
    // onMutation runs before the write so that a change made after the model was added to a
    // controller can be detected.
    onMutation();
    this.callback = callback;
    return this;
  }

  @Override
  public void bind(ImageBadgeView object) {
    super.bind(object);
    object.setDisplay(display);
    object.setListener(callback);
  }

  @Override
  public void bind(final ImageBadgeView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PassportOverviewEarnedBadgeModel)) {
      bind(object);
      return;
    }
    PassportOverviewEarnedBadgeModel that = (PassportOverviewEarnedBadgeModel) previousModel;
    super.bind(object);
    // The display is compared with equals, so an equal but distinct instance skips setDisplay. A
    // null on one side only counts as a change.
    if ((display != null ? !display.equals(that.display) : that.display != null)) {
      object.setDisplay(display);
    }
    // Only presence is compared. Going from null to non-null, or back, resets the listener. One
    // non-null callback replacing another leaves the listener set by the earlier bind.
    if ((callback == null) != (that.callback == null)) {
      object.setListener(callback);
    }
  }

  @Override
  public ImageBadgeView buildView(ViewGroup parent) {
    ImageBadgeView view = new ImageBadgeView(parent.getContext());
    // The row takes the parent's full width, and its height wraps the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public PassportOverviewEarnedBadgeModel setDisplay(@NonNull EarnedBadgeDisplay display) {
    // Rejecting null first leaves the flag, onMutation and the field untouched.
    if (display == null) {
      throw new IllegalArgumentException("display cannot be null");
    }
    this.assignedFlags.set(0);
    onMutation();
    this.display = display;
    return this;
  }

  @Override
  public PassportOverviewEarnedBadgeModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PassportOverviewEarnedBadgeModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after the superclass and addWithDebugValidation calls, so a model with no display throws here.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setDisplay");
    }
  }

  @Override
  protected int getDefaultLayout() {
    // The view is created in buildView, so this model never has a layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ImageBadgeView object, int position) {
    // Fails with this message if a setter changed the model after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ImageBadgeView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ImageBadgeView object) {
    super.unbind(object);
    // Clearing the listener stops a recycled view from calling this model's callback.
    object.setListener(null);
  }

  @Override
  public String toString() {
    return "PassportOverviewEarnedBadgeModel_{" +
        "display_EarnedBadgeDisplay=" + display +
        "}" + super.toString();
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (display != null ? display.hashCode() : 0);
    // Example: super hash 1, display hash 2 and a non-null callback give (1*28629151 + 2)*31 + 1 =
    // 887503744.
    result = 31 * result + (callback != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    // super.equals checks the base model state, such as the id, before the fields here are
    // compared.
    if (!(o instanceof PassportOverviewEarnedBadgeModel) || !super.equals(o)) {
      return false;
    }

    PassportOverviewEarnedBadgeModel that = (PassportOverviewEarnedBadgeModel) o;

    if ((display != null ? !display.equals(that.display) : that.display != null)) {
      return false;
    }
    // This is the same nullness-only test as in the diffing bind, so equal models never need a
    // listener update.
    if ((callback == null) != (that.callback == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole count makes the row span every column, for example 3 of 3 in a
    // three-column grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed 0 is returned, since there is no layout id to derive a type from.
    return 0;
  }
}
