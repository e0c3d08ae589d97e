/*
 * Binds a CMBackButtonFrameLayout root to three children: a full-screen error view, a loading view
 * and an Epoxy recycler view. There is no inflate here; bind looks the children up in that order
 * on a view the caller already holds. It returns a binding only when all three exist, and
 * otherwise throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import app.errors.ErrorCodes;
import views.ViewFinder;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView;

public final class FullScreenErrorLoadingBinding {
  @NonNull private final CMBackButtonFrameLayout rootView;

  @NonNull public final CMFullScreenError errorView;

  @NonNull public final CMLoadingView loadingView;

  @NonNull public final CMEpoxyRecyclerView recyclerView;

  @NonNull public final CMBackButtonFrameLayout backButtonFrame;

  private FullScreenErrorLoadingBinding(
      @NonNull CMBackButtonFrameLayout rootView,
      @NonNull CMFullScreenError errorView,
      @NonNull CMLoadingView loadingView,
      @NonNull CMEpoxyRecyclerView recyclerView,
      @NonNull CMBackButtonFrameLayout backButtonFrame) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.backButtonFrame = backButtonFrame;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenErrorLoadingBinding bind(@NonNull View rootView) {
    // id tracks the latest lookup; for example, with the error and loading views present but no
    // recycler view, the message names ErrorCodes.fullScreenRecyclerView.
    int id;
    id = ErrorCodes.fullScreenErrorView;
    CMFullScreenError errorView = (CMFullScreenError) ViewFinder.findChildViewById(rootView, id);
    if (errorView != null) {
      id = ErrorCodes.fullScreenLoadingView;
      CMLoadingView loadingView = (CMLoadingView) ViewFinder.findChildViewById(rootView, id);
      if (loadingView != null) {
        id = ErrorCodes.fullScreenRecyclerView;
        CMEpoxyRecyclerView recyclerView = (CMEpoxyRecyclerView) ViewFinder.findChildViewById(rootView, id);
        if (recyclerView != null) {
          // The root is cast twice to fill rootView and backButtonFrame, so getRoot and the field
          // are the same view; a root of another type throws ClassCastException here, after all
          // lookups succeed.
          return new FullScreenErrorLoadingBinding(
              (CMBackButtonFrameLayout) rootView,
              errorView,
              loadingView,
              recyclerView,
              (CMBackButtonFrameLayout) rootView);
        }
      }
    }
    // Builds the message from the resource name of the id that failed, not from its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
