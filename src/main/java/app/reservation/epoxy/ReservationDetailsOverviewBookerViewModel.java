/*
 * Epoxy model that shows one BookerDisplay in a ContactCardLayout spanning the full row. Calling
 * item stores the data and marks it as given, and addTo rejects the model if item was never
 * supplied. Binding pushes item into the view. When Epoxy rebinds against an earlier model of the
 * same class, item is pushed again only if it changed. equals and hashCode cover item, so the list
 * diff treats a different item as a change, and the bind hooks fail if the model is altered after
 * it has been added.
 */
package app.reservation.epoxy;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.reservation.overview.BookerDisplay;

public class ReservationDetailsOverviewBookerViewModel
    extends EpoxyModel<ContactCardLayout>
    implements GeneratedModel<ContactCardLayout>, ReservationDetailsOverviewBookerModelBuilder {
  /**
   * Bit 0 records that item was set, because the field has no default; addTo reads this bit.
   */
  private final BitSet assignedAttributes = new BitSet(1);
  @NonNull
  private BookerDisplay item;

  @Override
  public void bind(ContactCardLayout view) {
    super.bind(view);
    view.bind(this.item);
  }

  @Override
  public void bind(ContactCardLayout view, EpoxyModel previousModel) {
    // A previous model of another class says nothing about the view's current state, so a full
    // bind is done.
    if (!(previousModel instanceof ReservationDetailsOverviewBookerViewModel)) {
      bind(view);
      return;
    }
    ReservationDetailsOverviewBookerViewModel that = (ReservationDetailsOverviewBookerViewModel) previousModel;
    super.bind(view);
    // Rebinds only when item differs by equals. For example, an equal BookerDisplay from a rebuilt
    // list leaves the view untouched.
    if ((this.item != null && !this.item.equals(that.item)) || (this.item == null && that.item != null)) {
      view.bind(this.item);
    }
  }

  @Override
  public ContactCardLayout buildView(ViewGroup parent) {
    ContactCardLayout view = new ContactCardLayout(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(ContactCardLayout view, int position) {
    // Throws if the model's state no longer matches what was recorded when it was added, meaning
    // bind itself changed it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eventHandlerContext, ContactCardLayout view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ReservationDetailsOverviewBookerViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReservationDetailsOverviewBookerViewModel modelKey(CharSequence strategy) {
    // Epoxy turns the key into the model's id, so two models with the same key share an id.
    super.id(strategy);
    return this;
  }

  @Override
  public ReservationDetailsOverviewBookerViewModel item(@NonNull BookerDisplay item) {
    // A null is rejected before bit 0 or the field is touched, so a failed call leaves the model
    // unchanged.
    if (item == null)
      throw new IllegalArgumentException("item cannot be null");
    this.assignedAttributes.set(0);
    // Called before the field changes so Epoxy can refuse a change to a model that is already in a
    // controller.
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public void unbind(ContactCardLayout view) {
    super.unbind(view);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model has been handed to the controller, so a missing item fails
    // the build at that point.
    if (!this.assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for item");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (!(o instanceof ReservationDetailsOverviewBookerViewModel))
      return false;
    if (!super.equals(o))
      return false;
    ReservationDetailsOverviewBookerViewModel that = (ReservationDetailsOverviewBookerViewModel) o;
    if ((this.item != null && !this.item.equals(that.item)) || (this.item == null && that.item != null))
      return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    // Views come only from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + ((this.item != null) ? this.item.hashCode() : 0);
    return result;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole count, for example 2 in a two-span grid, so the card always fills its row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    return "ReservationDetailsOverviewBookerViewModel_{item_ReservationDetailsOverviewBookerDisplay=" + this.item + "}" + super
        .toString();
  }
}
