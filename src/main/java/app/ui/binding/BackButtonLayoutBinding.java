/*
 * Binds a back-button screen layout. bind looks up seven child views under a root that must be a
 * CMBackButtonFrameLayout and keeps them as final fields. inflate creates the layout from
 * LayoutIds.backButtonLayout and then hands its root to bind. If a required view cannot be found,
 * binding stops with a NullPointerException naming that view's resource. The root is stored twice,
 * once as rootView for getRoot and once as backLayout, so both return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class BackButtonLayoutBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same object as the private rootView, because bind passes the one cast root for both
   * constructor arguments.
   */
  @NonNull
  public final CMBackButtonFrameLayout backLayout;

  @NonNull
  public final AppCompatTextView footerText;

  private BackButtonLayoutBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayoutCompat buttonBar,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull AppCompatTextView titleText, @NonNull FrameLayout contentFrame,
      @NonNull CMBackButtonFrameLayout backLayout, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.buttonBar = buttonBar;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.backLayout = backLayout;
    this.footerText = footerText;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. When a null result breaks out of this labeled
    // block, id still holds the view that was missing, and the code after the block can report it.
    missingId: {
      id = ErrorCodes.backButtonContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ErrorCodes.backButtonButtonBar;
      LinearLayoutCompat buttonBar = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = ErrorCodes.backButtonGuidelineStart;
      Guideline guidelineStart = (Guideline) ViewFinder.findChildView(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ErrorCodes.backButtonGuidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewFinder.findChildView(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ErrorCodes.backButtonTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ErrorCodes.backButtonContentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewFinder.findChildView(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root itself is the back layout. This cast runs before the footer lookup, so a root of
      // another type throws ClassCastException even if the footer is also absent.
      CMBackButtonFrameLayout backLayout = (CMBackButtonFrameLayout) rootView;

      id = ErrorCodes.backButtonFooterText;
      AppCompatTextView footerText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new BackButtonLayoutBinding(backLayout, contentLayout, buttonBar, guidelineStart,
          guidelineEnd, titleText, contentFrame, backLayout, footerText);
    }
    // getResourceName gives the full name in package:type/entry form, so the message points at the
    // exact missing view rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BackButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root. attachToRoot false
    // leaves attaching to the check below.
    View root = inflater.inflate(LayoutIds.backButtonLayout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return BackButtonLayoutBinding.bind(root);
  }
}
