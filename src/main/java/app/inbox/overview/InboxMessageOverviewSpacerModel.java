/*
 * Epoxy model for a full-width InflatedFrameView spacer that carries no data of its own. Its
 * identity is only the id set through id or setIds, so equals and hashCode rest on the superclass
 * and a rebind never changes the view.
 */
package app.inbox.overview;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 *
 * Epoxy model for a spacer view placed between other models.
 * Height is of [ViewGroup.LayoutParams.WRAP_CONTENT].
 */
public class InboxMessageOverviewSpacerModel extends EpoxyModel<InflatedFrameView>
    implements GeneratedModel<InflatedFrameView>, InboxMessageOverviewSpacerModelBuilder {

  @Override
  public void bind(InflatedFrameView object) {
    super.bind(object);
  }

  /**
   * There are no fields to compare, so a previous spacer and a model of another class both end in
   * the superclass bind.
   */
  @Override
  public void bind(InflatedFrameView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof InboxMessageOverviewSpacerModel)) {
      bind(object);
      return;
    }

    InboxMessageOverviewSpacerModel that = (InboxMessageOverviewSpacerModel) previousModel;
    super.bind(object);
  }

  @Override
  public InflatedFrameView buildView(ViewGroup parent) {
    InflatedFrameView view = new InflatedFrameView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(InflatedFrameView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, InflatedFrameView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public InboxMessageOverviewSpacerModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Epoxy combines the given numbers into the single long id that matches this spacer across
   * diffs.
   */
  @Override
  public InboxMessageOverviewSpacerModel setIds(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void unbind(InflatedFrameView object) {
    super.unbind(object);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Records the hash that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InboxMessageOverviewSpacerModel)) return false;
    if (!super.equals(o)) return false;
    InboxMessageOverviewSpacerModel that = (InboxMessageOverviewSpacerModel) o;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int hashCode() {
    // Only the superclass hash times 923521; for a superclass hash of 2 the result is 1847042.
    int result = super.hashCode() * 923521;
    return result;
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // Total span count, so the spacer fills a whole grid line.
    return width;
  }

  @Override
  protected int getViewType() {
    // Returns 0 because the default view type would call getDefaultLayout, which throws.
    return 0;
  }

  @Override
  public String toString() {
    return "CMInboxMessageOverviewSpacerModel_{"
        + "}"
        + super.toString();
  }
}
