/*
 * Puts one MediaContent item and an optional click callback taking a String onto a CoverItemView
 * that it builds in code, as one Epoxy item. content is required and enforced in addTo; onClick is
 * handed to the view's setListener on bind and removed on unbind. A rebind from a same-class model
 * calls view.bind only for changed content and re-sets the listener only when it switches between
 * set and unset.
 */
package com.ralretia.app.presentation.ui.media.overview.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.media.overview.model.MediaContent;

/**
 * Model implementation of a {@link CoverItemView}
 */
public class MediaOverviewRowContentContainerModel extends EpoxyModel<CoverItemView> implements GeneratedModel<CoverItemView>, MediaOverviewRowContentContainerModelBuilder {
  /**
   * Bit 0 is set by content and checked by addTo.
   */
  private final BitSet flags = new BitSet(2);

  @NonNull
  private MediaContent content;

  /**
   * Null means no click listener on the view.
   */
  private Function1<? super String, Unit> onClick = null;


  @Override
  public MediaOverviewRowContentContainerModel onClick(
      Function1<? super String, Unit> onClick) {
    // Must come before the write, because the base class may throw here if the model is already in
    // a controller under debug validation.
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public void bind(CoverItemView view) {
    super.bind(view);
    view.bind(content);
    view.setListener(onClick);
  }

  @Override
  public void bind(CoverItemView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof MediaOverviewRowContentContainerModel)) {
      // Full bind when there is no same-class previous model to compare against.
      bind(view);
      return;
    }
    MediaOverviewRowContentContainerModel that = (MediaOverviewRowContentContainerModel) previousModel;
    super.bind(view);
    if (content != null ? !content.equals(that.content) : that.content != null) {
      view.bind(content);
    }
    // A different non-null callback counts as unchanged here, as it does in equals.
    if ((onClick == null) != (that.onClick == null)) {
      view.setListener(onClick);
    }
  }

  @Override
  public CoverItemView buildView(ViewGroup parent) {
    CoverItemView v = new CoverItemView(parent.getContext());
    // Unlike the other overview models here, width wraps the content and height fills the parent.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePostBind(final CoverItemView object, int position) {
    // Detects edits made while binding by comparing hashCode with the value saved at addTo.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CoverItemView object,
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
    throw new UnsupportedOperationException("Layout resources are unsupported for views created " +
        "programmatically.");
  }

  @Override
  public MediaOverviewRowContentContainerModel content(@NonNull MediaContent content) {
    // A null argument throws before the flag or content changes.
    if (content == null) {
      throw new IllegalArgumentException("content cannot be null");
    }
    this.flags.set(0);
    onMutation();
    this.content = content;
    return this;
  }

  @Override
  public MediaOverviewRowContentContainerModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MediaOverviewRowContentContainerModel id(Number... numbers) {
    super.id(numbers);
    return this;
  }

  @Override
  public void unbind(CoverItemView view) {
    super.unbind(view);
    // Removing the listener keeps a recycled view from invoking this model's callback.
    view.setListener(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Fails after the model is already added to the controller.
    if (!flags.get(0)) {
      throw new IllegalStateException("A value is required for content");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MediaOverviewRowContentContainerModel)) return false;
    if (!super.equals(o)) return false;
    MediaOverviewRowContentContainerModel that = (MediaOverviewRowContentContainerModel) o;
        if (content != null ? !content.equals(that.content) : that.content != null) return false;
    if ((onClick == null) != (that.onClick == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    result = result + (content != null ? content.hashCode() : 0);
    // With super hash 3, content hash 10 and onClick set, (3*28629151 + 10)*31 + 1 overflows int
    // and wraps to -1632455942.
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MediaOverviewRowContentContainerModel_{"
        + "content_MediaOverviewRowContentDisplay=" + content
        + "}"
        + super.toString();
  }
}
