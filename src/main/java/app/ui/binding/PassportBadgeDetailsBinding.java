/*
 * Wraps the passport badge details layout: a back-button frame layout holding a details container,
 * a full-screen error view and a loading view. inflate creates the layout unattached, adds it to
 * parent only when asked, and passes its root to bind. bind finds the three children by ID in that
 * order and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.presentation.ui.passport.badgedetails.ui.PassportBadgeDetailsContainer;
import resources.R;
import views.ViewFinder;

public final class PassportBadgeDetailsBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final PassportBadgeDetailsContainer badgeDetails;

  @NonNull
  public final CMFullScreenError errorView;

  @NonNull
  public final CMLoadingView loadingView;

  /**
   * The same object as the private rootView, because bind casts the root once for each. Reading
   * this field and calling getRoot give the same view.
   */
  @NonNull
  public final CMBackButtonFrameLayout root;

  private PassportBadgeDetailsBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull PassportBadgeDetailsContainer badgeDetails, @NonNull CMFullScreenError errorView,
      @NonNull CMLoadingView loadingView, @NonNull CMBackButtonFrameLayout root) {
    this.rootView = rootView;
    this.badgeDetails = badgeDetails;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.root = root;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it by hand
   * after the unattached inflate.
   */
  @NonNull
  public static PassportBadgeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passport_badge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportBadgeDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.passportBadgeDetailsContainer;
      PassportBadgeDetailsContainer badgeDetails = ViewFinder.findView(rootView, id);
      if (badgeDetails == null) {
        break missingId;
      }

      id = R.id.passportBadgeDetailsError;
      CMFullScreenError errorView = ViewFinder.findView(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.passportBadgeDetailsLoading;
      CMLoadingView loadingView = ViewFinder.findView(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break out of the block. A root of another type throws
      // ClassCastException here, after all three lookups have passed.
      CMBackButtonFrameLayout root = (CMBackButtonFrameLayout) rootView;

      return new PassportBadgeDetailsBinding((CMBackButtonFrameLayout) rootView, badgeDetails,
          errorView, loadingView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
