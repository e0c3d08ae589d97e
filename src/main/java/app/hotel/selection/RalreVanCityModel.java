/*
 * Epoxy list row that shows one City in a CityNameView built in code at the parent's full width. A
 * caller chains setCity, plus id or setIds, then adds the model to an EpoxyController. addTo
 * rejects a model whose city was never set. Equality and hash cover the base model state plus the
 * city, which lets diffing skip unchanged rows and lets the bind checks catch a model changed
 * after it was added.
 */
package app.hotel.selection;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.city.City;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class RalreVanCityModel extends EpoxyModel<CityNameView> implements GeneratedModel<CityNameView>, RalreVanCityModelBuilder {
  @NonNull
  private City city;

  /**
   * Bit 0 records that setCity has run, and addTo reads it to enforce the required city.
   */
  private final BitSet requiredFlags = new BitSet(1);

  public RalreVanCityModel() {
  }

  @Override
  public void bind(CityNameView object) {
    super.bind(object);
    object.showCity(city);
  }

  @Override
  public void bind(CityNameView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof app.hotel.selection.RalreVanCityModel)) {
      bind(object);
      return;
    }
    RalreVanCityModel that = (RalreVanCityModel) previousModel;
    super.bind(object);
    if ((city != null ? !city.equals(that.city) : that.city != null)) {
      object.showCity(city);
    }
  }

  @Override
  public CityNameView buildView(ViewGroup parent) {
    CityNameView view = new CityNameView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public RalreVanCityModel setCity(@NonNull City city) {
    if (city == null) {
      throw new IllegalArgumentException("city cannot be null");
    }
    this.requiredFlags.set(0);
    onMutation();
    this.city = city;
    return this;
  }

  @Override
  public void handlePostBind(CityNameView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CityNameView object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RalreVanCityModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RalreVanCityModel setIds(Number... Ids) {
    super.id(Ids);
    return this;
  }

  @Override
  public void unbind(CityNameView object) {
    super.unbind(object);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    if (!this.requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for city");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof app.hotel.selection.RalreVanCityModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RalreVanCityModel that = (RalreVanCityModel) o;
    if ((city != null ? !city.equals(that.city) : that.city != null)) {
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
    result = result + (city != null ? city.hashCode() : 0);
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
    return "InstantRalreVanCityModel_{"
        + "city_City=" + city
        + "}"
        + super.toString();
  }
}
