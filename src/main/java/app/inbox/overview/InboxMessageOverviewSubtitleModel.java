/*
 * Epoxy model that shows one InboxItem.Subtitle in a full-width TitleTextView created in code.
 * setSubtitle is required before addTo. Besides the id, the subtitle is the only state, so equals,
 * hashCode and the partial rebind all compare it with equals.
 */
package app.inbox.overview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import inbox2.InboxItem;

/**
 *
 * Epoxy model holding [InboxItem.Subtitle] and its corresponding [TitleTextView].
 * Height is of [ViewGroup.LayoutParams.WRAP_CONTENT].
 */
public class InboxMessageOverviewSubtitleModel extends EpoxyModel<TitleTextView>
    implements GeneratedModel<TitleTextView>, InboxMessageOverviewSubtitleModelBuilder {
  /**
   * Bit 0 is set by setSubtitle and checked by addTo.
   */
  private final BitSet requiredFields = new BitSet(1);
  @NonNull private InboxItem.Subtitle subtitle;

  @Override
  public void bind(TitleTextView object) {
    super.bind(object);
    object.bind(subtitle);
  }

  /**
   * Rebinds the text only when the subtitle differs from the previous model's; a previous model of
   * another class gets a full bind.
   */
  @Override
  public void bind(TitleTextView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof InboxMessageOverviewSubtitleModel)) {
      bind(object);
      return;
    }

    InboxMessageOverviewSubtitleModel that = (InboxMessageOverviewSubtitleModel) previousModel;
    super.bind(object);
    if ((subtitle != null) ? (!subtitle.equals(that.subtitle)) : (that.subtitle != null)) {
      object.bind(subtitle);
    }
  }

  @Override
  public TitleTextView buildView(ViewGroup parent) {
    TitleTextView view = new TitleTextView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(TitleTextView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TitleTextView object, int position) {
    // Epoxy compares the current hashCode with the one taken when the model was added, so changing
    // the subtitle after addTo fails here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public InboxMessageOverviewSubtitleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InboxMessageOverviewSubtitleModel setIds(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InboxMessageOverviewSubtitleModel setSubtitle(@NonNull InboxItem.Subtitle subtitle) {
    // A null is rejected before the required bit or the field changes.
    if (subtitle == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    requiredFields.set(0);
    // Lets Epoxy report the change if the model was already added to a controller.
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  @Override
  public void unbind(TitleTextView object) {
    super.unbind(object);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    // Checked after adding, so a model without a subtitle fails in addTo with
    // IllegalStateException.
    if (!requiredFields.get(0)) {
      throw new IllegalStateException("A value is required for item");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InboxMessageOverviewSubtitleModel)) return false;
    if (!super.equals(o)) return false;
    InboxMessageOverviewSubtitleModel that = (InboxMessageOverviewSubtitleModel) o;
    if ((subtitle != null) ? (!subtitle.equals(that.subtitle)) : (that.subtitle != null)) {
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
    // Example: superclass hash 1 and subtitle hash 7 give 28629151 + 7 = 28629158.
    int result = super.hashCode() * 28629151;
    result = result + (subtitle != null ? subtitle.hashCode() : 0);
    return result;
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // Returns the total span count, so the subtitle takes a whole grid line.
    return width;
  }

  @Override
  protected int getViewType() {
    // 0 bypasses the default view type, which would come from getDefaultLayout and throw.
    return 0;
  }

  @Override
  public String toString() {
    return "CMInboxMessageOverviewSubtitleModel_{"
        + "item_Subtitle=" + subtitle
        + "}"
        + super.toString();
  }
}
