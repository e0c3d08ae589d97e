/*
 * Epoxy model that shows one InboxItem.InboxMessage in a full-width InboxMessageOverviewItemView
 * created in code. A controller sets the message and an optional shared-element callback through
 * the builder setters, then calls addTo, and Epoxy later calls buildView, bind and unbind. The
 * setters let Epoxy flag changes made after the model was added. equals and hashCode cover the
 * message and whether a callback is set, so diffing rebinds a row only when one of those differs.
 */
package app.inbox.overview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Map;

import inbox2.InboxItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 *
 * Epoxy model holding [InboxItem.InboxMessage] and its corresponding [InboxMessageOverviewItemView].
 * Height is of [ViewGroup.LayoutParams.WRAP_CONTENT].
 */
public class InboxMessageOverviewItemModel extends EpoxyModel<InboxMessageOverviewItemView>
    implements GeneratedModel<InboxMessageOverviewItemView>, InboxMessageOverviewItemModelBuilder {
  /**
   * Bit 0 records whether setInboxMessage has been called, and addTo checks it.
   */
  private final BitSet requiredFields = new BitSet(2);
  @NonNull private InboxItem.InboxMessage inboxMessage;
  /**
   * Receives the message and a map of views to strings. Only whether it is null takes part in
   * equals, hashCode and partial rebinds.
   */
  private Function2<? super InboxItem.InboxMessage, ? super Map<View, String>, Unit> sharedElementCallback =
      null;

  @Override
  public void bind(InboxMessageOverviewItemView object) {
    super.bind(object);
    object.bind(inboxMessage);
    object.setListener(sharedElementCallback);
  }

  /**
   * A previous model of another class gets a full bind. Otherwise the message is rebound only when
   * it no longer equals the old one. The listener is re-set only when one model has a callback and
   * the other has none, so swapping one non-null callback for another leaves the view's listener
   * as it was.
   */
  @Override
  public void bind(InboxMessageOverviewItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof InboxMessageOverviewItemModel)) {
      bind(object);
      return;
    }

    InboxMessageOverviewItemModel that = (InboxMessageOverviewItemModel) previousModel;
    super.bind(object);
    if ((inboxMessage != null) ? (!inboxMessage.equals(that.inboxMessage)) : (that.inboxMessage != null)) {
      object.bind(inboxMessage);
    }
    if ((sharedElementCallback == null) != (that.sharedElementCallback == null)) {
      object.setListener(sharedElementCallback);
    }
  }

  /**
   * Width MATCH_PARENT, height WRAP_CONTENT; no layout resource backs this view, which is why
   * getDefaultLayout throws.
   */
  @Override
  public InboxMessageOverviewItemView buildView(ViewGroup parent) {
    InboxMessageOverviewItemView view = new InboxMessageOverviewItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(InboxMessageOverviewItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, InboxMessageOverviewItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public InboxMessageOverviewItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InboxMessageOverviewItemModel setModelId(CharSequence stringId) {
    super.id(stringId);
    return this;
  }

  @Override
  public InboxMessageOverviewItemModel setSharedElementCallback(
      Function2<? super InboxItem.InboxMessage, ? super Map<View, String>, Unit> sharedElementCallback) {
    onMutation();
    this.sharedElementCallback = sharedElementCallback;
    return this;
  }

  @Override
  public InboxMessageOverviewItemModel setInboxMessage(@NonNull InboxItem.InboxMessage inboxMessage) {
    // Rejected before any state changes, so the required bit stays clear.
    if (inboxMessage == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    requiredFields.set(0);
    // Runs before the assignment so Epoxy can report a change to a model already added to a
    // controller.
    onMutation();
    this.inboxMessage = inboxMessage;
    return this;
  }

  @Override
  public void unbind(InboxMessageOverviewItemView object) {
    super.unbind(object);
    // Drops the callback so a recycled view does not keep calling one from a model no longer
    // shown.
    object.setListener(null);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    // Checked after adding, so a missing setInboxMessage call surfaces as IllegalStateException
    // from addTo.
    if (!requiredFields.get(0)) {
      throw new IllegalStateException("A value is required for item");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InboxMessageOverviewItemModel)) return false;
    if (!super.equals(o)) return false;
    InboxMessageOverviewItemModel that = (InboxMessageOverviewItemModel) o;
    if ((inboxMessage != null) ? (!inboxMessage.equals(that.inboxMessage)) : (that.inboxMessage != null)) {
      return false;
    }
    return (sharedElementCallback == null) == (that.sharedElementCallback == null);
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int hashCode() {
    // Example: superclass hash 1, message hash 5 and a callback set give 1*28629151+5 = 28629156,
    // then 31*28629156+1 = 887503837. Larger values wrap on int overflow.
    int result = super.hashCode() * 28629151;
    result = result + (inboxMessage != null ? inboxMessage.hashCode() : 0);
    result = 31 * result + (sharedElementCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // Returns the total span count, so the row fills a whole grid line.
    return width;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    return "CMInboxMessageOverviewItemModel_{"
        + "item_InboxMessage=" + inboxMessage
        + "}"
        + super.toString();
  }
}
