/*
 * Binds an animation layout by inflating it straight into a caller's parent. It then searches that
 * parent by ID for a ConstraintLayout, an AppCompatTextView and a LottieAnimationView. bind throws
 * naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class LottieAnimationBinding2 {
  /**
   * Whatever view bind received; through inflate this is parent, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LottieAnimationView animationView;

  private LottieAnimationBinding2(@NonNull View rootView,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull AppCompatTextView titleText,
                                  @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.animationView = animationView;
  }

  @NonNull
  public static LottieAnimationBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check stops a null parent with the
    // message "parent" before inflation.
    if (parent == null) {
      throw new java.lang.NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is given parent
    // and searches all of its descendants.
    inflater.inflate(LayoutIds.lottieAnimation, parent);
    return LottieAnimationBinding2.bind(parent);
  }

  @NonNull
  public static LottieAnimationBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the ID that was not found.
    missingId: {
      id = ErrorCodes.lottieContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ErrorCodes.lottieTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ErrorCodes.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new LottieAnimationBinding2(rootView, contentLayout, titleText, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
