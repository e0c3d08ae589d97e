/*
 * Binds the media overview layout: a background container and an Epoxy recycler view under a
 * CMBackButtonFrameLayout root. inflate expands the layout detached, attaches it when asked and
 * binds the new root. bind checks the two children in order and throws on the first one missing.
 * The footerLayout field and the private root are the same object, both taken by casting the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.presentation.ui.media.overview.ui.MediaOverviewBackgroundContainer;
import com.airbnb.epoxy.EpoxyRecyclerView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class MediaOverviewBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final MediaOverviewBackgroundContainer background;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Holds the root view, not a child: bind assigns it from the cast of rootView.
   */
  @NonNull
  public final CMBackButtonFrameLayout footerLayout;

  private MediaOverviewBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull MediaOverviewBackgroundContainer background,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull CMBackButtonFrameLayout footerLayout) {
    this.rootView = rootView;
    this.background = background;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.mediaOverview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaOverviewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If the background is absent, the recycler view is never searched and the message names the
    // background's id.
    missingId: {
      id = ErrorCodes.mediaOverviewBackground;
      MediaOverviewBackgroundContainer background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ErrorCodes.mediaOverviewRecyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast happens only after both children are found, so a missing child is reported before
      // a wrong root type.
      CMBackButtonFrameLayout footerLayout = (CMBackButtonFrameLayout) rootView;

      return new MediaOverviewBinding((CMBackButtonFrameLayout) rootView, background, recyclerView,
          footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
