/*
 * Epoxy list row that shows one continent name in a ContinentView created in code. setContinent
 * must be called, optionally with id or setIds, before the model is added to an EpoxyController,
 * because addTo checks a required flag that only that setter raises. equals and hashCode combine
 * the base model state with the continent text. Epoxy diffing uses them to decide whether a row
 * needs rebinding, and the pre- and post-bind hooks use them to detect changes made after adding.
 */
package app.hotel.selection;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class RalreVanContinentModel extends EpoxyModel<ContinentView> implements GeneratedModel<ContinentView>, RalreVanContinentModelBuilder {
  @NonNull
  private String continent;

  /**
   * Single bit, set by setContinent, that addTo checks to make sure the continent was supplied.
   */
  private final BitSet requiredFlags = new BitSet(1);

  public RalreVanContinentModel() {
  }

  @Override
  public void bind(ContinentView object) {
    super.bind(object);
    object.showContinent(continent);
  }

  @Override
  public void bind(ContinentView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof app.hotel.selection.RalreVanContinentModel)) {
      bind(object);
      return;
    }
    RalreVanContinentModel that = (RalreVanContinentModel) previousModel;
    super.bind(object);
    if ((continent != null ? !continent.equals(that.continent) : that.continent != null)) {
      object.showContinent(continent);
    }
  }

  @Override
  public ContinentView buildView(ViewGroup parent) {
    ContinentView view = new ContinentView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public RalreVanContinentModel setContinent(@NonNull String continent) {
    if (continent == null) {
      throw new IllegalArgumentException("continent cannot be null");
    }
    this.requiredFlags.set(0);
    onMutation();
    this.continent = continent;
    return this;
  }

  @Override
  public void handlePostBind(ContinentView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ContinentView object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RalreVanContinentModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RalreVanContinentModel setIds(Number... Ids) {
    super.id(Ids);
    return this;
  }

  @Override
  public void unbind(ContinentView object) {
    super.unbind(object);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    if (!this.requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for continent");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof app.hotel.selection.RalreVanContinentModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RalreVanContinentModel that = (RalreVanContinentModel) o;
    if ((continent != null ? !continent.equals(that.continent) : that.continent != null)) {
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
    // Multiplies the base hash by a fixed constant and adds the continent's hash, or 0 when it is
    // unset, so models with equal base state and equal text hash alike.
    int result = super.hashCode() * 28629151;
    result = result + (continent != null ? continent.hashCode() : 0);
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
    return "InstantRalreVanContinentModel_{"
        + "continent_String=" + continent
        + "}"
        + super.toString();
  }
}
