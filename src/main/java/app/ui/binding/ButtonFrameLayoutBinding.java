/*
 * Wraps a layout whose root is a CMBackButtonFrameLayout and exposes its button, text views,
 * divider, container and two guidelines as final fields. Callers either use inflate, which
 * inflates LayoutIds.buttonFrameLayout and then hands the new view to bind, or call bind on a view
 * they already hold. bind resolves every child in a fixed order and calls the private constructor
 * only when all of them are found; otherwise it throws. A returned instance therefore has every
 * field set, and the root view fills both the private root and the public backButtonFrame field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;

public final class ButtonFrameLayoutBinding {
  @NonNull private final CMBackButtonFrameLayout rootView;

  @NonNull public final CMButton button;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final View divider;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatTextView priceText;

  @NonNull public final AppCompatTextView dateText;

  @NonNull public final AppCompatTextView noteText;

  @NonNull public final CMBackButtonFrameLayout backButtonFrame;

  @NonNull public final ConstraintLayout container;

  @NonNull public final AppCompatTextView footerText;

  @NonNull public final Guideline startGuide;

  @NonNull public final Guideline endGuide;

  private ButtonFrameLayoutBinding(
      @NonNull CMBackButtonFrameLayout rootView,
      @NonNull CMButton button,
      @NonNull AppCompatTextView titleText,
      @NonNull View divider,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView noteText,
      @NonNull CMBackButtonFrameLayout backButtonFrame,
      @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView footerText,
      @NonNull Guideline startGuide,
      @NonNull Guideline endGuide) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.noteText = noteText;
    this.backButtonFrame = backButtonFrame;
    this.container = container;
    this.footerText = footerText;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFrameLayoutBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent for layout
    // parameters, while the flag below decides whether to attach.
    final View root = inflater.inflate(LayoutIds.buttonFrameLayout, parent, false);
    // When attachToParent is true the inflated root becomes the last child of parent, so parent
    // must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root, not on parent, so lookups start at the new layout whether
    // or not it was attached.
    return ButtonFrameLayoutBinding.bind(root);
  }

  @NonNull
  public static ButtonFrameLayoutBinding bind(@NonNull View rootView) {
    // id always holds the identifier of the latest lookup, so when the chain stops early the error
    // names the view that was missing; for example, if the title lookup returns null, id is
    // ErrorCodes.buttonFrameTitle when control reaches the throw.
    int id;
    id = ErrorCodes.buttonFrameButton;
    // Each lookup result is cast to the field's type, so a view of another type under that id
    // throws ClassCastException instead of reaching the missing-view message.
    CMButton buttonView = (CMButton) ViewFinder.findChildViewById(rootView, id);
    if (buttonView != null) {
      id = ErrorCodes.buttonFrameTitle;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleTextView != null) {
        id = ErrorCodes.buttonFrameDivider;
        View dividerView = ViewFinder.findChildViewById(rootView, id);
        if (dividerView != null) {
          id = ErrorCodes.buttonFrameSubtitle;
          AppCompatTextView subtitleTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
          if (subtitleTextView != null) {
            id = ErrorCodes.buttonFramePrice;
            AppCompatTextView priceTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (priceTextView != null) {
              id = ErrorCodes.buttonFrameDate;
              AppCompatTextView dateTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
              if (dateTextView != null) {
                id = ErrorCodes.buttonFrameNote;
                AppCompatTextView noteTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
                if (noteTextView != null) {
                  // The back-button frame is the root itself, taken by a cast rather than a
                  // lookup; a root of another type throws ClassCastException here, before the
                  // remaining four lookups run.
                  CMBackButtonFrameLayout backButtonFrame = (CMBackButtonFrameLayout) rootView;
                  id = ErrorCodes.buttonFrameContainer;
                  ConstraintLayout flowContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
                  if (flowContainer != null) {
                    id = ErrorCodes.buttonFrameFooter;
                    AppCompatTextView footerTextView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
                    if (footerTextView != null) {
                      id = ErrorCodes.buttonFrameStartGuide;
                      Guideline contentStartGuide = (Guideline) ViewFinder.findChildViewById(rootView, id);
                      if (contentStartGuide != null) {
                        id = ErrorCodes.buttonFrameEndGuide;
                        Guideline contentEndGuide = (Guideline) ViewFinder.findChildViewById(rootView, id);
                        if (contentEndGuide != null) {
                          // backButtonFrame is passed for both rootView and backButtonFrame, so
                          // getRoot and the public field return the same view.
                          return new ButtonFrameLayoutBinding(
                              backButtonFrame,
                              buttonView,
                              titleTextView,
                              dividerView,
                              subtitleTextView,
                              priceTextView,
                              dateTextView,
                              noteTextView,
                              backButtonFrame,
                              flowContainer,
                              footerTextView,
                              contentStartGuide,
                              contentEndGuide);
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
    // Reached only when a lookup returned null; getResourceName turns the integer id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of inflate or bind are not
    // forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
