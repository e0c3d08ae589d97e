/*
 * Shows one required message string in a MessageView built in code, as one Epoxy item. message
 * must be set before addTo, and text sets the model id from a character sequence. Binding passes
 * the message to setMessage; a rebind from an earlier model of this class calls it again only when
 * the strings differ. With no callbacks, equals and hashCode depend on the base fields and the
 * message alone.
 */
package com.ralretia.app.presentation.ui.media.overview.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Model implementation of a {@link MessageView}
 */
public class MediaOverviewMessageContainerModel extends EpoxyModel<MessageView> implements GeneratedModel<MessageView>, MediaOverviewMessageContainerModelBuilder {
  /**
   * Bit 0 marks message as set.
   */
  private final BitSet flags = new BitSet(1);

  @NonNull
  private String message;


  @Override
  public void bind(MessageView view) {
    super.bind(view);
    view.setMessage(message);
  }

  @Override
  public void bind(MessageView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof MediaOverviewMessageContainerModel)) {
      // The previous model is of another class, so there is nothing to compare and the view is
      // bound in full.
      bind(view);
      return;
    }
    MediaOverviewMessageContainerModel that = (MediaOverviewMessageContainerModel) previousModel;
    super.bind(view);
    // String equality decides, so rebinding with equal text leaves the view as it is.
    if (message != null ? !message.equals(that.message) : that.message != null) {
      view.setMessage(message);
    }
  }

  @Override
  public MessageView buildView(ViewGroup parent) {
    MessageView v = new MessageView(parent.getContext());
    // Full parent width, with height wrapped to content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final MessageView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MessageView object,
      final int position) {
    // Throws if the model's hash code changed between addTo and this bind.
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
  public MediaOverviewMessageContainerModel message(@NonNull String message) {
    // Rejects null before touching the flag, so a failed call cannot mark message as set.
    if (message == null) {
      throw new IllegalArgumentException("message cannot be null");
    }
    this.flags.set(0);
    onMutation();
    this.message = message;
    return this;
  }

  @Override
  public MediaOverviewMessageContainerModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MediaOverviewMessageContainerModel text(CharSequence text) {
    // The char sequence becomes the model id, not displayed text; message sets what the view
    // shows.
    super.id(text);
    return this;
  }

  @Override
  public void unbind(MessageView view) {
    // There is no listener to clear, so only the base unbind runs.
    super.unbind(view);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after the model is already in the controller.
    if (!flags.get(0)) {
      throw new IllegalStateException("A value is required for message");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MediaOverviewMessageContainerModel)) return false;
    if (!super.equals(o)) return false;
    MediaOverviewMessageContainerModel that = (MediaOverviewMessageContainerModel) o;
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // With super hash 2 and message hash 5: 2*28629151 + 5 = 57258307.
    result = result + (message != null ? message.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MediaOverviewMessageContainerModel_{"
        + "message_String=" + message
        + "}"
        + super.toString();
  }
}
