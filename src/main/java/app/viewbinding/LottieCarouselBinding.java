/*
 * Binds a Lottie animation view and a text carousel from a layout that inflate attaches to a
 * parent, searching from that parent. The carousel is stored under a field name that differs from
 * its lookup id. Any missing view ends binding with an exception.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.resources2.Ids;
import app.resources2.Menus;
import com.airbnb.lottie.LottieAnimationView;
import com.ralretia.app.common_presentation.ui.components.text.CMTextCarousel;
import views.ViewFinder;

public final class LottieCarouselBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final CMTextCarousel ralretiaLoadingViewTextCarousel;

  private LottieCarouselBinding(@NonNull View rootView, @NonNull LottieAnimationView lottieView,
      @NonNull CMTextCarousel carousel) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.ralretiaLoadingViewTextCarousel = carousel;
  }

  @NonNull
  public static LottieCarouselBinding bind(@NonNull View rootView) {
    int id;
    // The animation is looked up before the carousel. If either is absent, id still holds the
    // failing view's id, which getResourceName turns into the message text.
    missingId: {
      id = Ids.lottieCarouselAnimation;
      LottieAnimationView lottieView = ViewFinder.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = Ids.lottieCarouselTextCarousel;
      CMTextCarousel carousel = ViewFinder.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      return new LottieCarouselBinding(rootView, lottieView, carousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LottieCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // bind receives parent, so the parent, not the inflated layout's top view, becomes the stored
    // root.
    inflater.inflate(Menus.lottieCarousel, parent);
    return bind(parent);
  }
}
