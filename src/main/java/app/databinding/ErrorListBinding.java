/*
 * Binds the error-list screen: a full-screen error view and an Epoxy list inside a
 * CMBackButtonFrameLayout root. inflate builds the layout unattached, adds it to a parent only
 * when asked, and then calls bind, which finds both children by id and casts the root. The root is
 * exposed both through getRoot and as backButtonLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;

import views.ViewFinder;
import resources.LayoutIds;
import resources.NavigationIds;

public final class ErrorListBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final CMFullScreenError fullScreenError;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final CMBackButtonFrameLayout backButtonLayout;

  private ErrorListBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull CMFullScreenError fullScreenError, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull CMBackButtonFrameLayout backButtonLayout) {
    this.rootView = rootView;
    this.fullScreenError = fullScreenError;
    this.recyclerView = recyclerView;
    this.backButtonLayout = backButtonLayout;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout parameters. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.errorList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorListBinding bind(@NonNull View rootView) {
    final CMBackButtonFrameLayout backButtonLayout;
    int id;
    missingId: {
      id = NavigationIds.errorListError;
      CMFullScreenError fullScreenError = (CMFullScreenError) ViewFinder.findChildViewById(rootView, id);
      if (fullScreenError == null) {
        break missingId;
      }

      id = NavigationIds.errorListRecycler;
      EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // root of the wrong class raises ClassCastException.
      backButtonLayout = (CMBackButtonFrameLayout) rootView;

      return new ErrorListBinding(backButtonLayout, fullScreenError, recyclerView, backButtonLayout);
    }
    // id still holds the lookup that failed, either errorListError or errorListRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
