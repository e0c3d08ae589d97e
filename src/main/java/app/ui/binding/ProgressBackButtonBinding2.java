/*
 * Wraps a layout whose root is a ProgressBackButtonFrameLayout and exposes its container, button,
 * text views, full-screen error view and image as final fields. inflate inflates
 * LayoutIds.progressBackButton, optionally attaches it to parent, and then binds the new view;
 * bind can also be called directly on an existing view. bind finds the children in a fixed order,
 * casts the root partway through, and throws naming the first id that is missing. The root is
 * stored both as the private root and as the public backFrame field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;

public final class ProgressBackButtonBinding2 {
  @NonNull private final ProgressBackButtonFrameLayout rootView;

  @NonNull public final ConstraintLayout container;

  @NonNull public final CMButton button;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final CMFullScreenError errorView;

  @NonNull public final AppCompatTextView messageText;

  @NonNull public final ImageView imageView;

  @NonNull public final ProgressBackButtonFrameLayout backFrame;

  @NonNull public final AppCompatTextView footerText;

  private ProgressBackButtonBinding2(
      @NonNull ProgressBackButtonFrameLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull CMButton button,
      @NonNull AppCompatTextView titleText,
      @NonNull CMFullScreenError errorView,
      @NonNull AppCompatTextView messageText,
      @NonNull ImageView imageView,
      @NonNull ProgressBackButtonFrameLayout backFrame,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.container = container;
    this.button = button;
    this.titleText = titleText;
    this.errorView = errorView;
    this.messageText = messageText;
    this.imageView = imageView;
    this.backFrame = backFrame;
    this.footerText = footerText;
  }

  @NonNull
  public ProgressBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBackButtonBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false supplies layout parameters without attaching;
    // attachment is left to the flag below.
    final View root = inflater.inflate(LayoutIds.progressBackButton, parent, false);
    // When attachToParent is true, parent must be non-null because the inflated root is added to
    // it as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return ProgressBackButtonBinding2.bind(root);
  }

  @NonNull
  public static ProgressBackButtonBinding2 bind(@NonNull View rootView) {
    // id always names the latest lookup; if the message view is missing, for example, id is
    // ErrorCodes.progressMessage at the throw, and the image and footer are never looked up.
    int id;
    id = ErrorCodes.progressContainer;
    ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
    if (container != null) {
      id = ErrorCodes.progressButton;
      CMButton buttonView = (CMButton) ViewFinder.findChildViewById(rootView, id);
      if (buttonView != null) {
        id = ErrorCodes.progressTitle;
        AppCompatTextView titleTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
        if (titleTextView != null) {
          id = ErrorCodes.progressError;
          CMFullScreenError errorView = (CMFullScreenError) ViewFinder.findChildViewById(rootView, id);
          if (errorView != null) {
            id = ErrorCodes.progressMessage;
            AppCompatTextView messageTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (messageTextView != null) {
              id = ErrorCodes.progressImage;
              ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
              if (imageView != null) {
                // The root is cast after the image lookup and before the footer lookup, so a root
                // of another type throws ClassCastException even when the footer is missing, and
                // the missing-view message is never reached.
                ProgressBackButtonFrameLayout backFrame = (ProgressBackButtonFrameLayout) rootView;
                id = ErrorCodes.progressFooter;
                AppCompatTextView footerTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
                if (footerTextView != null) {
                  // backFrame fills both the rootView and backFrame parameters, so getRoot and the
                  // public field return the same object.
                  return new ProgressBackButtonBinding2(
                      backFrame,
                      container,
                      buttonView,
                      titleTextView,
                      errorView,
                      messageTextView,
                      imageView,
                      backFrame,
                      footerTextView);
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a null lookup, with id still set to that view's identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
