/*
 * Holds typed references to the seventeen child views of the detail screen layout, plus its root.
 * inflate creates the tree from LayoutIds.detailScreen and passes it to bind. bind resolves the
 * views one at a time in a fixed order and stops at the first one that is missing. The root view
 * is stored twice, as the private rootView and as the public contentFrame. Every reference is
 * final, so the binding never follows a view that is later replaced in the hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMTextButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.presentation.ui.components.button.CMAudioButton;

import app.errors.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class DetailScreenBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final CMAudioButton audioButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final CMFullScreenError errorView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final CMTextButton actionButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * This is the root view itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final CMBackButtonFrameLayout contentFrame;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CMLoadingView loadingView;

  /**
   * Arguments are matched by position. Six of them are AppCompatTextView, two are Guideline, two
   * are LinearLayout and two are CMBackButtonFrameLayout, so swapping any two of the same type
   * compiles without error and binds the wrong view. The order differs from both the field order
   * and the lookup order, so check the call in bind whenever this list changes.
   */
  private DetailScreenBinding(
      @NonNull CMBackButtonFrameLayout rootView,
      @NonNull CMAudioButton audioButton,
      @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView priceText,
      @NonNull LinearLayout infoContainer,
      @NonNull AppCompatTextView footerText,
      @NonNull CMFullScreenError errorView,
      @NonNull LinearLayout header,
      @NonNull ImageView imageView,
      @NonNull Guideline topGuideline,
      @NonNull Guideline bottomGuideline,
      @NonNull CMTextButton actionButton,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView descriptionText,
      @NonNull CMBackButtonFrameLayout contentFrame,
      @NonNull AppCompatTextView titleText,
      @NonNull CMLoadingView loadingView) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.scrollView = scrollView;
    this.priceText = priceText;
    this.infoContainer = infoContainer;
    this.footerText = footerText;
    this.errorView = errorView;
    this.header = header;
    this.imageView = imageView;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.loadingView = loadingView;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The views are checked in this order: header, title, subtitle, info container, description,
    // audio button, action button, error, the two guidelines, image, loading, price and date, then
    // the root cast, then the scroll view and the footer. Only the first missing view is reported.
    // If the subtitle and the footer are both absent, the message names only the subtitle.
    missingId: {
      id = ViewIds.detailHeader;
      LinearLayout header = ViewFinder.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.detailTitle;
      AppCompatTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.detailSubtitle;
      AppCompatTextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detailInfoContainer;
      LinearLayout infoContainer = ViewFinder.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = ViewIds.detailDescription;
      AppCompatTextView descriptionText = ViewFinder.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.detailAudioButton;
      CMAudioButton audioButton = ViewFinder.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = ViewIds.detailActionButton;
      CMTextButton actionButton = ViewFinder.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.detailError;
      CMFullScreenError errorView = ViewFinder.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.detailTopGuideline;
      Guideline topGuideline = ViewFinder.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ViewIds.detailBottomGuideline;
      Guideline bottomGuideline = ViewFinder.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ViewIds.detailImage;
      ImageView imageView = ViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.detailLoading;
      CMLoadingView loadingView = ViewFinder.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.detailPrice;
      AppCompatTextView priceText = ViewFinder.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.detailDate;
      AppCompatTextView dateText = ViewFinder.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The root cast sits between the date and scroll view lookups. A root of the wrong type
      // therefore throws ClassCastException only after the first fourteen lookups have passed, and
      // before the last two are attempted.
      CMBackButtonFrameLayout contentFrame = (CMBackButtonFrameLayout) rootView;

      id = ViewIds.detailScrollView;
      NestedScrollView scrollView = ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.detailFooter;
      AppCompatTextView footerText = ViewFinder.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new DetailScreenBinding((CMBackButtonFrameLayout) rootView, audioButton, scrollView,
          priceText, infoContainer, footerText, errorView, header, imageView, topGuideline,
          bottomGuideline, actionButton, subtitleText, dateText, descriptionText, contentFrame,
          titleText, loadingView);
    }
    // Resources.getResourceName throws its own NotFoundException if id is not a known resource, so
    // the lookup ids must belong to this app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout parameters without
    // attaching. bind then searches the inflated layout's root rather than parent.
    View root = inflater.inflate(LayoutIds.detailScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
