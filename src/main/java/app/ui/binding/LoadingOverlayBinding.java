/*
 * Binds the loading overlay layout, whose single required child is a loading view, to a typed
 * holder. inflate creates the layout unattached, adds it to parent only when asked, and passes the
 * new root to bind. bind either returns the holder or throws a NullPointerException carrying the
 * missing ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import resources.R;
import views.ViewFinder;

public final class LoadingOverlayBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CMLoadingView loadingView;

  private LoadingOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CMLoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure always reports loadingOverlayLoadingView.
      id = R.id.loadingOverlayLoadingView;
      CMLoadingView loadingView = ViewFinder.findView(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoadingOverlayBinding((ConstraintLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
