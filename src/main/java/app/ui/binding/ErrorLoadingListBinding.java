/*
 * Wraps an inflated layout in an object with typed references to its error, loading and list
 * views. bind looks each one up under the root view by ID, stops at the first absent one and
 * throws a NullPointerException carrying that ID's resource name; otherwise it casts the root to
 * CMBackButtonFrameLayout and builds the binding. inflate creates the view tree from
 * LayoutIds.errorLoadingList, optionally adds it to the parent, then runs bind on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;

import app.errors.LayoutIds;
import app.res.ViewIds;
import views.ViewFinder;

public final class ErrorLoadingListBinding {
  @NonNull
  private final CMBackButtonFrameLayout root;

  @NonNull
  public final CMBackButtonFrameLayout contentFrameLayout;

  @NonNull
  public final CMFullScreenError errorView;

  @NonNull
  public final CMLoadingView loadingView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private ErrorLoadingListBinding(@NonNull CMBackButtonFrameLayout root,
      @NonNull CMFullScreenError errorView, @NonNull CMLoadingView loadingView,
      @NonNull EpoxyRecyclerView recyclerView,
      @NonNull CMBackButtonFrameLayout contentFrameLayout) {
    this.root = root;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.contentFrameLayout = contentFrameLayout;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ErrorLoadingListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the throw below. id still holds
    // the last ID tried, so the message names the first missing view in this lookup order.
    missingId: {
      id = ViewIds.errorView;
      CMFullScreenError errorView = (CMFullScreenError) ViewFinder.findChildById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      CMLoadingView loadingView = (CMLoadingView) ViewFinder.findChildById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewFinder.findChildById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // contentFrameLayout and the private root end up as this same root object. A root of another
      // class throws ClassCastException here.
      CMBackButtonFrameLayout contentFrameLayout = (CMBackButtonFrameLayout) rootView;
      return new ErrorLoadingListBinding((CMBackButtonFrameLayout) rootView, errorView, loadingView,
          recyclerView, contentFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ErrorLoadingListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.errorLoadingList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
