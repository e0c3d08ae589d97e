/*
 * Binds a ConstraintLayout root to twelve required children: text views, plain separator and
 * divider views, an image view and three guidelines. This class has no inflate, so the caller
 * supplies an already inflated view to bind. bind looks up each child in a fixed order and stops
 * at the first one that is missing, throwing with that view's resource name. Only when every
 * lookup succeeds does it cast the root and call the private constructor, so a returned binding
 * has all fields non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.errors.ErrorCodes;
import views.ViewFinder;

public final class ConstraintGuidelineBinding {
  /**
   * Held privately and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final View separator;

  @NonNull public final AppCompatTextView headerText;

  @NonNull public final AppCompatTextView bodyText;

  @NonNull public final AppCompatTextView captionText;

  @NonNull public final View topDivider;

  @NonNull public final View bottomDivider;

  @NonNull public final AppCompatTextView actionText;

  @NonNull public final ImageView iconView;

  @NonNull public final AppCompatTextView labelText;

  @NonNull public final Guideline topGuide;

  @NonNull public final Guideline middleGuide;

  @NonNull public final Guideline bottomGuide;

  private ConstraintGuidelineBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View separator,
      @NonNull AppCompatTextView headerText,
      @NonNull AppCompatTextView bodyText,
      @NonNull AppCompatTextView captionText,
      @NonNull View topDivider,
      @NonNull View bottomDivider,
      @NonNull AppCompatTextView actionText,
      @NonNull ImageView iconView,
      @NonNull AppCompatTextView labelText,
      @NonNull Guideline topGuide,
      @NonNull Guideline middleGuide,
      @NonNull Guideline bottomGuide) {
    this.rootView = rootView;
    this.separator = separator;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.actionText = actionText;
    this.iconView = iconView;
    this.labelText = labelText;
    this.topGuide = topGuide;
    this.middleGuide = middleGuide;
    this.bottomGuide = bottomGuide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintGuidelineBinding bind(@NonNull View rootView) {
    // id tracks the latest lookup; if, say, the icon lookup fails, id is ErrorCodes.guidelineIcon
    // when control falls through to the throw, so the message names that view.
    int id;
    id = ErrorCodes.guidelineSeparator;
    // The separator and both dividers are kept as plain View, so any view type under those ids is
    // accepted; the other lookups cast and throw ClassCastException on a type mismatch.
    View separatorView = ViewFinder.findChildViewById(rootView, id);
    if (separatorView != null) {
      id = ErrorCodes.guidelineHeader;
      AppCompatTextView headerTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (headerTextView != null) {
        id = ErrorCodes.guidelineBody;
        AppCompatTextView bodyTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
        if (bodyTextView != null) {
          id = ErrorCodes.guidelineCaption;
          AppCompatTextView captionTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
          if (captionTextView != null) {
            id = ErrorCodes.guidelineTopDivider;
            View topDividerView = ViewFinder.findChildViewById(rootView, id);
            if (topDividerView != null) {
              id = ErrorCodes.guidelineBottomDivider;
              View bottomDividerView = ViewFinder.findChildViewById(rootView, id);
              if (bottomDividerView != null) {
                id = ErrorCodes.guidelineAction;
                AppCompatTextView actionTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
                if (actionTextView != null) {
                  id = ErrorCodes.guidelineIcon;
                  // The cast accepts any ImageView subclass found under this id.
                  ImageView iconImageView = (ImageView) ViewFinder.findChildViewById(rootView, id);
                  if (iconImageView != null) {
                    id = ErrorCodes.guidelineLabel;
                    AppCompatTextView labelTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
                    if (labelTextView != null) {
                      id = ErrorCodes.guidelineTop;
                      // The three guidelines are checked last, so a layout missing only the bottom
                      // guideline still runs all eleven earlier lookups before it fails.
                      Guideline topGuideGuideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
                      if (topGuideGuideline != null) {
                        id = ErrorCodes.guidelineMiddle;
                        Guideline middleGuideGuideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
                        if (middleGuideGuideline != null) {
                          id = ErrorCodes.guidelineBottom;
                          Guideline bottomGuideGuideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
                          if (bottomGuideGuideline != null) {
                            // The root is cast only here, after every child is found, so a root
                            // that is not a ConstraintLayout fails with ClassCastException only
                            // when the layout is otherwise complete.
                            return new ConstraintGuidelineBinding(
                                (ConstraintLayout) rootView,
                                separatorView,
                                headerTextView,
                                bodyTextView,
                                captionTextView,
                                topDividerView,
                                bottomDividerView,
                                actionTextView,
                                iconImageView,
                                labelTextView,
                                topGuideGuideline,
                                middleGuideGuideline,
                                bottomGuideGuideline);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when any of the twelve lookups returns null; the chain stops at the first missing
    // view, so later missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
