/*
 * Supplies a full-width divider row for an Epoxy list, backed by a FaqBodyView that it builds in
 * code and binds with no data of its own. Equality and hashing come only from the EpoxyModel base,
 * so two dividers with the same id compare equal, and a rebind does nothing beyond the base bind.
 * addTo registers the model with the controller and turns on the debug checks that handlePreBind
 * and handlePostBind later run at the bound position.
 */
package app.faq;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class FaqDividerModel extends EpoxyModel<FaqBodyView> implements GeneratedModel<FaqBodyView>, FaqDividerModelBuilder {


  @Override
  public void bind(FaqBodyView object) {
    super.bind(object);
  }

  @Override
  public void bind(FaqBodyView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind path
    // runs instead.
    if (!(previousModel instanceof FaqDividerModel)) {
      bind(object);
      return;
    }
    FaqDividerModel that = (FaqDividerModel) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(FaqBodyView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FaqBodyView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FaqDividerModel withId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(FaqBodyView object) {
    super.unbind(object);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Runs after super.addTo so the model is already registered with the controller when debug
    // validation is set up.
    addWithDebugValidation(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FaqDividerModel)) return false;
    if (!super.equals(o)) return false;
    FaqDividerModel that = (FaqDividerModel) o;
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 == 31^4
    int result = super.hashCode() * 923521;
    return result;
  }

  @Override
  public FaqBodyView buildView(ViewGroup parent) {
    // The view is created in code with the parent's context, which is why getDefaultLayout throws
    // rather than naming a layout resource.
    FaqBodyView view = new FaqBodyView(parent.getContext());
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
    // Returning spanCount makes the row fill a whole grid row; with spanCount 3 it takes all 3
    // columns.
    return spanCount;
  }

  @Override
  public String toString() {
    return "FaqDividerModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
    // Routes the base id setter through withId so both the builder path and the EpoxyModel path
    // return this same model.
    return withId(id);
  }
}
