/*
 * Wraps a MediaOverviewRowDisplay and two optional callbacks for a MediaRowView created in code,
 * as one Epoxy item. onRowSelected becomes the view's type listener, taking a MediaType, and
 * onRowAction its cover listener, taking a MediaType and a String. row is required and checked in
 * addTo. bind sets the row before both listeners; a rebind from a same-class model updates each
 * piece only when it differs, and unbind clears both listeners.
 */
package com.ralretia.app.presentation.ui.media.overview.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralretia.app.domain.media.model.keep.MediaType;

import java.util.BitSet;

import app.media.overview.model.MediaOverviewRowDisplay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Model implementation of a {@link MediaRowView}
 */
public class MediaOverviewRowContainerModel extends EpoxyModel<MediaRowView> implements GeneratedModel<MediaRowView>, MediaOverviewRowContainerModelBuilder {
  /**
   * Bit 0 marks row as set and is the only bit read.
   */
  private final BitSet flags = new BitSet(3);

  @NonNull
  private MediaOverviewRowDisplay row;

  private Function1<? super MediaType, Unit> onRowSelected = null;

  private Function2<? super MediaType, ? super String, Unit> onRowAction = null;


  @Override
  public MediaOverviewRowContainerModel onRowSelected(
      Function1<? super MediaType, Unit> onRowSelected) {
    // Each setter calls onMutation before writing, letting the base class reject edits once the
    // model is added and debug validation is on.
    onMutation();
    this.onRowSelected = onRowSelected;
    return this;
  }

  @Override
  public MediaOverviewRowContainerModel onRowAction(
      Function2<? super MediaType, ? super String, Unit> onRowAction) {
    onMutation();
    this.onRowAction = onRowAction;
    return this;
  }

  @Override
  public void bind(MediaRowView view) {
    super.bind(view);
    view.bind(row);
    view.setTypeListener(onRowSelected);
    view.setCoverListener(onRowAction);
  }

  @Override
  public void bind(MediaRowView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof MediaOverviewRowContainerModel)) {
      bind(view);
      return;
    }
    MediaOverviewRowContainerModel that = (MediaOverviewRowContainerModel) previousModel;
    super.bind(view);
    // The row is rebound only when equals reports a change, in a null-safe form for both sides.
    if (row != null ? !row.equals(that.row) : that.row != null) {
      view.bind(row);
    }
    // Each listener is checked on its own and only for set versus unset, so one going from null to
    // a callback does not rebind the other.
    if ((onRowSelected == null) != (that.onRowSelected == null)) {
      view.setTypeListener(onRowSelected);
    }
    if ((onRowAction == null) != (that.onRowAction == null)) {
      view.setCoverListener(onRowAction);
    }
  }

  @Override
  public MediaRowView buildView(ViewGroup parent) {
    MediaRowView v = new MediaRowView(parent.getContext());
    // Fills the parent's width, with height following content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final MediaRowView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MediaRowView object,
      final int position) {
    // Throws when hashCode differs from its value at addTo, which means the model was edited after
    // being added.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The full span count, so the row takes a whole grid line.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created " +
        "programmatically.");
  }

  @Override
  public MediaOverviewRowContainerModel row(@NonNull MediaOverviewRowDisplay row) {
    if (row == null) {
      // Null is rejected explicitly, because the annotation alone does not prevent it.
      throw new IllegalArgumentException("row cannot be null");
    }
    this.flags.set(0);
    onMutation();
    this.row = row;
    return this;
  }

  @Override
  public MediaOverviewRowContainerModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MediaOverviewRowContainerModel id(Number... numbers) {
    super.id(numbers);
    return this;
  }

  @Override
  public void unbind(MediaRowView view) {
    super.unbind(view);
    view.setTypeListener(null);
    // Both listeners are cleared so a recycled view holds no callback from this model.
    view.setCoverListener(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked only after super.addTo and the debug bookkeeping, so the model is already in the
    // controller when this throws.
    if (!flags.get(0)) {
      throw new IllegalStateException("A value is required for row");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MediaOverviewRowContainerModel)) return false;
    if (!super.equals(o)) return false;
    MediaOverviewRowContainerModel that = (MediaOverviewRowContainerModel) o;
        if (row != null ? !row.equals(that.row) : that.row != null) return false;
    if ((onRowSelected == null) != (that.onRowSelected == null)) return false;
    if ((onRowAction == null) != (that.onRowAction == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    result = result + (row != null ? row.hashCode() : 0);
    result = 31 * result + (onRowSelected != null ? 1 : 0);
    // With super hash 0, row hash 7 and both callbacks set: (7*31 + 1)*31 + 1 = 6759; larger
    // values wrap on int overflow.
    result = 31 * result + (onRowAction != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MediaOverviewRowContainerModel_{"
        + "row_MediaOverviewRowDisplay=" + row
        + "}"
        + super.toString();
  }
}
