/*
 * Looks up four views of an inflated layout, in this order: a constraint layout, a text carousel,
 * a title text and a Lottie animation view, and keeps them in one immutable holder. inflate
 * attaches the layout to a parent and binds from that parent. bind can also be used alone on a
 * view tree inflated elsewhere.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.Ids;
import app.resources2.Menus;
import com.airbnb.lottie.LottieAnimationView;
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel;
import views.ViewFinder;

public final class CarouselLottieBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CMTextCarousel carousel;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LottieAnimationView lottieView;

  private CarouselLottieBinding(@NonNull View rootView, @NonNull ConstraintLayout layout,
      @NonNull CMTextCarousel carousel, @NonNull AppCompatTextView titleText,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.layout = layout;
    this.carousel = carousel;
    this.titleText = titleText;
    this.lottieView = lottieView;
  }

  @NonNull
  public static CarouselLottieBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If the carousel is missing, the title
    // text and animation view are never searched for, and the carousel's id is reported.
    missingId: {
      id = Ids.carouselLottieLayout;
      ConstraintLayout layout = ViewFinder.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = Ids.carouselLottieCarousel;
      CMTextCarousel carousel = ViewFinder.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = Ids.carouselLottieTitleText;
      AppCompatTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.carouselLottieAnimation;
      LottieAnimationView lottieView = ViewFinder.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      return new CarouselLottieBinding(rootView, layout, carousel, titleText, lottieView);
    }
    // getResourceName turns the failing id into its resource name for the message. It throws its
    // own exception if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CarouselLottieBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Menus.carouselLottie, parent);
    return bind(parent);
  }
}
