/*
 * Binds the four child views of the layout named by Menus.cmButton: background, label, Lottie
 * spinner and text carousel. Unlike the files that use R, its IDs and layout come from Ids and
 * Menus. inflate adds the layout's children straight into the parent and binds that parent, so the
 * parent passed in is both the container and getRoot().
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

/**
 * Holds the background, label, spinner and loading carousel of the Menus.cmButton layout, which
 * CMButton inflates into itself.
 */
public final class CmButtonBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final LottieAnimationView spinner;

  @NonNull
  public final CMTextCarousel ralretiaButtonCarousel;

  private CmButtonBinding(@NonNull View rootView, @NonNull ConstraintLayout background,
      @NonNull AppCompatTextView label, @NonNull LottieAnimationView spinner,
      @NonNull CMTextCarousel ralretiaButtonCarousel) {
    this.rootView = rootView;
    this.background = background;
    this.label = label;
    this.spinner = spinner;
    this.ralretiaButtonCarousel = ralretiaButtonCarousel;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CmButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order background, label, spinner, carousel, and the first null one breaks
    // out with id still set, so the exception names that ID. For example, a layout without the
    // spinner fails with the resource name of Ids.cmButtonSpinner, even if the carousel is also
    // missing.
    missingId: {
      id = Ids.cmButtonBackground;
      ConstraintLayout background = ViewFinder.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = Ids.cmButtonLabel;
      AppCompatTextView label = ViewFinder.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = Ids.cmButtonSpinner;
      LottieAnimationView spinner = ViewFinder.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = Ids.cmButtonCarousel;
      CMTextCarousel ralretiaButtonCarousel = ViewFinder.findChildViewById(rootView, id);
      if (ralretiaButtonCarousel == null) {
        break missingId;
      }

      return new CmButtonBinding(rootView, background, label, spinner, ralretiaButtonCarousel);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CmButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Menus.cmButton, parent);
    return bind(parent);
  }
}
