/*
 * Exposes the views of a step layout: a Lottie animation, a title, two CMButtons, two dividers,
 * two guidelines and a LinearLayoutCompat container. inflate adds the LayoutIds.lottieStep views
 * straight into a caller-supplied parent and then binds against that parent, so the binding does
 * not own a separate root view. bind looks up nine children in a fixed order. It either returns
 * the binding or throws a NullPointerException naming the first id it could not resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;

import app.errors.LayoutIds;
import resources.ViewIds;
import views.ViewFinder;

public final class LottieStepBinding {
   /**
    * Holds the view bind was given; through inflate this is the caller's parent, not a view
    * created here.
    */
   @NonNull
   private final View rootView;

   @NonNull
   public final CMButton primaryButton;

   @NonNull
   public final CMButton secondaryButton;

   @NonNull
   public final LinearLayoutCompat container;

   @NonNull
   public final Guideline startGuideline;

   @NonNull
   public final Guideline endGuideline;

   @NonNull
   public final LottieAnimationView animationView;

   @NonNull
   public final View firstDivider;

   @NonNull
   public final View secondDivider;

   @NonNull
   public final AppCompatTextView titleText;

   private LottieStepBinding(@NonNull View rootView, @NonNull CMButton primaryButton,
         @NonNull CMButton secondaryButton, @NonNull LinearLayoutCompat container,
         @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
         @NonNull LottieAnimationView animationView, @NonNull View firstDivider,
         @NonNull View secondDivider, @NonNull AppCompatTextView titleText) {
      this.rootView = rootView;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.container = container;
      this.startGuideline = startGuideline;
      this.endGuideline = endGuideline;
      this.animationView = animationView;
      this.firstDivider = firstDivider;
      this.secondDivider = secondDivider;
      this.titleText = titleText;
   }

   @NonNull
   public static LottieStepBinding inflate(@NonNull LayoutInflater inflater,
         @NonNull ViewGroup parent) {
      // This is checked at run time because @NonNull is not enforced. A null parent fails here
      // with the argument's name instead of failing deeper in inflation.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      // The two-argument inflate attaches to parent, so bind searches parent, not the inflate
      // result.
      inflater.inflate(LayoutIds.lottieStep, parent);
      return bind(parent);
   }

   @NonNull
   public static LottieStepBinding bind(@NonNull View rootView) {
      // Every lookup stores its id first so a missing view can be reported by name.
      int id;
      missingId: {
        id = ViewIds.lottieStepPrimaryButton;
        // Both buttons share the CMButton type, so only their distinct ids keep primary and
        // secondary apart; the cast cannot catch a swapped id.
        CMButton primaryButton = (CMButton) ViewFinder.findChildView(rootView, id);
        if (primaryButton == null) {
          break missingId;
        }

        id = ViewIds.lottieStepSecondaryButton;
        CMButton secondaryButton = (CMButton) ViewFinder.findChildView(rootView, id);
        if (secondaryButton == null) {
          break missingId;
        }

        id = ViewIds.lottieStepContainer;
        LinearLayoutCompat container = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
        if (container == null) {
          break missingId;
        }

        id = ViewIds.lottieStepStartGuideline;
        Guideline startGuideline = (Guideline) ViewFinder.findChildView(rootView, id);
        if (startGuideline == null) {
          break missingId;
        }

        id = ViewIds.lottieStepEndGuideline;
        Guideline endGuideline = (Guideline) ViewFinder.findChildView(rootView, id);
        if (endGuideline == null) {
          break missingId;
        }

        id = ViewIds.lottieStepAnimation;
        LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildView(rootView, id);
        if (animationView == null) {
          break missingId;
        }

        id = ViewIds.lottieStepFirstDivider;
        // Dividers are kept as plain View, so no cast runs and any view type under these ids is
        // accepted.
        View firstDivider = ViewFinder.findChildView(rootView, id);
        if (firstDivider == null) {
          break missingId;
        }

        id = ViewIds.lottieStepSecondDivider;
        View secondDivider = ViewFinder.findChildView(rootView, id);
        if (secondDivider == null) {
          break missingId;
        }

        id = ViewIds.lottieStepTitle;
        AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        // The argument order must match the constructor. Several pairs share a type (the buttons,
        // guidelines and dividers), so a swap would compile and silently bind the wrong view.
        return new LottieStepBinding(rootView, primaryButton, secondaryButton, container,
            startGuideline, endGuideline, animationView, firstDivider, secondDivider, titleText);
      }
      // For example, if the second divider is absent, id still holds lottieStepSecondDivider from
      // just before the break, and that resource name goes into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
