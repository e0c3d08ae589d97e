/*
 * Binds a layout made of a ConstraintLayout, a text view and a LottieAnimationView. inflate places
 * the layout's views inside the caller's parent and binds against that parent, so the parent
 * becomes this binding's root view. Each lookup in bind must succeed in order. The first null ends
 * binding with a NullPointerException that carries that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import java.util.Objects;
import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class LottieAnimationBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final LottieAnimationView animationView;

  private LottieAnimationBinding(@NonNull View rootView, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView textView, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.layout = layout;
    this.textView = textView;
    this.animationView = animationView;
  }

  @NonNull
  public static LottieAnimationBinding bind(@NonNull View rootView) {
    int id;
    // One id variable serves all three lookups. It is reassigned before each one, so the error
    // path below knows which view was missing.
    missingId: {
      id = ErrorCodes.lottieLayout;
      ConstraintLayout layout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ErrorCodes.lottieTextView;
      AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ErrorCodes.lottieAnimationView;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewFinder.findChildView(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new LottieAnimationBinding(rootView, layout, textView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LottieAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent, since the two-argument inflate attaches whenever the
    // parent is non-null, which the check above guarantees.
    inflater.inflate(LayoutIds.lottieAnimation, parent);
    return LottieAnimationBinding.bind(parent);
  }
}
