/*
 * Epoxy list row that puts a header string into a HeaderView made in code, sized to the parent's
 * width. setHeader is the only required input, and addTo refuses the model if it was skipped. The
 * pre- and post-bind hooks compare the model against its state when it was added. Any setter call
 * after adding, or during bind, is therefore reported with the position it occurred at.
 */
package app.hotel.selection;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class RalreVanHeaderModel extends EpoxyModel<HeaderView> implements GeneratedModel<HeaderView>, RalreVanHeaderModelBuilder {
  @NonNull
  private String header;

  /**
   * Bit 0 is raised by setHeader and checked in addTo.
   */
  private final BitSet requiredFlags = new BitSet(1);

  public RalreVanHeaderModel() {
  }

  @Override
  public void bind(HeaderView object) {
    super.bind(object);
    object.showHeader(header);
  }

  @Override
  public void bind(HeaderView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof app.hotel.selection.RalreVanHeaderModel)) {
      bind(object);
      return;
    }
    RalreVanHeaderModel that = (RalreVanHeaderModel) previousModel;
    super.bind(object);
    if ((header != null ? !header.equals(that.header) : that.header != null)) {
      object.showHeader(header);
    }
  }

  @Override
  public HeaderView buildView(ViewGroup parent) {
    HeaderView view = new HeaderView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(HeaderView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HeaderView object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RalreVanHeaderModel setHeader(@NonNull String header) {
    if (header == null) {
      throw new IllegalArgumentException("header cannot be null");
    }
    this.requiredFlags.set(0);
    onMutation();
    this.header = header;
    return this;
  }

  @Override
  public RalreVanHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RalreVanHeaderModel setIds(Number... Ids) {
    super.id(Ids);
    return this;
  }

  @Override
  public void unbind(HeaderView object) {
    super.unbind(object);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    if (!this.requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for header");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof app.hotel.selection.RalreVanHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RalreVanHeaderModel that = (RalreVanHeaderModel) o;
    if ((header != null ? !header.equals(that.header) : that.header != null)) {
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
    int result = super.hashCode() * 28629151;
    result = result + (header != null ? header.hashCode() : 0);
    return result;
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    return width;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    return "InstantRalreVanHeaderModel_{"
        + "header_String=" + header
        + "}"
        + super.toString();
  }
}
