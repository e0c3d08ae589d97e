/*
 * Models a list row bound to a MenuItemView built in code. setHotel is required before addTo,
 * while setListener is optional and may stay null. A full bind pushes both the hotel and the
 * listener into the view, and unbind removes the listener again. On a diff, the partial bind
 * touches only the parts that changed, by the same rules that equals and hashCode use.
 */
package app.hotel.selection;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.torbero.switching.TorbeRoSwitchInfo;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row that shows one TorbeRoSwitchInfo in a MenuItemView with an optional click callback.
 * Equality uses the hotel, but for the listener it uses only whether one is present.
 */
public class RalreVanHotelModel extends EpoxyModel<MenuItemView> implements GeneratedModel<MenuItemView>, RalreVanHotelModelBuilder {
  @NonNull
  private TorbeRoSwitchInfo hotel;

  private final BitSet requiredFlags = new BitSet(2);

  /**
   * Optional click callback. Null means the view is given no callback on a full bind.
   */
  private Function1<? super TorbeRoSwitchInfo, Unit> listener = null;

  public RalreVanHotelModel() {
  }

  @Override
  public void bind(MenuItemView object) {
    super.bind(object);
    object.bindMenu(hotel);
    object.setMenuClickListener(listener);
  }

  @Override
  public void bind(MenuItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof app.hotel.selection.RalreVanHotelModel)) {
      bind(object);
      return;
    }
    RalreVanHotelModel that = (RalreVanHotelModel) previousModel;
    super.bind(object);
    if ((hotel != null ? !hotel.equals(that.hotel) : that.hotel != null)) {
      object.bindMenu(hotel);
    }
    if (((listener == null) != (that.listener == null))) {
      object.setMenuClickListener(listener);
    }
  }

  @Override
  public MenuItemView buildView(ViewGroup parent) {
    MenuItemView view = new MenuItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public RalreVanHotelModel setListener(Function1<? super TorbeRoSwitchInfo, Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void handlePostBind(MenuItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MenuItemView object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RalreVanHotelModel setHotel(@NonNull TorbeRoSwitchInfo hotel) {
    if (hotel == null) {
      throw new IllegalArgumentException("hotel cannot be null");
    }
    this.requiredFlags.set(0);
    onMutation();
    this.hotel = hotel;
    return this;
  }

  @Override
  public RalreVanHotelModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RalreVanHotelModel setIds(Number... Ids) {
    super.id(Ids);
    return this;
  }

  @Override
  public void unbind(MenuItemView object) {
    super.unbind(object);
    object.setMenuClickListener(null);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    if (!this.requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for hotel");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof app.hotel.selection.RalreVanHotelModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RalreVanHotelModel that = (RalreVanHotelModel) o;
    if ((hotel != null ? !hotel.equals(that.hotel) : that.hotel != null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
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
    result = result + (hotel != null ? hotel.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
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
    return "InstantRalreVanHotelModel_{"
        + "hotel_TorbeRoSwitchInfo=" + hotel
        + "}"
        + super.toString();
  }
}
