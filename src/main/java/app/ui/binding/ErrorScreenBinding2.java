/*
 * Binds a full-screen error layout under a CMBackButtonFrameLayout root. It holds a content area,
 * an error component, a button row with primary, refresh and secondary buttons, and title,
 * message, detail and status texts. bind resolves each child in a fixed order, stops at the first
 * absent one and throws with its resource name. The root is exposed twice, through getRoot and as
 * backButtonLayout. inflate never attaches during inflation; it leaves that to attachToParent and
 * then binds the new root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.button.CMRefreshButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import views.ViewFinder;

public final class ErrorScreenBinding2 {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The same instance as the root; bind casts the root once and stores it here.
   */
  @NonNull
  public final CMBackButtonFrameLayout backButtonLayout;

  @NonNull
  public final CMFullScreenError errorView;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final AppCompatTextView detailView;

  @NonNull
  public final CMButton primaryButton;

  @NonNull
  public final CMRefreshButton refreshButton;

  @NonNull
  public final CMButton secondaryButton;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView statusView;

  private ErrorScreenBinding2(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CMBackButtonFrameLayout backButtonLayout,
      @NonNull CMFullScreenError errorView, @NonNull LinearLayout buttonRow,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView messageView,
      @NonNull AppCompatTextView detailView, @NonNull CMButton primaryButton,
      @NonNull CMRefreshButton refreshButton, @NonNull CMButton secondaryButton,
      @NonNull TextView statusView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backButtonLayout = backButtonLayout;
    this.errorView = errorView;
    this.buttonRow = buttonRow;
    this.titleView = titleView;
    this.messageView = messageView;
    this.detailView = detailView;
    this.primaryButton = primaryButton;
    this.refreshButton = refreshButton;
    this.secondaryButton = secondaryButton;
    this.statusView = statusView;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorScreenBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = ErrorCodes.errorContentLayout;
      ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Cast after the content layout is found. A root of another type throws ClassCastException
      // here, not the missing-view exception.
      CMBackButtonFrameLayout backButtonLayout = (CMBackButtonFrameLayout) rootView;

      id = ErrorCodes.errorFullScreenError;
      CMFullScreenError errorView = ViewFinder.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ErrorCodes.errorButtonRow;
      LinearLayout buttonRow = ViewFinder.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = ErrorCodes.errorTitle;
      AppCompatTextView titleView = ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ErrorCodes.errorMessage;
      AppCompatTextView messageView = ViewFinder.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ErrorCodes.errorDetail;
      AppCompatTextView detailView = ViewFinder.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ErrorCodes.errorPrimaryButton;
      CMButton primaryButton = ViewFinder.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ErrorCodes.errorRefreshButton;
      CMRefreshButton refreshButton = ViewFinder.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = ErrorCodes.errorSecondaryButton;
      CMButton secondaryButton = ViewFinder.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ErrorCodes.errorStatus;
      TextView statusView = ViewFinder.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root cast repeats the one above, so it cannot fail at this point.
      return new ErrorScreenBinding2((CMBackButtonFrameLayout) rootView, contentLayout,
          backButtonLayout, errorView, buttonRow, titleView, messageView, detailView, primaryButton,
          refreshButton, secondaryButton, statusView);
    }
    // id holds the last value set before the break, that is, the first view that was null. For
    // example, with both title and detail absent, the message names the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ErrorScreenBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters, so attaching is decided
    // separately below.
    View root = inflater.inflate(LayoutIds.errorScreen, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
