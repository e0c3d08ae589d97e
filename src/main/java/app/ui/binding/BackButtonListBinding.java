/*
 * Binds one inflated list layout whose root is a CMBackButtonFrameLayout, exposing its error view,
 * loading view and Epoxy recycler as final fields. inflateWithParent inflates the layout and hands
 * the new root to bind. bind finds each child by ID and either builds the binding or throws,
 * naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class BackButtonListBinding {
  /**
   * Same object as contentLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final CMFullScreenError errorView;

  @NonNull
  public final CMLoadingView loadingView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final CMBackButtonFrameLayout contentLayout;

  private BackButtonListBinding(@NonNull CMBackButtonFrameLayout rootView,
                                @NonNull CMFullScreenError errorView,
                                @NonNull CMLoadingView loadingView,
                                @NonNull EpoxyRecyclerView recyclerView,
                                @NonNull CMBackButtonFrameLayout contentLayout) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackButtonListBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                        ViewGroup parent,
                                                        boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the returned view, so bind gets the layout's
    // own root rather than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.backButtonList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BackButtonListBinding.bind(root);
  }

  @NonNull
  public static BackButtonListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the first required
    // view not found.
    missingId: {
      id = ErrorCodes.listErrorView;
      CMFullScreenError errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ErrorCodes.listLoadingView;
      CMLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ErrorCodes.listRecyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException instead of the missing-ID
      // error.
      CMBackButtonFrameLayout contentLayout = (CMBackButtonFrameLayout) rootView;

      return new BackButtonListBinding(contentLayout, errorView, loadingView, recyclerView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
