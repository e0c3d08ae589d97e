/*
 * Binds a layout whose root is a CMBackButtonFrameLayout and whose children include a constraint
 * layout, an error view, two guidelines, title, subtitle and caption texts, a divider, a loading
 * view, an animation view and a recycler view. Instances come from inflate, which creates the root
 * and optionally attaches it before binding, or from bind on an existing tree. bind looks up the
 * eleven child views in order, casts the root, and returns an instance only when every step
 * succeeds; otherwise it throws. The root is stored twice, as the private rootView and as the
 * public contentRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import app.errors.LayoutIds;
import resources.ViewIds;

public final class FullScreenErrorListBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CMFullScreenError errorView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as plain View, so a view of any type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final CMLoadingView loadingView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CMBackButtonFrameLayout contentRoot;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private FullScreenErrorListBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull CMFullScreenError errorView,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull AppCompatTextView titleText, @NonNull View divider,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView captionText,
      @NonNull CMLoadingView loadingView, @NonNull LottieAnimationView animationView,
      @NonNull CMBackButtonFrameLayout contentRoot, @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.layout = layout;
    this.errorView = errorView;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.loadingView = loadingView;
    this.animationView = animationView;
    this.contentRoot = contentRoot;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Twelve checks run, eleven ID lookups and one cast of the root, and the first to fail decides
   * which exception the caller sees.
   */
  @NonNull
  public static FullScreenErrorListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = ViewIds.fullScreenErrorLayout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.errorView;
      CMFullScreenError errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ViewIds.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ViewIds.fullScreenTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.fullScreenSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.fullScreenCaptionText;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.fullScreenLoadingView;
      CMLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The cast runs before the recycler view lookup, so a root of the wrong type is reported as
      // a ClassCastException even if the recycler view is also absent.
      CMBackButtonFrameLayout contentRoot = (CMBackButtonFrameLayout) rootView;

      id = ViewIds.fullScreenRecyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // contentRoot is passed as both the first and the twelfth argument, which makes getRoot and
      // the contentRoot field return the same view.
      return new FullScreenErrorListBinding(contentRoot, layout, errorView, guidelineStart, guidelineEnd, titleText, divider, subtitleText, captionText, loadingView, animationView, contentRoot, recyclerView);
    }
    // id still holds the last ID tried, which is the one not found, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FullScreenErrorListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's own root rather than parent, and
    // parent, if given, only supplies layout params; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.fullScreenErrorList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
