/*
 * Exposes the views of a full-screen error layout whose root is a CMBackButtonFrameLayout: a
 * scrollable content area, title, footer, image, submit button, loading view, error component and
 * two guidelines. inflate creates the tree from LayoutIds.fullScreenError, optionally adds it to
 * parent, and passes the root to bind. bind resolves ten children by id in a set order and casts
 * the root once. It then either builds the binding or throws a NullPointerException naming the
 * first absent id. The root is stored twice: as the private rootView returned by getRoot and as
 * the public backFrame field.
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
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;

import app.errors.LayoutIds;
import resources.ViewIds;
import views.ViewFinder;

public final class FullScreenErrorBinding2 {
   @NonNull
   private final CMBackButtonFrameLayout rootView;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final CMButton submitButton;

   @NonNull
   public final AppCompatTextView titleText;

   @NonNull
   public final CMFullScreenError errorView;

   @NonNull
   public final Guideline startGuideline;

   @NonNull
   public final Guideline endGuideline;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final CMLoadingView loadingView;

   @NonNull
   public final CMBackButtonFrameLayout backFrame;

   @NonNull
   public final NestedScrollView scrollView;

   @NonNull
   public final AppCompatTextView footerText;

   private FullScreenErrorBinding2(@NonNull CMBackButtonFrameLayout rootView,
         @NonNull LinearLayout contentLayout, @NonNull CMButton submitButton,
         @NonNull AppCompatTextView titleText, @NonNull CMFullScreenError errorView,
         @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
         @NonNull ImageView imageView, @NonNull CMLoadingView loadingView,
         @NonNull CMBackButtonFrameLayout backFrame, @NonNull NestedScrollView scrollView,
         @NonNull AppCompatTextView footerText) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.submitButton = submitButton;
      this.titleText = titleText;
      this.errorView = errorView;
      this.startGuideline = startGuideline;
      this.endGuideline = endGuideline;
      this.imageView = imageView;
      this.loadingView = loadingView;
      this.backFrame = backFrame;
      this.scrollView = scrollView;
      this.footerText = footerText;
   }

   @NonNull
   public CMBackButtonFrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FullScreenErrorBinding2 inflate(@NonNull LayoutInflater inflater,
         ViewGroup parent, boolean attachToParent) {
      // With attachToRoot false, the parent only contributes layout parameters. The view is added
      // below only if attachToParent is true, which then requires a non-null parent.
      View root = inflater.inflate(LayoutIds.fullScreenError, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   /**
    * The first null ends the lookups, so the error message names the earliest missing view in this
    * sequence even when several are absent. The views after it are not checked.
    */
   @NonNull
   public static FullScreenErrorBinding2 bind(@NonNull View rootView) {
      // Every lookup stores its id first so a missing view can be reported by name.
      int id;
      missingId: {
        id = ViewIds.fullScreenErrorContent;
        // Each cast happens on the lookup result before the null check. Casting null is allowed in
        // Java, so an absent view reaches the break, while a present view of the wrong class
        // throws ClassCastException here.
        LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = ViewIds.fullScreenErrorSubmitButton;
        CMButton submitButton = (CMButton) ViewFinder.findChildView(rootView, id);
        if (submitButton == null) {
          break missingId;
        }

        id = ViewIds.fullScreenErrorTitle;
        AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = ViewIds.fullScreenErrorView;
        CMFullScreenError errorView = (CMFullScreenError) ViewFinder.findChildView(rootView, id);
        if (errorView == null) {
          break missingId;
        }

        id = ViewIds.fullScreenErrorStartGuideline;
        Guideline startGuideline = (Guideline) ViewFinder.findChildView(rootView, id);
        if (startGuideline == null) {
          break missingId;
        }

        id = ViewIds.fullScreenErrorEndGuideline;
        Guideline endGuideline = (Guideline) ViewFinder.findChildView(rootView, id);
        if (endGuideline == null) {
          break missingId;
        }

        id = ViewIds.fullScreenErrorImage;
        ImageView imageView = (ImageView) ViewFinder.findChildView(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = ViewIds.fullScreenErrorLoading;
        CMLoadingView loadingView = (CMLoadingView) ViewFinder.findChildView(rootView, id);
        if (loadingView == null) {
          break missingId;
        }

        // The root is cast only after eight lookups have passed, so a root of the wrong type fails
        // only once those children exist. A missing earlier child is reported first.
        CMBackButtonFrameLayout backFrame = (CMBackButtonFrameLayout) rootView;

        id = ViewIds.fullScreenErrorScroll;
        NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildView(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = ViewIds.fullScreenErrorFooter;
        AppCompatTextView footerText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
        if (footerText == null) {
          break missingId;
        }

        // The arguments must follow the constructor's parameter order, which differs from the
        // lookup order above. Swapping two views of the same type, such as titleText and
        // footerText, would compile and bind them to the wrong fields.
        return new FullScreenErrorBinding2(backFrame, contentLayout, submitButton, titleText, errorView, startGuideline, endGuideline, imageView, loadingView, backFrame, scrollView, footerText);
      }
      // For example, if the loading view is absent, id was last set to fullScreenErrorLoading
      // before the break, so that name is reported. getResourceName itself throws
      // Resources.NotFoundException for an id unknown to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
