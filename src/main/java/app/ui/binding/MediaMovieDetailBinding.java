/*
 * Binds a movie detail layout of eleven child views: a LinearLayout container, title and subtitle
 * text, a CMAnimationImageView, five further text views, and play and trailer buttons. inflate
 * adds the layout's views to the given parent and passes that parent to bind, where it becomes the
 * root view held privately. bind looks the views up one by one in the order of the fields and
 * builds the binding only when all eleven are found. Otherwise it throws a NullPointerException
 * naming the first missing view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralretia.app.common_presentation.ui.components.imageview.CMAnimationImageView;
import com.ralretia.app.presentation.ui.media.moviedetail.ui.MediaMovieDetailPlayButton;
import com.ralretia.app.presentation.ui.media.moviedetail.ui.MediaMovieDetailTrailerButton;
import java.util.Objects;
import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class MediaMovieDetailBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CMAnimationImageView animationView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final MediaMovieDetailPlayButton playButton;

  @NonNull
  public final MediaMovieDetailTrailerButton trailerButton;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  private MediaMovieDetailBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull CMAnimationImageView animationView, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull MediaMovieDetailPlayButton playButton,
      @NonNull MediaMovieDetailTrailerButton trailerButton, @NonNull AppCompatTextView textFour,
      @NonNull AppCompatTextView textFive) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.animationView = animationView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.playButton = playButton;
    this.trailerButton = trailerButton;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @NonNull
  public static MediaMovieDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit. Every failed lookup breaks to the lines after it
    // with id still naming the view that failed, and only a full pass reaches the return.
    missingId: {
      id = ErrorCodes.mediaMovieDetailContainer;
      LinearLayout container = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ErrorCodes.mediaMovieDetailTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ErrorCodes.mediaMovieDetailSubtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ErrorCodes.mediaMovieDetailAnimationView;
      // The cast follows the lookup, so a view with this id but of a different type throws
      // ClassCastException rather than the missing-view error.
      CMAnimationImageView animationView =
          (CMAnimationImageView) ViewFinder.findChildView(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ErrorCodes.mediaMovieDetailTextOne;
      AppCompatTextView textOne = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ErrorCodes.mediaMovieDetailTextTwo;
      AppCompatTextView textTwo = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ErrorCodes.mediaMovieDetailTextThree;
      AppCompatTextView textThree = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ErrorCodes.mediaMovieDetailPlayButton;
      // The play and trailer buttons are distinct custom types, so each cast checks the concrete
      // class of the view found under its id.
      MediaMovieDetailPlayButton playButton =
          (MediaMovieDetailPlayButton) ViewFinder.findChildView(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = ErrorCodes.mediaMovieDetailTrailerButton;
      MediaMovieDetailTrailerButton trailerButton =
          (MediaMovieDetailTrailerButton) ViewFinder.findChildView(rootView, id);
      if (trailerButton == null) {
        break missingId;
      }

      id = ErrorCodes.mediaMovieDetailTextFour;
      AppCompatTextView textFour = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ErrorCodes.mediaMovieDetailTextFive;
      AppCompatTextView textFive = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share the
      // AppCompatTextView type, so a swap would still compile but bind the wrong views.
      return new MediaMovieDetailBinding(rootView, container, titleText, subtitleText, animationView,
          textOne, textTwo, textThree, playButton, trailerButton, textFour, textFive);
    }
    // For example, if the trailer button is absent, id still holds mediaMovieDetailTrailerButton
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's views join parent directly, so the next line binds against parent rather than a
    // separately returned view.
    inflater.inflate(LayoutIds.mediaMovieDetail, parent);
    return MediaMovieDetailBinding.bind(parent);
  }
}
