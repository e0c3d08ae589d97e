/*
 * Gives typed access to the recycler_error_fab layout: an error view, a recycler, a floating
 * action button, and title and subtitle texts inside two constraint layouts. inflate creates the
 * tree unattached, adds it to parent on request and passes it to bind. bind looks up seven
 * children by id in a fixed order, fails on the first absent one, and requires the root itself to
 * be a CMBackButtonFrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMBigImageFAB;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView;

/**
 * Instances are built only by bind; getRoot returns the root as its concrete
 * CMBackButtonFrameLayout type.
 */
public final class RecyclerErrorFabBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CMFullScreenError errorView;

  @NonNull
  public final CMEpoxyRecyclerView recyclerView;

  /**
   * Refers to the same object as rootView; it is the root cast to its own type, not a separate
   * child.
   */
  @NonNull
  public final CMBackButtonFrameLayout backButtonLayout;

  @NonNull
  public final CMBigImageFAB fab;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private RecyclerErrorFabBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull CMFullScreenError errorView,
      @NonNull CMEpoxyRecyclerView recyclerView, @NonNull CMBackButtonFrameLayout backButtonLayout,
      @NonNull CMBigImageFAB fab, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.layout = layout;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.backButtonLayout = backButtonLayout;
    this.fab = fab;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerErrorFabBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that adding to parent is controlled by attachToParent; parent may be
    // null only when that flag is false.
    View root = inflater.inflate(resources.LayoutIds.recycler_error_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerErrorFabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      id = resources.NavigationIds.error_fab_layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = resources.NavigationIds.error_fab_error_view;
      CMFullScreenError errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = resources.NavigationIds.error_fab_recycler_view;
      CMEpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById skips the view it starts from, so the root cannot be found by id and is
      // taken by cast instead; a root of another type throws ClassCastException rather than the
      // missing-view error.
      CMBackButtonFrameLayout backButtonLayout = (CMBackButtonFrameLayout) rootView;

      id = resources.NavigationIds.error_fab_button;
      CMBigImageFAB fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = resources.NavigationIds.error_fab_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = resources.NavigationIds.error_fab_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = resources.NavigationIds.error_fab_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, giving getRoot and
      // backButtonLayout the same instance.
      return new RecyclerErrorFabBinding((CMBackButtonFrameLayout) rootView, layout, errorView,
          recyclerView, backButtonLayout, fab, contentLayout, titleText, subtitleText);
    }
    // id still holds the last id tried, which is the one not found; for example, it holds the
    // subtitle's id if every other lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
