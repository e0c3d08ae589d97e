/*
 * Binds the media detail layout, whose root is a MediaListBackButtonFrameLayout, to typed fields
 * for an overview background, a movie detail container and a player spacer. inflate expands the
 * layout without attaching it, adds it to the parent on request and passes the new root to bind.
 * bind resolves the three children in order and then casts the root, so the private root and the
 * public listLayout field point at the same view. A missing child throws a NullPointerException
 * naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.presentation.ui.media.list.ui.MediaListBackButtonFrameLayout;
import com.ralretia.app.presentation.ui.media.moviedetail.ui.MediaMovieDetailContainer;
import com.ralretia.app.presentation.ui.media.overview.ui.MediaOverviewBackgroundContainer;
import com.ralretia.app.presentation.ui.media.player.ui.MediaPlayerSpacer;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class MediaDetailBinding {
  @NonNull
  private final MediaListBackButtonFrameLayout rootView;

  @NonNull
  public final MediaOverviewBackgroundContainer overviewBackground;

  @NonNull
  public final MediaMovieDetailContainer movieDetail;

  @NonNull
  public final MediaPlayerSpacer playerSpacer;

  @NonNull
  public final MediaListBackButtonFrameLayout listLayout;

  private MediaDetailBinding(@NonNull MediaListBackButtonFrameLayout rootView,
      @NonNull MediaOverviewBackgroundContainer overviewBackground,
      @NonNull MediaMovieDetailContainer movieDetail, @NonNull MediaPlayerSpacer playerSpacer,
      @NonNull MediaListBackButtonFrameLayout listLayout) {
    this.rootView = rootView;
    this.overviewBackground = overviewBackground;
    this.movieDetail = movieDetail;
    this.playerSpacer = playerSpacer;
    this.listLayout = listLayout;
  }

  @NonNull
  public MediaListBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false in the library call so the return value is the inflated root
    // that bind expects.
    View root = inflater.inflate(LayoutIds.mediaDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // id is assigned before each lookup so that a break leaves the constant of the failed lookup;
    // for example, a found background and detail but no spacer gives the spacer's resource name.
    missingId: {
      id = ErrorCodes.mediaDetailOverviewBackground;
      MediaOverviewBackgroundContainer overviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (overviewBackground == null) {
        break missingId;
      }

      id = ErrorCodes.mediaDetailMovieDetail;
      MediaMovieDetailContainer movieDetail = ViewBindings.findChildViewById(rootView, id);
      if (movieDetail == null) {
        break missingId;
      }

      id = ErrorCodes.mediaDetailPlayerSpacer;
      MediaPlayerSpacer playerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (playerSpacer == null) {
        break missingId;
      }

      // listLayout is the root itself, taken by casting after the child checks; a root of another
      // type throws ClassCastException here rather than the missing-view exception.
      MediaListBackButtonFrameLayout listLayout = (MediaListBackButtonFrameLayout) rootView;

      return new MediaDetailBinding((MediaListBackButtonFrameLayout) rootView, overviewBackground,
          movieDetail, playerSpacer, listLayout);
    }
    // Reached only via a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
