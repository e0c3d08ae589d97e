/*
 * Binds eleven views of a screen built around a scrolling list: a container, two guidelines, five
 * texts, an animated image, a list view and an action button. Like the other merge-style bindings,
 * inflate adds the layout's views straight into the given parent, and bind searches that parent.
 * Lookups run in field order and stop at the first absent view, whose ID then appears in the
 * thrown message. No partly filled binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.imageview.CMAnimationImageView;

import resources.LayoutIds;
import resources.NavigationIds;

@SuppressWarnings("unused")
public final class GuidedRecyclerBinding {
  @NonNull
  private final View rootView;

  /**
   * The container is itself found by ID under the root, so it is a descendant of the view handed
   * to bind rather than that view itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CMAnimationImageView imageView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final CMButton actionButton;

  /**
   * Every argument is a view bind has already found. The constructor only stores them and is
   * private, so bind is the only way to get an instance.
   */
  private GuidedRecyclerBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull AppCompatTextView titleText, @NonNull CMAnimationImageView imageView,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView badgeText,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull CMButton actionButton) {
    this.rootView = rootView;
    this.container = container;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.badgeText = badgeText;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
  }

  @NonNull
  public static GuidedRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = NavigationIds.guidedContainerId;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = NavigationIds.guidedStartGuidelineId;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = NavigationIds.guidedEndGuidelineId;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // For example, if the container and both guidelines are found but the title is not, id is
      // left at the title's ID and the exception message names that resource.
      id = NavigationIds.guidedTitleId;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavigationIds.guidedImageId;
      CMAnimationImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = NavigationIds.guidedSubtitleId;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = NavigationIds.guidedCaptionId;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = NavigationIds.guidedFooterId;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = NavigationIds.guidedBadgeId;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = NavigationIds.guidedRecyclerId;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = NavigationIds.guidedActionButtonId;
      // The button is checked last, so a layout missing both the list and the button reports only
      // the list's ID.
      CMButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new GuidedRecyclerBinding(rootView, container, startGuideline, endGuideline,
          titleText, imageView, subtitleText, captionText, footerText, badgeText, recyclerView,
          actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuidedRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value of inflate is ignored because, with a parent given, it is that parent,
    // which is what bind needs.
    inflater.inflate(LayoutIds.guidedRecyclerLayout, parent);
    return bind(parent);
  }
}
