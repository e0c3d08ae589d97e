/*
 * Epoxy model that shows one InboxItem.Title in a full-width SubtitleTextView created in code. The
 * controller must call setTitle before addTo. The title is then compared with equals in equals,
 * hashCode and the partial rebind, so a row is redrawn only when its title changes.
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
 * Epoxy model holding [InboxItem.Title] and its corresponding [SubtitleTextView].
 * Height is of [ViewGroup.LayoutParams.WRAP_CONTENT].
 */
public class InboxMessageOverviewTitleModel extends EpoxyModel<SubtitleTextView>
    implements GeneratedModel<SubtitleTextView>, InboxMessageOverviewTitleModelBuilder {
  /**
   * Tracks in bit 0 whether setTitle has run.
   */
  private final BitSet requiredFields = new BitSet(1);
  @NonNull private InboxItem.Title title;

  @Override
  public void bind(SubtitleTextView object) {
    super.bind(object);
    object.bind(title);
  }

  @Override
  public void bind(SubtitleTextView object, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed field by field, so the view gets a full
    // bind.
    if (!(previousModel instanceof InboxMessageOverviewTitleModel)) {
      bind(object);
      return;
    }

    InboxMessageOverviewTitleModel that = (InboxMessageOverviewTitleModel) previousModel;
    super.bind(object);
    // Skips the view update when the new title equals the old one.
    if ((title != null) ? (!title.equals(that.title)) : (that.title != null)) {
      object.bind(title);
    }
  }

  @Override
  public SubtitleTextView buildView(ViewGroup parent) {
    SubtitleTextView view = new SubtitleTextView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(SubtitleTextView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SubtitleTextView object, int position) {
    // Epoxy throws here when the hash no longer matches the one recorded in addTo, meaning the
    // title changed after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public InboxMessageOverviewTitleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InboxMessageOverviewTitleModel setIds(Number... ids) {
    // Epoxy folds the numbers into one long id, which keys this row across diffs.
    super.id(ids);
    return this;
  }

  @Override
  public InboxMessageOverviewTitleModel setTitle(@NonNull InboxItem.Title title) {
    // Rejects null before touching state, so requiredFields stays clear and addTo will still fail.
    if (title == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    requiredFields.set(0);
    // onMutation precedes the assignment so Epoxy can flag a change to a model already added.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void unbind(SubtitleTextView object) {
    super.unbind(object);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    if (!requiredFields.get(0)) {
      throw new IllegalStateException("A value is required for item");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InboxMessageOverviewTitleModel)) return false;
    if (!super.equals(o)) return false;
    InboxMessageOverviewTitleModel that = (InboxMessageOverviewTitleModel) o;
    if ((title != null) ? (!title.equals(that.title)) : (that.title != null)) {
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
    // Example: superclass hash 3 and title hash 10 give 3*28629151 + 10 = 85887463.
    int result = super.hashCode() * 28629151;
    result = result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // Full span count, so the title spans a whole grid line.
    return width;
  }

  @Override
  protected int getViewType() {
    // 0 avoids the default view type lookup through getDefaultLayout, which throws.
    return 0;
  }

  @Override
  public String toString() {
    return "CMInboxMessageOverviewTitleModel_{"
        + "item_Title=" + title
        + "}"
        + super.toString();
  }
}
