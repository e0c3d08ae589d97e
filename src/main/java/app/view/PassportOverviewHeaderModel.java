/*
 * Builds a full-width HeaderView row for an Epoxy list from a PassportOverviewHeaderDisplay and an
 * optional String callback. setDisplay must succeed before addTo, or addTo throws. A full bind
 * writes both values to the view. The diffing bind sends the display only when it is not equal,
 * and the listener only when the callback's nullness changes.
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

import passport.display2.PassportOverviewHeaderDisplay;

public class PassportOverviewHeaderModel extends EpoxyModel<HeaderView> implements GeneratedModel<HeaderView>, PassportOverviewHeaderModelBuilder {
  /**
   * Only bit 0 is ever read, and addTo throws unless setDisplay set it.
   */
  private final BitSet assignedFlags = new BitSet(2);
  private @NonNull
  PassportOverviewHeaderDisplay display;
  private Function1<? super String, Unit> callback = null;


  @Override
  public PassportOverviewHeaderModel setCallback(Function1<? super String, Unit> callback) {
    // The mutation hook comes before the assignment, so the hash checks in handlePreBind can catch
    // changes made after the add.
    onMutation();
    this.callback = callback;
    return this;
  }

  @Override
  public void bind(HeaderView object) {
    super.bind(object);
    object.setDisplay(display);
    // A full bind always sets the listener, even to null, so no listener from a previous model
    // survives.
    object.setListener(callback);
  }

  @Override
  public void bind(final HeaderView object, EpoxyModel previousModel) {
    // Any other previous model type forces a full bind.
    if (!(previousModel instanceof PassportOverviewHeaderModel)) {
      bind(object);
      return;
    }
    PassportOverviewHeaderModel that = (PassportOverviewHeaderModel) previousModel;
    super.bind(object);
    // Example: a new display equal to the old one skips setDisplay, and the view keeps its current
    // content.
    if ((display != null ? !display.equals(that.display) : that.display != null)) {
      object.setDisplay(display);
    }
    if ((callback == null) != (that.callback == null)) {
      object.setListener(callback);
    }
  }

  @Override
  public HeaderView buildView(ViewGroup parent) {
    HeaderView view = new HeaderView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public PassportOverviewHeaderModel setDisplay(@NonNull PassportOverviewHeaderDisplay display) {
    if (display == null) {
      // Throwing here leaves bit 0 clear, so addTo still fails unless a non-null display is set
      // later.
      throw new IllegalArgumentException("display cannot be null");
    }
    this.assignedFlags.set(0);
    onMutation();
    this.display = display;
    return this;
  }

  @Override
  public PassportOverviewHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PassportOverviewHeaderModel id(Number ... ids) {
    // All the Number values go to the base id, which derives one id from them.
    super.id(ids);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been handed to the controller, so a missing display
    // surfaces during that controller's build.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setDisplay");
    }
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HeaderView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HeaderView object, int position) {
    // Catches a setter called on this model while the view was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(HeaderView object) {
    super.unbind(object);
    // Removing the listener keeps a reused HeaderView from firing this model's callback.
    object.setListener(null);
  }

  @Override
  public String toString() {
    return "PassportOverviewHeaderModel_{" +
        "display_PassportOverviewHeaderDisplay=" + display +
        "}" + super.toString();
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (display != null ? display.hashCode() : 0);
    // Example: super hash 0, display hash 5 and a null callback give (0 + 5)*31 + 0 = 155.
    result = 31 * result + (callback != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof PassportOverviewHeaderModel) || !super.equals(o)) {
      return false;
    }

    PassportOverviewHeaderModel that = (PassportOverviewHeaderModel) o;

    if ((display != null ? !display.equals(that.display) : that.display != null)) {
      return false;
    }
    if ((callback == null) != (that.callback == null)) {
      // Two different non-null callbacks still count as equal here.
      return false;
    }

    return true;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The header always fills every span of the row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
