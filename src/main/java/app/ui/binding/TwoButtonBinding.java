/*
 * Binds seven required children under a root view: two CMButtons, two plain divider views and
 * three text views. inflate inflates LayoutIds.twoButton into the given parent and then binds the
 * parent itself, so lookups start at the parent rather than at the inflated content. bind checks
 * the children in order and throws naming the first missing id; otherwise every field is non-null.
 * rootView keeps whichever view bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;

public final class TwoButtonBinding {
  @NonNull private final View rootView;

  @NonNull public final CMButton primaryButton;

  @NonNull public final CMButton secondaryButton;

  @NonNull public final View dividerTop;

  @NonNull public final View dividerBottom;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView bodyText;

  @NonNull public final AppCompatTextView footerText;

  private TwoButtonBinding(
      @NonNull View rootView,
      @NonNull CMButton primaryButton,
      @NonNull CMButton secondaryButton,
      @NonNull View dividerTop,
      @NonNull View dividerBottom,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView bodyText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  @NonNull
  public static TwoButtonBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be present because the inflated views are attached to it and it then becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent; its return value is
    // ignored because bind works from parent.
    inflater.inflate(LayoutIds.twoButton, parent);
    return TwoButtonBinding.bind(parent);
  }

  @NonNull
  public static TwoButtonBinding bind(@NonNull View rootView) {
    // id holds the latest identifier tried; if only the body view is missing, the chain stops
    // there with id set to ErrorCodes.twoButtonBody, and the footer is not looked up.
    int id;
    id = ErrorCodes.twoButtonPrimary;
    CMButton primaryButtonView = (CMButton) ViewFinder.findChildViewById(rootView, id);
    if (primaryButtonView != null) {
      id = ErrorCodes.twoButtonSecondary;
      CMButton secondaryButtonView = (CMButton) ViewFinder.findChildViewById(rootView, id);
      if (secondaryButtonView != null) {
        id = ErrorCodes.twoButtonDividerTop;
        // Both dividers are taken as plain View without a cast, so any view type under these ids
        // is accepted.
        View dividerTopView = ViewFinder.findChildViewById(rootView, id);
        if (dividerTopView != null) {
          id = ErrorCodes.twoButtonDividerBottom;
          View dividerBottomView = ViewFinder.findChildViewById(rootView, id);
          if (dividerBottomView != null) {
            id = ErrorCodes.twoButtonTitle;
            AppCompatTextView titleTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (titleTextView != null) {
              id = ErrorCodes.twoButtonBody;
              AppCompatTextView bodyTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
              if (bodyTextView != null) {
                id = ErrorCodes.twoButtonFooter;
                AppCompatTextView footerTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
                if (footerTextView != null) {
                  // rootView is passed through unchanged, so after inflate it is the parent given
                  // by the caller.
                  return new TwoButtonBinding(
                      rootView,
                      primaryButtonView,
                      secondaryButtonView,
                      dividerTopView,
                      dividerBottomView,
                      titleTextView,
                      bodyTextView,
                      footerTextView);
                }
              }
            }
          }
        }
      }
    }
    // Reached only from a failed lookup; the message names the resource of the id that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
