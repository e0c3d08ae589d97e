/*
 * Epoxy model that shows one ExtrasDisplay in a CardRowView spanning the full row and passes an
 * optional OverviewAction callback to that view. Setting item raises bit 0 of the attribute set,
 * and addTo throws if that bit is clear. onAction may stay null. A full bind sets both values. A
 * rebind against an earlier model of this class sets only the parts that differ, and unbind drops
 * the listener. equals and hashCode compare item by value but compare the callback only by whether
 * it is present.
 */
package app.reservation.epoxy;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.reservation.overview.ExtrasDisplay;
import app.reservation.overview.OverviewAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ReservationDetailsOverviewExtrasViewModel
    extends EpoxyModel<CardRowView> implements GeneratedModel<CardRowView>,
    ReservationDetailsOverviewExtrasModelBuilder {

  /**
   * Bit 0 tracks whether item was given. addTo reads only that bit.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  @NonNull
  private ExtrasDisplay item;

  /**
   * Null until onAction is called. Only its presence, not its identity, takes part in equals and
   * hashCode.
   */
  private Function1<? super OverviewAction, Unit> onAction = null;


  @Override
  public void bind(CardRowView view) {
    super.bind(view);
    view.bind(this.item);
    view.setListener(this.onAction);
  }

  @Override
  public void bind(CardRowView view, EpoxyModel previousModel) {
    // With no same-class predecessor, nothing can be diffed, so everything is bound.
    if (!(previousModel instanceof ReservationDetailsOverviewExtrasViewModel)) {
      bind(view);
      return;
    }
    ReservationDetailsOverviewExtrasViewModel that = (ReservationDetailsOverviewExtrasViewModel) previousModel;
    super.bind(view);
    // Skips the view update when the new item equals the old one, for example after a list rebuild
    // with unchanged data.
    if ((this.item != null && !this.item.equals(that.item)) || (this.item == null && that.item != null))
      view.bind(this.item);
    // The listener is reset only when the callback appears or disappears, in line with equals.
    if ((this.onAction == null) != (that.onAction == null))
      view.setListener(this.onAction);
  }

  @Override
  public CardRowView buildView(ViewGroup parent) {
    CardRowView view = new CardRowView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public ReservationDetailsOverviewExtrasViewModel onAction(Function1<? super OverviewAction, Unit> onAction) {
    // onMutation is called before the assignment so that Epoxy can refuse a change to a model
    // already in a controller.
    onMutation();
    this.onAction = onAction;
    return this;
  }

  @Override
  public void handlePostBind(CardRowView view, int position) {
    // Fails if binding altered the model, by comparing against the state recorded when the model
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eventHandlerContext, CardRowView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ReservationDetailsOverviewExtrasViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ReservationDetailsOverviewExtrasViewModel modelKey(CharSequence strategy) {
    // The key becomes the Epoxy id, so it must differ from the keys of the other models in the
    // same list.
    super.id(strategy);
    return this;
  }

  @Override
  public ReservationDetailsOverviewExtrasViewModel item(@NonNull ExtrasDisplay item) {
    // Null is refused up front, so bit 0 is set only for a real item.
    if (item == null)
      throw new IllegalArgumentException("item cannot be null");
    this.assignedAttributes.set(0);
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public void unbind(CardRowView view) {
    super.unbind(view);
    // Removes the callback so a recycled CardRowView cannot send events to this model's handler.
    view.setListener(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after the model has been added, so a missing item surfaces while the controller
    // builds its models.
    if (!this.assignedAttributes.get(0))
      throw new IllegalStateException("A value is required for item");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (!(o instanceof ReservationDetailsOverviewExtrasViewModel))
      return false;
    if (!super.equals(o))
      return false;
    ReservationDetailsOverviewExtrasViewModel that = (ReservationDetailsOverviewExtrasViewModel) o;
    if ((this.item != null && !this.item.equals(that.item)) || (this.item == null && that.item != null))
      return false;
    if ((this.onAction == null) != (that.onAction == null))
      return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + ((this.item != null) ? this.item.hashCode() : 0);
    // Adds 1 when a callback is present and 0 when it is not, applied to the running result times
    // 31.
    result = 31 * result + ((this.onAction != null) ? 1 : 0);
    return result;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Full width: in a four-span grid the row takes all 4 spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    return "ReservationDetailsOverviewExtrasViewModel_{item_ReservationDetailsOverviewExtrasDisplay=" + this.item + "}" + super
        .toString();
  }
}
