/*
 * Gives typed access to room control widgets: two ConstraintLayout containers, two text views,
 * three RoomControlButton instances, an image button and a MediaPlayerVolumeContainer. inflate
 * adds the media_player_minimized layout's views into the given parent and then binds against that
 * parent, so getRoot returns the parent itself. bind looks the nine views up in declaration order
 * and throws a NullPointerException naming the first missing ID's resource name. Otherwise every
 * field is set and none is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.app.presentation.ui.media.player.ui.MediaPlayerVolumeContainer;
import com.ralretia.app.presentation.ui.roomcontrol.ui.RoomControlButton;

import app.errors.LayoutIds;
import app.res.ViewIds;
import views.ViewFinder;

public final class RoomControlBinding4 {
  /**
   * Not inflated separately: when the binding comes from inflate, this is the parent ViewGroup
   * that the layout's views were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final RoomControlButton lightsOffButton;

  @NonNull
  public final RoomControlButton lightsOnButton;

  @NonNull
  public final AppCompatTextView modeText;

  @NonNull
  public final RoomControlButton presetEnterButton;

  @NonNull
  public final AppCompatImageButton presetPresentButton;

  @NonNull
  public final ConstraintLayout seekBarLayout;

  @NonNull
  public final MediaPlayerVolumeContainer volumeContainer;

  private RoomControlBinding4(@NonNull View rootView, @NonNull ConstraintLayout buttonsLayout,
      @NonNull AppCompatTextView footerText, @NonNull RoomControlButton lightsOffButton,
      @NonNull RoomControlButton lightsOnButton, @NonNull AppCompatTextView modeText,
      @NonNull RoomControlButton presetEnterButton,
      @NonNull AppCompatImageButton presetPresentButton,
      @NonNull ConstraintLayout seekBarLayout,
      @NonNull MediaPlayerVolumeContainer volumeContainer) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.footerText = footerText;
    this.lightsOffButton = lightsOffButton;
    this.lightsOnButton = lightsOnButton;
    this.modeText = modeText;
    this.presetEnterButton = presetEnterButton;
    this.presetPresentButton = presetPresentButton;
    this.seekBarLayout = seekBarLayout;
    this.volumeContainer = volumeContainer;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomControlBinding4 bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that was not
    // found. Reordering these steps changes which ID the error reports when several are absent.
    missingId: {
      id = ViewIds.buttonsLayout;
      ConstraintLayout buttonsLayout = (ConstraintLayout) ViewFinder.findChildById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      AppCompatTextView footerText = (AppCompatTextView) ViewFinder.findChildById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.lightsOffButton;
      RoomControlButton lightsOffButton =
          (RoomControlButton) ViewFinder.findChildById(rootView, id);
      if (lightsOffButton == null) {
        break missingId;
      }

      id = ViewIds.lightsOnButton;
      RoomControlButton lightsOnButton = (RoomControlButton) ViewFinder.findChildById(rootView, id);
      if (lightsOnButton == null) {
        break missingId;
      }

      id = ViewIds.modeText;
      AppCompatTextView modeText = (AppCompatTextView) ViewFinder.findChildById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = ViewIds.presetEnterButton;
      RoomControlButton presetEnterButton =
          (RoomControlButton) ViewFinder.findChildById(rootView, id);
      if (presetEnterButton == null) {
        break missingId;
      }

      id = ViewIds.presetPresentButton;
      // Unlike the light and preset RoomControlButtons, this one is cast to AppCompatImageButton.
      // A view of another class under this ID throws ClassCastException instead of the missing-ID
      // exception.
      AppCompatImageButton presetPresentButton =
          (AppCompatImageButton) ViewFinder.findChildById(rootView, id);
      if (presetPresentButton == null) {
        break missingId;
      }

      id = ViewIds.seekBarLayout;
      ConstraintLayout seekBarLayout = (ConstraintLayout) ViewFinder.findChildById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = ViewIds.volumeContainer;
      MediaPlayerVolumeContainer volumeContainer =
          (MediaPlayerVolumeContainer) ViewFinder.findChildById(rootView, id);
      if (volumeContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The arguments are positional and several
      // share a type, so their order must match the constructor's parameters exactly.
      return new RoomControlBinding4(rootView, buttonsLayout, footerText, lightsOffButton,
          lightsOnButton, modeText, presetEnterButton, presetPresentButton, seekBarLayout,
          volumeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomControlBinding4 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at runtime, so a null parent is rejected
    // here by name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to the non-null parent. Its return value is not
    // kept because bind works on parent directly.
    inflater.inflate(com.ralretia.app.R.layout.media_player_minimized, parent);
    return bind(parent);
  }
}
