/*
 * Epoxy model for a full-width divider built in code as a LayoutView. It has no attributes of its
 * own, so binding, unbinding and equality all defer to EpoxyModel. Its id comes from id(long) or
 * from the numbers given to withValues. Unlike the other filter rows, addTo has no required
 * attribute to check.
 */
package app.torbero.ui2;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the divider of the filter menu.
 */
public class TorbeRoFilterMenuDividerModel extends EpoxyModel<LayoutView>
    implements GeneratedModel<LayoutView>, TorbeRoFilterMenuDividerModelBuilder {

  @Override
  public void bind(LayoutView view) {
    super.bind(view);
  }

  /**
   * With no attributes, a diffing bind against another divider only runs the base bind; a model of
   * another class gets the plain bind.
   */
  @Override
  public void bind(LayoutView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof TorbeRoFilterMenuDividerModel)) {
      bind(view);
      return;
    }
    TorbeRoFilterMenuDividerModel that = (TorbeRoFilterMenuDividerModel) previousModel;
    super.bind(view);
  }

  @Override
  public LayoutView buildView(ViewGroup parent) {
    LayoutView view = new LayoutView(parent.getContext());
    // Width fills the parent and height wraps the content; no layout resource is used, which is
    // why getDefaultLayout throws.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(LayoutView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LayoutView view, int position) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TorbeRoFilterMenuDividerModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TorbeRoFilterMenuDividerModel withValues(Number... values) {
    // Passes the varargs numbers to EpoxyModel.id, which derives the single model id from them.
    super.id(values);
    return this;
  }

  @Override
  public void unbind(LayoutView view) {
    super.unbind(view);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TorbeRoFilterMenuDividerModel)) {
      return false;
    }
    if (!super.equals(o)) {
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
    // Only the base hash, scaled by a fixed multiplier; for example, a base hash of 2 gives
    // 1847042.
    return super.hashCode() * 923521;
  }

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
    return "TorbeRoFilterMenuDividerModel_{}" + super.toString();
  }
}
