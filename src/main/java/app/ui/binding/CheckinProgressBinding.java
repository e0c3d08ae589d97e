/*
 * Binds the check-in progress layout to typed fields. inflate expands the layout, optionally adds
 * it to a parent, and hands the new root to bind. bind looks up four required child views in a
 * fixed order and builds the binding only when all are found. The root itself must be a
 * ProgressBackButtonFrameLayout and is handed out through getRoot. A missing child stops the
 * lookups at the first gap and becomes a NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.common_presentation.ui.components.progress.CMProgressStatusBar;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class CheckinProgressBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; bind fills it by casting
   * the view it is given to this type.
   */
  @NonNull
  private final ProgressBackButtonFrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CMLoadingView loadingView;

  @NonNull
  public final CMProgressStatusBar progressBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private CheckinProgressBinding(@NonNull ProgressBackButtonFrameLayout rootView,
      @NonNull View divider, @NonNull CMLoadingView loadingView,
      @NonNull CMProgressStatusBar progressBar, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public ProgressBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The library call always gets attachToParent false, so it returns the layout's own root
    // rather than the parent; adding to the parent happens in the next step, only when requested.
    View root = inflater.inflate(LayoutIds.checkinProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinProgressBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each lookup sets id before searching, so the first absent view wins: if the divider is found
    // but the loading view is not, id is left at the loading view's constant and the message names
    // that resource.
    missingId: {
      id = ErrorCodes.checkinProgressDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ErrorCodes.checkinProgressLoadingView;
      CMLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ErrorCodes.checkinProgressStatusBar;
      CMProgressStatusBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ErrorCodes.checkinProgressFragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ProgressBackButtonFrameLayout; any other root type
      // throws ClassCastException, and only after all four children were found.
      return new CheckinProgressBinding((ProgressBackButtonFrameLayout) rootView, divider,
          loadingView, progressBar, fragmentContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
