/*
 * Shows a String title in a full-width FaqSectionTitleView built in code for an Epoxy list.
 * setData is required and sets bit 0 of requiredFlags; addTo throws IllegalStateException if it
 * was never called. A rebind against an earlier sub-header model calls setTitle only when the
 * string differs, and equals and hashCode use the same string on top of the base identity.
 */
package app.faq;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class FaqSubHeaderViewModel extends EpoxyModel<FaqSectionTitleView> implements GeneratedModel<FaqSectionTitleView>, FaqSubHeaderModelBuilder {
  /**
   * A single bit, set by setData and read in addTo.
   */
  private final BitSet requiredFlags = new BitSet(1);

  @NonNull
  private String data;


  @Override
  public void bind(FaqSectionTitleView object) {
    super.bind(object);
    object.setTitle(data);
  }

  @Override
  public void bind(FaqSectionTitleView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof FaqSubHeaderViewModel)) {
      bind(object);
      return;
    }
    FaqSubHeaderViewModel that = (FaqSubHeaderViewModel) previousModel;
    super.bind(object);
    // String.equals compares content, so if both models hold "Billing", setTitle is skipped even
    // when they are different String objects.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setTitle(data);
    }
  }

  @Override
  public void handlePostBind(FaqSectionTitleView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FaqSectionTitleView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FaqSubHeaderViewModel setData(@NonNull String data) {
    // Only null is rejected; an empty string is accepted and counts as setting the required value.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    this.requiredFlags.set(0);
    // Called before the assignment, so an edit that EpoxyModel rejects leaves the previous title
    // in place.
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public FaqSubHeaderViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FaqSubHeaderViewModel setText(CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  public void unbind(FaqSectionTitleView object) {
    super.unbind(object);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    // The check runs after the model is registered, so a sub-header without a title fails when it
    // is added, not later when it is bound.
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for data");
    }

  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FaqSubHeaderViewModel)) return false;
    if (!super.equals(o)) return false;
    FaqSubHeaderViewModel that = (FaqSubHeaderViewModel) o;
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Because the title's hash is part of the model's hash, changing the title after the model is
    // added changes what debug validation sees.
    result = result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public FaqSectionTitleView buildView(ViewGroup parent) {
    FaqSectionTitleView view = new FaqSectionTitleView(parent.getContext());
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
    return "FaqSubHeaderViewModel_{"
        + "data_String=" + data
        + "}"
        + super.toString();
  }
}
