/*
 * Holds typed references to the media player screen's views: headers, background, volume area,
 * control buttons, error view and snackbar. inflate always inflates into the given parent and then
 * binds the parent itself, so the parent becomes the root this holder keeps. bind looks up all
 * twenty-three required children in a fixed order starting from that root. It either builds the
 * holder or throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.snackbar.CMStaticSnackbar;
import com.ralretia.app.presentation.ui.media.overview.ui.MediaOverviewBackgroundContainer;
import com.ralretia.app.presentation.ui.media.player.ui.MediaPlayerChannelHeaderContainer;
import com.ralretia.app.presentation.ui.media.player.ui.MediaPlayerMovieHeaderContainer;
import com.ralretia.app.presentation.ui.media.player.ui.MediaPlayerVolumeContainer;
import com.ralretia.app.presentation.ui.roomcontrol.ui.RoomControlButton;
import resources.R;
import views.ViewFinder;

public final class MediaPlayerScreenBinding {
  /**
   * Typed as plain View and never cast. The root is whatever view was passed to bind, which is the
   * parent when inflate is used, so any view type is accepted.
   */
  @NonNull
  private final View rootView;

  /**
   * Unlike the root, this layout is found by its ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Six fields share the RoomControlButton type and differ only by the ID each is looked up with
   * in bind.
   */
  @NonNull
  public final RoomControlButton primaryControlButton;

  @NonNull
  public final MediaOverviewBackgroundContainer backgroundContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MediaPlayerChannelHeaderContainer channelHeader;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CMFullScreenError errorView;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final MediaPlayerMovieHeaderContainer movieHeader;

  @NonNull
  public final RoomControlButton secondaryControlButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RoomControlButton upButton;

  @NonNull
  public final RoomControlButton downButton;

  @NonNull
  public final RoomControlButton muteButton;

  @NonNull
  public final CMStaticSnackbar snackbar;

  @NonNull
  public final RoomControlButton channelButton;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final MediaPlayerVolumeContainer volumeContainer;

  /**
   * Private; only bind calls it, after every lookup has succeeded. The parameters follow the field
   * order, and the call at the end of bind must list its arguments in the same order.
   */
  private MediaPlayerScreenBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView titleText,
      @NonNull RoomControlButton primaryControlButton,
      @NonNull MediaOverviewBackgroundContainer backgroundContainer, @NonNull Guideline guideline,
      @NonNull MediaPlayerChannelHeaderContainer channelHeader, @NonNull ImageView imageView,
      @NonNull LinearLayout infoLayout, @NonNull FrameLayout contentFrame,
      @NonNull CMFullScreenError errorView, @NonNull LinearLayout controlsLayout,
      @NonNull MediaPlayerMovieHeaderContainer movieHeader,
      @NonNull RoomControlButton secondaryControlButton, @NonNull AppCompatTextView subtitleText,
      @NonNull ConstraintLayout bottomLayout, @NonNull RoomControlButton upButton,
      @NonNull RoomControlButton downButton, @NonNull RoomControlButton muteButton,
      @NonNull CMStaticSnackbar snackbar, @NonNull RoomControlButton channelButton,
      @NonNull AppCompatTextView statusText, @NonNull MediaPlayerVolumeContainer volumeContainer) {
    this.rootView = rootView;
    this.container = container;
    this.animationView = animationView;
    this.titleText = titleText;
    this.primaryControlButton = primaryControlButton;
    this.backgroundContainer = backgroundContainer;
    this.guideline = guideline;
    this.channelHeader = channelHeader;
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.contentFrame = contentFrame;
    this.errorView = errorView;
    this.controlsLayout = controlsLayout;
    this.movieHeader = movieHeader;
    this.secondaryControlButton = secondaryControlButton;
    this.subtitleText = subtitleText;
    this.bottomLayout = bottomLayout;
    this.upButton = upButton;
    this.downButton = downButton;
    this.muteButton = muteButton;
    this.snackbar = snackbar;
    this.channelButton = channelButton;
    this.statusText = statusText;
    this.volumeContainer = volumeContainer;
  }

  /**
   * Takes no attach flag. The two-argument inflate with a non-null root always adds the inflated
   * content to parent, and bind then receives parent rather than the inflated view. Lookups
   * therefore start from parent, and parent is the holder's root.
   */
  @NonNull
  public static MediaPlayerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent. Without this check, the inflater would
    // treat a null root as having no parent and build the layout unattached, and bind would then
    // be handed null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because, with a non-null root, the inflater returns parent,
    // which is passed to bind on the next line anyway.
    inflater.inflate(R.layout.media_player_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static MediaPlayerScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the view that failed.
    int id;
    // Each null lookup breaks to the throw after this block. The return inside runs only when all
    // twenty-three views are found.
    missingId: {
      id = R.id.mediaPlayerContainer;
      ConstraintLayout container = ViewFinder.findView(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mediaPlayerAnimation;
      LottieAnimationView animationView = ViewFinder.findView(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.mediaPlayerTitle;
      AppCompatTextView titleText = ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mediaPlayerPrimaryControl;
      RoomControlButton primaryControlButton = ViewFinder.findView(rootView, id);
      if (primaryControlButton == null) {
        break missingId;
      }

      id = R.id.mediaPlayerBackground;
      MediaOverviewBackgroundContainer backgroundContainer = ViewFinder.findView(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.mediaPlayerGuideline;
      Guideline guideline = ViewFinder.findView(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mediaPlayerChannelHeader;
      MediaPlayerChannelHeaderContainer channelHeader = ViewFinder.findView(rootView, id);
      if (channelHeader == null) {
        break missingId;
      }

      id = R.id.mediaPlayerImage;
      ImageView imageView = ViewFinder.findView(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mediaPlayerInfo;
      LinearLayout infoLayout = ViewFinder.findView(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.mediaPlayerContentFrame;
      FrameLayout contentFrame = ViewFinder.findView(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.mediaPlayerError;
      CMFullScreenError errorView = ViewFinder.findView(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.mediaPlayerControls;
      LinearLayout controlsLayout = ViewFinder.findView(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      // The channel header and the movie header are both required; a layout lacking either one
      // makes bind throw.
      id = R.id.mediaPlayerMovieHeader;
      MediaPlayerMovieHeaderContainer movieHeader = ViewFinder.findView(rootView, id);
      if (movieHeader == null) {
        break missingId;
      }

      id = R.id.mediaPlayerSecondaryControl;
      RoomControlButton secondaryControlButton = ViewFinder.findView(rootView, id);
      if (secondaryControlButton == null) {
        break missingId;
      }

      id = R.id.mediaPlayerSubtitle;
      AppCompatTextView subtitleText = ViewFinder.findView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.mediaPlayerBottomLayout;
      ConstraintLayout bottomLayout = ViewFinder.findView(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.mediaPlayerUpButton;
      RoomControlButton upButton = ViewFinder.findView(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      id = R.id.mediaPlayerDownButton;
      RoomControlButton downButton = ViewFinder.findView(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.mediaPlayerMuteButton;
      RoomControlButton muteButton = ViewFinder.findView(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.mediaPlayerSnackbar;
      CMStaticSnackbar snackbar = ViewFinder.findView(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.mediaPlayerChannelButton;
      RoomControlButton channelButton = ViewFinder.findView(rootView, id);
      if (channelButton == null) {
        break missingId;
      }

      id = R.id.mediaPlayerStatus;
      AppCompatTextView statusText = ViewFinder.findView(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // This is the last lookup, so a failure here means all twenty-two earlier views were found.
      id = R.id.mediaPlayerVolume;
      MediaPlayerVolumeContainer volumeContainer = ViewFinder.findView(rootView, id);
      if (volumeContainer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Six arguments are
      // RoomControlButtons, three are AppCompatTextViews, and two each are LinearLayouts and
      // ConstraintLayouts, so a swap among them would still compile and bind the wrong views to
      // the fields.
      return new MediaPlayerScreenBinding(rootView, container, animationView, titleText, primaryControlButton, backgroundContainer, guideline, channelHeader, imageView, infoLayout, contentFrame, errorView, controlsLayout, movieHeader, secondaryControlButton, subtitleText, bottomLayout, upButton, downButton, muteButton, snackbar, channelButton, statusText, volumeContainer);
    }
    // For example, if only the snackbar is missing, lookups one through nineteen pass and id stays
    // at R.id.mediaPlayerSnackbar. The message is then the prefix followed by that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
