/*
 * Binds a loading view and a CMEpoxyRecyclerView inside a CMBackButtonFrameLayout root. inflate
 * creates the layout unattached, adds it to parent only when asked, and passes it to bind, which
 * finds both children and then casts the root. getRoot and backButtonLayout return the same
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView;

import views.ViewFinder;
import resources.LayoutIds;
import resources.NavigationIds;

public final class LoadingListBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final CMLoadingView loadingView;

  @NonNull
  public final CMEpoxyRecyclerView recyclerView;

  @NonNull
  public final CMBackButtonFrameLayout backButtonLayout;

  private LoadingListBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull CMLoadingView loadingView, @NonNull CMEpoxyRecyclerView recyclerView,
      @NonNull CMBackButtonFrameLayout backButtonLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.backButtonLayout = backButtonLayout;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true it must be non-null
    // for the addView call.
    View root = inflater.inflate(LayoutIds.loadingList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingListBinding bind(@NonNull View rootView) {
    final CMBackButtonFrameLayout backButtonLayout;
    int id;
    missingId: {
      id = NavigationIds.loadingListLoading;
      CMLoadingView loadingView = (CMLoadingView) ViewFinder.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = NavigationIds.loadingListRecycler;
      CMEpoxyRecyclerView recyclerView = (CMEpoxyRecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported by its id before a wrong
      // root class throws ClassCastException.
      backButtonLayout = (CMBackButtonFrameLayout) rootView;

      return new LoadingListBinding(backButtonLayout, loadingView, recyclerView, backButtonLayout);
    }
    // id holds whichever of the two lookups failed; the loading view is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
