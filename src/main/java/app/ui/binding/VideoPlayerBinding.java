/*
 * Binds a video player screen whose root is a CMBackButtonFrameLayout. It holds a ConstraintLayout
 * of controls, a PlayerView, and two child views that are each wrapped by their own binding class.
 * bind finds each child by ID under the root and, for the two nested ones, calls
 * GuidelineButtonsBinding.bind or ConstraintGuidelineBinding.bind on the found view. inflate
 * creates the tree from LayoutIds.videoPlayer, optionally adds it to the parent, and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import app.errors.LayoutIds;
import app.res.ViewIds;
import views.ViewFinder;

public final class VideoPlayerBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final ConstraintLayout playerControls;

  @NonNull
  public final GuidelineButtonsBinding playerControlsButtons;

  @NonNull
  public final ConstraintGuidelineBinding playerControlsGuide;

  @NonNull
  public final PlayerView playerView;

  private VideoPlayerBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull ConstraintLayout playerControls,
      @NonNull GuidelineButtonsBinding playerControlsButtons,
      @NonNull ConstraintGuidelineBinding playerControlsGuide, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerControls = playerControls;
    this.playerControlsButtons = playerControlsButtons;
    this.playerControlsGuide = playerControlsGuide;
    this.playerView = playerView;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.playerControls;
      ConstraintLayout playerControls = (ConstraintLayout) ViewFinder.findChildById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }

      id = ViewIds.playerControlsButtons;
      // Kept as a plain View because the nested binding class handles its inner structure. The
      // nested bind runs before the next lookup, so an exception it throws stops this method
      // before playerView is checked.
      View playerControlsButtons = ViewFinder.findChildById(rootView, id);
      if (playerControlsButtons == null) {
        break missingId;
      }
      GuidelineButtonsBinding binding_playerControlsButtons = GuidelineButtonsBinding.bind(playerControlsButtons);

      id = ViewIds.playerControlsGuide;
      View playerControlsGuide = ViewFinder.findChildById(rootView, id);
      if (playerControlsGuide == null) {
        break missingId;
      }
      ConstraintGuidelineBinding binding_playerControlsGuide = ConstraintGuidelineBinding.bind(playerControlsGuide);

      id = ViewIds.playerView;
      PlayerView playerView = (PlayerView) ViewFinder.findChildById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type raises ClassCastException.
      return new VideoPlayerBinding((CMBackButtonFrameLayout) rootView, playerControls,
          binding_playerControlsButtons, binding_playerControlsGuide, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.videoPlayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
