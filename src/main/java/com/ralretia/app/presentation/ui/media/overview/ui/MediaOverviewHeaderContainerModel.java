/*
 * Feeds a MediaOverviewHeaderDisplay and a callback taking a MediaType and a String into a
 * HeaderView created in code, as one Epoxy item. header is required and enforced in addTo, while
 * onSelect is optional. Binding sets the header and then the cover listener, and a rebind from a
 * same-class model touches only what differs. unbind removes the listener again, so a view carries
 * the callback only while bound.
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

import app.media.overview.model.MediaOverviewHeaderDisplay;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Model implementation of a {@link HeaderView}
 */
public class MediaOverviewHeaderContainerModel extends EpoxyModel<HeaderView> implements GeneratedModel<HeaderView>, MediaOverviewHeaderContainerModelBuilder {
  /**
   * Only bit 0 is read; it marks header as set.
   */
  private final BitSet flags = new BitSet(2);

  @NonNull
  private MediaOverviewHeaderDisplay header;

  /**
   * Passed to the view as its cover listener, and null means none.
   */
  private Function2<? super MediaType, ? super String, Unit> onSelect = null;


  @Override
  public MediaOverviewHeaderContainerModel onSelect(
      Function2<? super MediaType, ? super String, Unit> onSelect) {
    // Base-class hook run before the assignment; once the model is in a controller with debug
    // validation, a change here throws.
    onMutation();
    this.onSelect = onSelect;
    return this;
  }

  @Override
  public void bind(HeaderView view) {
    super.bind(view);
    view.bind(header);
    view.setCoverListener(onSelect);
  }

  @Override
  public void bind(HeaderView view, EpoxyModel previousModel) {
    // A missing or different kind of previous model gives nothing to compare with, so every value
    // is bound.
    if (!(previousModel instanceof MediaOverviewHeaderContainerModel)) {
      bind(view);
      return;
    }
    MediaOverviewHeaderContainerModel that = (MediaOverviewHeaderContainerModel) previousModel;
    super.bind(view);
    if (header != null ? !header.equals(that.header) : that.header != null) {
      view.bind(header);
    }
    // Only a switch between set and unset re-sets the listener; a new non-null callback replacing
    // another is not pushed.
    if ((onSelect == null) != (that.onSelect == null)) {
      view.setCoverListener(onSelect);
    }
  }

  @Override
  public HeaderView buildView(ViewGroup parent) {
    HeaderView v = new HeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final HeaderView object, int position) {
    // Throws if hashCode now differs from the value captured when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HeaderView object,
      final int position) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // Views come only from buildView, so asking for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created " +
        "programmatically.");
  }

  @Override
  public MediaOverviewHeaderContainerModel header(@NonNull MediaOverviewHeaderDisplay header) {
    // An explicit guard, since @NonNull is only an annotation and does not stop a null argument at
    // run time.
    if (header == null) {
      throw new IllegalArgumentException("header cannot be null");
    }
    this.flags.set(0);
    onMutation();
    this.header = header;
    return this;
  }

  @Override
  public MediaOverviewHeaderContainerModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MediaOverviewHeaderContainerModel id(Number... numbers) {
    super.id(numbers);
    return this;
  }

  @Override
  public void unbind(HeaderView view) {
    super.unbind(view);
    view.setCoverListener(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added first and the missing-header error follows, so the throw comes from
    // inside the controller's model building.
    addWithDebugValidation(controller);
    if (!flags.get(0)) {
      throw new IllegalStateException("A value is required for header");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MediaOverviewHeaderContainerModel)) return false;
    if (!super.equals(o)) return false;
    MediaOverviewHeaderContainerModel that = (MediaOverviewHeaderContainerModel) o;
        if (header != null ? !header.equals(that.header) : that.header != null) return false;
    if ((onSelect == null) != (that.onSelect == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // With super hash 1, header hash 2 and onSelect set: (1*28629151 + 2)*31 + 1 = 887503744.
    result = result + (header != null ? header.hashCode() : 0);
    result = 31 * result + (onSelect != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MediaOverviewHeaderContainerModel_{"
        + "header_MediaOverviewHeaderDisplay=" + header
        + "}"
        + super.toString();
  }
}
