/*
 * Binds two pairs of views, each pair a Lottie animation view and a text view, looked up from the
 * parent that inflate attaches the layout to. All four views are required: bind returns the holder
 * only once every lookup succeeds, and otherwise throws naming the missing id.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources2.Ids;
import app.resources2.Menus;
import com.airbnb.lottie.LottieAnimationView;
import views.ViewFinder;

public final class LottieTextBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final LottieAnimationView secondLottieView;

  @NonNull
  public final AppCompatTextView secondTextView;

  private LottieTextBinding(@NonNull View rootView, @NonNull LottieAnimationView lottieView,
      @NonNull AppCompatTextView textView, @NonNull LottieAnimationView secondLottieView,
      @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.textView = textView;
    this.secondLottieView = secondLottieView;
    this.secondTextView = secondTextView;
  }

  @NonNull
  public static LottieTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups alternate animation, text, animation, text, and the block is left at the first null.
    // With the second animation missing, the message names its id and the second text is never
    // searched for.
    missingId: {
      id = Ids.lottieTextFirstAnimation;
      LottieAnimationView lottieView = ViewFinder.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = Ids.lottieTextFirstText;
      AppCompatTextView textView = ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = Ids.lottieTextSecondAnimation;
      LottieAnimationView secondLottieView = ViewFinder.findChildViewById(rootView, id);
      if (secondLottieView == null) {
        break missingId;
      }

      id = Ids.lottieTextSecondText;
      AppCompatTextView secondTextView = ViewFinder.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new LottieTextBinding(rootView, lottieView, textView, secondLottieView, secondTextView);
    }
    // Reached only by a break, since the successful path returns inside the block; id then holds
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LottieTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate form attaches the layout and returns parent, which is then bound as the root.
    inflater.inflate(Menus.lottieText, parent);
    return bind(parent);
  }
}
