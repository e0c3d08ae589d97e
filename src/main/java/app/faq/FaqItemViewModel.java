/*
 * Binds a pair of FaqNode.FaqItem and Boolean into a full-width FaqItemView and wires an optional
 * item-action callback onto that view. setData must be called before addTo, which otherwise
 * throws; setCallback may be skipped, leaving the listener null. A rebind against an earlier item
 * model pushes the data only when it differs by equals, and the listener only when one model has a
 * callback and the other has none. equals and hashCode treat the callback the same way. unbind
 * clears the listener so a recycled view keeps no callback from this model.
 */
package app.faq;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.faq3.FaqNode;

import java.util.BitSet;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FaqItemViewModel extends EpoxyModel<FaqItemView> implements GeneratedModel<FaqItemView>, FaqItemModelBuilder {
  private final BitSet requiredFlags = new BitSet(2);

  @NonNull
  private Pair<FaqNode.FaqItem, Boolean> data;

  /**
   * Stays null until setCallback is called; a full bind then passes null to
   * setOnItemActionListener.
   */
  private Function1<? super FaqNode.FaqItem, Unit> callback = null;


  @Override
  public void bind(FaqItemView object) {
    super.bind(object);
    object.bindItem(data);
    object.setOnItemActionListener(callback);
  }

  @Override
  public void bind(FaqItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof FaqItemViewModel)) {
      bind(object);
      return;
    }
    FaqItemViewModel that = (FaqItemViewModel) previousModel;
    super.bind(object);
    // Kotlin Pair equality compares both parts, so flipping only the Boolean, for example from
    // false to true, still triggers bindItem.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.bindItem(data);
    }
    // callbacks are compared only by presence
    if ((callback == null) != (that.callback == null)) {
      // Runs only when presence flips, null to set or set to null; a change between two non-null
      // callbacks keeps the listener already on the view.
      object.setOnItemActionListener(callback);
    }
  }

  @Override
  public void handlePostBind(FaqItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FaqItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FaqItemViewModel setData(@NonNull Pair<FaqNode.FaqItem, Boolean> data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    this.requiredFlags.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public FaqItemViewModel setCallback(Function1<? super FaqNode.FaqItem, Unit> callback) {
    // Unlike setData, this setter sets no required flag, which is what makes the callback
    // optional.
    onMutation();
    this.callback = callback;
    return this;
  }

  @Override
  public FaqItemViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FaqItemViewModel spanSizes(Number... spanSizes) {
    super.id(spanSizes);
    return this;
  }

  @Override
  public void unbind(FaqItemView object) {
    super.unbind(object);
    // Cleared after the base unbind so the recycled view no longer refers to this model's
    // callback.
    object.setOnItemActionListener(null);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for data");
    }

  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FaqItemViewModel)) return false;
    if (!super.equals(o)) return false;
    FaqItemViewModel that = (FaqItemViewModel) o;
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }

    if ((callback == null) != (that.callback == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (data != null ? data.hashCode() : 0);
    // The callback contributes only 1 or 0, so two models that differ only in which non-null
    // callback they hold hash the same.
    result = 31 * result + (callback != null ? 1 : 0);
    return result;
  }

  @Override
  public FaqItemView buildView(ViewGroup parent) {
    FaqItemView view = new FaqItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public String toString() {
    return "FaqItemViewModel_{"
        + "data_Pair=" + data
        + "}"
        + super.toString();
  }
}
