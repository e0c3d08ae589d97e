/*
 * Binds a FaqHeaderModel into a full-width FaqHeaderView built in code for an Epoxy list. setData
 * is required: it sets bit 0 of requiredFlags, and addTo throws if that bit is unset, so a header
 * cannot join a controller without data. On a rebind against an earlier header model, bindHeader
 * runs only when the data differs by equals, and equals and hashCode use the same data on top of
 * the base identity.
 */
package app.faq;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import faq.model.FaqHeaderModel;

import java.util.BitSet;

public class FaqHeaderViewModel extends EpoxyModel<FaqHeaderView> implements GeneratedModel<FaqHeaderView>, FaqHeaderModelBuilder {
  /**
   * Bit 0 records that setData has been called; nothing in this class clears it.
   */
  private final BitSet requiredFlags = new BitSet(1);

  @NonNull
  private FaqHeaderModel data;


  @Override
  public void bind(FaqHeaderView object) {
    super.bind(object);
    object.bindHeader(data);
  }

  @Override
  public void bind(FaqHeaderView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof FaqHeaderViewModel)) {
      bind(object);
      return;
    }
    FaqHeaderViewModel that = (FaqHeaderViewModel) previousModel;
    super.bind(object);
    // Null-safe comparison: the view is redrawn only when the new data differs from the old, so an
    // unchanged header skips bindHeader.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.bindHeader(data);
    }
  }

  @Override
  public void handlePostBind(FaqHeaderView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FaqHeaderView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FaqHeaderViewModel setData(@NonNull FaqHeaderModel data) {
    // Enforces the @NonNull contract at runtime, so the required-value check in addTo can never
    // pass with a null header.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    this.requiredFlags.set(0);
    // onMutation runs before the assignment, so if EpoxyModel refuses edits once the model is
    // added, the old data stays in place.
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public FaqHeaderViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FaqHeaderViewModel spanSizes(Number... spanSizes) {
    super.id(spanSizes);
    return this;
  }

  @Override
  public void unbind(FaqHeaderView object) {
    super.unbind(object);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    // Checked after registration, so a missing setData call surfaces as IllegalStateException at
    // the moment the model is added.
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for data");
    }

  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FaqHeaderViewModel)) return false;
    if (!super.equals(o)) return false;
    FaqHeaderViewModel that = (FaqHeaderViewModel) o;
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // The data's hash is added after the base hash is scaled, so any change to the data also
    // changes the model's hash.
    result = result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public FaqHeaderView buildView(ViewGroup parent) {
    FaqHeaderView view = new FaqHeaderView(parent.getContext());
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
    return "FaqHeaderViewModel_{"
        + "data_FaqHeaderDisplay=" + data
        + "}"
        + super.toString();
  }
}
