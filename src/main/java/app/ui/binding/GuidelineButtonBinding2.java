/*
 * Binds a layout that is inflated straight into a given parent, exposing two guidelines, a text
 * button, a Lottie animation view and a label. inflate demands a non-null parent, attaches the
 * content to it and then runs bind on that parent, so the binding's root is the caller's view.
 * bind resolves the five children in a fixed order and throws at the first one absent, naming its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralretia.app.common_presentation.ui.components.button.CMTextButton;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class GuidelineButtonBinding2 {
  @NonNull
  private final View rootView;

  /**
   * Guidelines are found by id like any other child and are required; a layout lacking either one
   * fails in bind even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final CMTextButton textButton;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView label;

  private GuidelineButtonBinding2(@NonNull View rootView, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull CMTextButton textButton,
      @NonNull LottieAnimationView animation, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.textButton = textButton;
    this.animation = animation;
    this.label = label;
  }

  @NonNull
  public static GuidelineButtonBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here puts the content under parent, so the lookups in bind search parent's
    // children.
    inflater.inflate(LayoutIds.guidelineButton, parent);
    return bind(parent);
  }

  @NonNull
  public static GuidelineButtonBinding2 bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Order matters only for which id is reported: with both guidelines missing, the start
    // guideline's constant is the one left in id.
    missingId: {
      id = ErrorCodes.guidelineButtonStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ErrorCodes.guidelineButtonEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ErrorCodes.guidelineButtonTextButton;
      CMTextButton textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = ErrorCodes.guidelineButtonAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ErrorCodes.guidelineButtonLabel;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView is whatever view was passed in; no cast is made, so any View type is accepted as
      // root.
      return new GuidelineButtonBinding2(rootView, startGuideline, endGuideline, textButton,
          animation, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
