/*
 * Binds a ConstraintLayout part with a title, a message, primary and secondary buttons split by a
 * divider, and three Guideline positions. Guidelines are looked up like any other child, so a
 * layout lacking one fails to bind just as one missing a button would. No inflate is provided
 * here. The layout is inflated elsewhere and its root is handed to bind, which checks the children
 * in declaration order and reports the first absent id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.errors.ErrorCodes;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import views.ViewFinder;

public final class GuidelineButtonsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final CMButton primaryButton;

  /**
   * Typed as a plain View, so any view class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CMButton secondaryButton;

  /**
   * Guidelines only position their siblings inside the ConstraintLayout and draw nothing, yet bind
   * requires them like visible views.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final Guideline bottomGuideline;

  private GuidelineButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleView, @NonNull CMButton primaryButton, @NonNull View divider,
      @NonNull CMButton secondaryButton, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull AppCompatTextView messageView,
      @NonNull Guideline bottomGuideline) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.primaryButton = primaryButton;
    this.divider = divider;
    this.secondaryButton = secondaryButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.messageView = messageView;
    this.bottomGuideline = bottomGuideline;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = ErrorCodes.guidelineTitle;
      AppCompatTextView titleView = ViewFinder.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ErrorCodes.guidelinePrimaryButton;
      CMButton primaryButton = ViewFinder.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ErrorCodes.guidelineDivider;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ErrorCodes.guidelineSecondaryButton;
      CMButton secondaryButton = ViewFinder.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ErrorCodes.guidelineStart;
      Guideline startGuideline = ViewFinder.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ErrorCodes.guidelineEnd;
      Guideline endGuideline = ViewFinder.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ErrorCodes.guidelineMessage;
      AppCompatTextView messageView = ViewFinder.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ErrorCodes.guidelineBottom;
      Guideline bottomGuideline = ViewFinder.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast happens only after all eight children are
      // found, so a wrong root type surfaces as ClassCastException, not as the missing-view
      // exception.
      return new GuidelineButtonsBinding((ConstraintLayout) rootView, titleView, primaryButton, divider, secondaryButton, startGuideline, endGuideline, messageView, bottomGuideline);
    }
    // For example, a layout with every child except the bottom guideline reports that guideline's
    // resource name, since its id was the last one set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
