/*
 * Binds the camera scanning screen under a ProgressBackButtonFrameLayout root. The screen has a
 * preview surface, a scanning overlay, title, subtitle, hint and footer texts, an action button
 * and a navigation arrow. bind fetches each required child in a set order and throws an exception
 * naming the first one that is absent. The root is cast and reused as backButton. inflate creates
 * the layout without attaching it, adds it to the parent only on request, and binds the new root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.ui.components.button.CMImageFAB;
import com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton;
import com.ralretia.app.presentation.components.camera.CameraScanningOverlay;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;
import views.ViewFinder;

public final class CameraScanBinding {
  @NonNull
  private final ProgressBackButtonFrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final CMImageFAB actionFab;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final CameraScanningOverlay scanningOverlay;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ProgressBackButtonFrameLayout backButton;

  @NonNull
  public final NavigationArrowButton arrowButton;

  @NonNull
  public final AppCompatTextView hintView;

  @NonNull
  public final AppCompatTextView footerView;

  private CameraScanBinding(@NonNull ProgressBackButtonFrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleView,
      @NonNull CMImageFAB actionFab, @NonNull AppCompatTextView subtitleView,
      @NonNull CameraScanningOverlay scanningOverlay, @NonNull PreviewView cameraPreview,
      @NonNull ProgressBackButtonFrameLayout backButton, @NonNull NavigationArrowButton arrowButton,
      @NonNull AppCompatTextView hintView, @NonNull AppCompatTextView footerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.actionFab = actionFab;
    this.subtitleView = subtitleView;
    this.scanningOverlay = scanningOverlay;
    this.cameraPreview = cameraPreview;
    this.backButton = backButton;
    this.arrowButton = arrowButton;
    this.hintView = hintView;
    this.footerView = footerView;
  }

  @NonNull
  public ProgressBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = ErrorCodes.cameraScanContent;
      ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ErrorCodes.cameraScanTitle;
      AppCompatTextView titleView = ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ErrorCodes.cameraScanActionFab;
      CMImageFAB actionFab = ViewFinder.findChildViewById(rootView, id);
      if (actionFab == null) {
        break missingId;
      }

      id = ErrorCodes.cameraScanSubtitle;
      AppCompatTextView subtitleView = ViewFinder.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ErrorCodes.cameraScanOverlay;
      CameraScanningOverlay scanningOverlay = ViewFinder.findChildViewById(rootView, id);
      if (scanningOverlay == null) {
        break missingId;
      }

      id = ErrorCodes.cameraScanPreview;
      PreviewView cameraPreview = ViewFinder.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // The root doubles as backButton. This cast runs only after the first six views are found,
      // so a root of another type fails with ClassCastException only when those six are present.
      ProgressBackButtonFrameLayout backButton = (ProgressBackButtonFrameLayout) rootView;

      id = ErrorCodes.cameraScanArrowButton;
      NavigationArrowButton arrowButton = ViewFinder.findChildViewById(rootView, id);
      if (arrowButton == null) {
        break missingId;
      }

      id = ErrorCodes.cameraScanHint;
      AppCompatTextView hintView = ViewFinder.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = ErrorCodes.cameraScanFooter;
      AppCompatTextView footerView = ViewFinder.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new CameraScanBinding((ProgressBackButtonFrameLayout) rootView, contentLayout, titleView, actionFab, subtitleView, scanningOverlay, cameraPreview, backButton, arrowButton, hintView, footerView);
    }
    // For example, if both the overlay and the hint are missing, id was last set to the overlay's
    // id, so the overlay is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CameraScanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for layout parameters without adding
    // the view. Whether it is added is left to attachToParent.
    View root = inflater.inflate(LayoutIds.cameraScan, parent, false);
    if (attachToParent) {
      // This path calls parent directly, so parent must be non-null whenever attachToParent is
      // true. The new root becomes the parent's last child.
      parent.addView(root);
    }
    // Binds the inflated root, not parent, so the lookups start from the new layout.
    return bind(root);
  }
}
