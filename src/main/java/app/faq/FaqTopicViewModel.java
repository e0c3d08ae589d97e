/*
 * Binds a FaqTopicModel into a full-width FaqTopicView and attaches an optional expand listener
 * that takes a Boolean. setData sets bit 0 of requiredFlags, and addTo throws
 * IllegalStateException if that bit is unset; setCallback sets no flag and may be skipped. A
 * rebind against an earlier topic model calls bindTopic only when the data differs, and
 * setOnExpandListener only when callback presence differs. equals and hashCode follow the same
 * rules. unbind detaches the listener so a recycled view keeps no reference to it.
 */
package app.faq;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import faq.model.FaqTopicModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FaqTopicViewModel extends EpoxyModel<FaqTopicView> implements GeneratedModel<FaqTopicView>, FaqTopicModelBuilder {
  /**
   * Only bit 0 is set or read, by setData and addTo respectively.
   */
  private final BitSet requiredFlags = new BitSet(2);

  @NonNull
  private FaqTopicModel data;

  /**
   * Null until setCallback is called; a full bind then hands null to setOnExpandListener.
   */
  private Function1<? super Boolean, Unit> callback = null;


  @Override
  public void bind(FaqTopicView object) {
    super.bind(object);
    object.bindTopic(data);
    object.setOnExpandListener(callback);
  }

  @Override
  public void bind(FaqTopicView object, EpoxyModel previousModel) {
    // Without an earlier topic model there is nothing to compare, so the full bind sets both the
    // data and the listener.
    if (!(previousModel instanceof FaqTopicViewModel)) {
      bind(object);
      return;
    }
    FaqTopicViewModel that = (FaqTopicViewModel) previousModel;
    super.bind(object);
    // Null-safe equals check, so bindTopic is skipped when the topic data is unchanged.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.bindTopic(data);
    }
    // callbacks are compared only by presence
    if ((callback == null) != (that.callback == null)) {
      // Fires only when presence flips, for example from no callback to a callback; swapping one
      // non-null callback for another keeps the listener already on the view.
      object.setOnExpandListener(callback);
    }
  }

  @Override
  public void handlePostBind(FaqTopicView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FaqTopicView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FaqTopicViewModel setData(@NonNull FaqTopicModel data) {
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    this.requiredFlags.set(0);
    // onMutation comes before the assignment, so a change that EpoxyModel refuses never overwrites
    // the stored data.
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public FaqTopicViewModel setCallback(Function1<? super Boolean, Unit> callback) {
    // Goes through onMutation like setData, since the callback's presence takes part in equals and
    // hashCode.
    onMutation();
    this.callback = callback;
    return this;
  }

  @Override
  public FaqTopicViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FaqTopicViewModel spanSizes(Number... spanSizes) {
    super.id(spanSizes);
    return this;
  }

  @Override
  public void unbind(FaqTopicView object) {
    super.unbind(object);
    // Runs after the base unbind and detaches the expand listener before the view is reused for
    // another model.
    object.setOnExpandListener(null);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    // Reached only after registration, so a topic added without setData fails at add time.
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for data");
    }

  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FaqTopicViewModel)) return false;
    if (!super.equals(o)) return false;
    FaqTopicViewModel that = (FaqTopicViewModel) o;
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
    // Presence adds 1 or 0 after multiplying by 31; for the same data, a model with a callback
    // hashes exactly 1 higher than one without.
    result = 31 * result + (callback != null ? 1 : 0);
    return result;
  }

  @Override
  public FaqTopicView buildView(ViewGroup parent) {
    FaqTopicView view = new FaqTopicView(parent.getContext());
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
    return "FaqTopicViewModel_{"
        + "data_FaqTopicDisplay=" + data
        + "}"
        + super.toString();
  }
}
