/*
 * Binds a full-screen layout rooted in a FrameLayout that holds an error view, a loading view and
 * a fragment container. inflateWithParent inflates the layout detached and then optionally adds it
 * to parent. bind finds the three children by ID and either builds the binding or throws, naming
 * the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class FullScreenLoadingBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CMFullScreenError errorView;

  @NonNull
  public final CMLoadingView loadingView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FullScreenLoadingBinding(@NonNull FrameLayout rootView,
                                   @NonNull CMFullScreenError errorView,
                                   @NonNull CMLoadingView loadingView,
                                   @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenLoadingBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                           ViewGroup parent,
                                                           boolean attachToParent) {
    // attachToRoot false keeps root as the inflated view rather than parent; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.fullScreenLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FullScreenLoadingBinding.bind(root);
  }

  @NonNull
  public static FullScreenLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first, so the thrown message names the
    // earliest absent view.
    missingId: {
      id = ErrorCodes.fullScreenErrorView;
      CMFullScreenError errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ErrorCodes.loadingView;
      CMLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ErrorCodes.fullScreenFragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new FullScreenLoadingBinding((FrameLayout) rootView, errorView, loadingView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
