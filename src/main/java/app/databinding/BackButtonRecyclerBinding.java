/*
 * Holds typed references to a layout whose root is a back-button frame layout containing an Epoxy
 * recycler view. inflate builds the tree detached and adds it to the parent only on request, then
 * passes the root to bind. bind looks up the required child by id and either returns a filled
 * binding or throws an error naming the missing resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView;

import views.ViewFinder;
import resources.LayoutIds;
import resources.NavigationIds;

public final class BackButtonRecyclerBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root once for each field.
   */
  @NonNull
  public final CMBackButtonFrameLayout container;

  @NonNull
  public final CMEpoxyRecyclerView recyclerView;

  private BackButtonRecyclerBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull CMBackButtonFrameLayout container, @NonNull CMEpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackButtonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while the parent still supplies layout
    // parameters, so the addView below is the only place the view joins the parent.
    View root = inflater.inflate(LayoutIds.back_button_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackButtonRecyclerBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = NavigationIds.backButtonRecyclerRecyclerView;
      CMEpoxyRecyclerView recyclerView = (CMEpoxyRecyclerView) ViewFinder.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself serves as the container, so a root of any other type fails here with a
      // ClassCastException rather than the missing-view error.
      CMBackButtonFrameLayout container = (CMBackButtonFrameLayout) rootView;

      return new BackButtonRecyclerBinding((CMBackButtonFrameLayout) rootView, container, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
