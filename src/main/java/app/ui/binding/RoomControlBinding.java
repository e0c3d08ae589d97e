/*
 * Binds the room control layout to typed fields under a CMBackButtonFrameLayout root. The fields
 * cover a button container, a button, a loading view, a mood shape, a particle view, a power
 * button, a pager and its indicator. inflate expands the layout without attaching, adds it to the
 * parent when requested and passes the new root to bind. bind looks up eight required children in
 * a fixed order, casts the root midway, and builds the binding only when every lookup succeeds.
 * The private root and the public backLayout field end up as the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.presentation.ui.components.viewpager.CMViewPagerIndicator;
import com.ralretia.app.presentation.ui.roomcontrol.ui.RoomControlButtonContainer;
import com.ralretia.app.presentation.ui.roomcontrol.ui.RoomControlMoodShape;
import com.ralretia.app.presentation.ui.roomcontrol.ui.RoomControlPowerButton;
import com.ralretia.app.presentation.ui.roomcontrol.ui.particles.ParticleView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class RoomControlBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final RoomControlButtonContainer buttonContainer;

  @NonNull
  public final CMButton button;

  @NonNull
  public final CMLoadingView loadingView;

  @NonNull
  public final RoomControlMoodShape moodShape;

  @NonNull
  public final ParticleView particles;

  @NonNull
  public final RoomControlPowerButton powerButton;

  /**
   * Not a child: this is the root itself, cast in bind.
   */
  @NonNull
  public final CMBackButtonFrameLayout backLayout;

  /**
   * A plain androidx ViewPager; its indicator is a separate required child looked up right after
   * it.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CMViewPagerIndicator pagerIndicator;

  private RoomControlBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull RoomControlButtonContainer buttonContainer, @NonNull CMButton button,
      @NonNull CMLoadingView loadingView, @NonNull RoomControlMoodShape moodShape,
      @NonNull ParticleView particles, @NonNull RoomControlPowerButton powerButton,
      @NonNull CMBackButtonFrameLayout backLayout, @NonNull ViewPager viewPager,
      @NonNull CMViewPagerIndicator pagerIndicator) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.button = button;
    this.loadingView = loadingView;
    this.moodShape = moodShape;
    this.particles = particles;
    this.powerButton = powerButton;
    this.backLayout = backLayout;
    this.viewPager = viewPager;
    this.pagerIndicator = pagerIndicator;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own root; when attachToParent is
    // true it is then added to parent with addView.
    View root = inflater.inflate(LayoutIds.roomControl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomControlBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Eight lookups run in sequence, each setting id first; the first that returns null breaks out
    // and the rest are skipped. For example, if the six views up to the power button exist but the
    // pager does not, id is left at the pager's constant.
    missingId: {
      id = ErrorCodes.roomControlButtonContainer;
      RoomControlButtonContainer buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ErrorCodes.roomControlButton;
      CMButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ErrorCodes.roomControlLoadingView;
      CMLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ErrorCodes.roomControlMoodShape;
      RoomControlMoodShape moodShape = ViewBindings.findChildViewById(rootView, id);
      if (moodShape == null) {
        break missingId;
      }

      id = ErrorCodes.roomControlParticles;
      ParticleView particles = ViewBindings.findChildViewById(rootView, id);
      if (particles == null) {
        break missingId;
      }

      id = ErrorCodes.roomControlPowerButton;
      RoomControlPowerButton powerButton = ViewBindings.findChildViewById(rootView, id);
      if (powerButton == null) {
        break missingId;
      }

      // Casting the root sits between the lookups, so with a wrong root type the first six views
      // are checked first. The ClassCastException here then comes before any check of the pager or
      // indicator.
      CMBackButtonFrameLayout backLayout = (CMBackButtonFrameLayout) rootView;

      id = ErrorCodes.roomControlViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ErrorCodes.roomControlPagerIndicator;
      CMViewPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // The root is cast again for the private field, so backLayout and getRoot return the same
      // reference.
      return new RoomControlBinding((CMBackButtonFrameLayout) rootView, buttonContainer, button,
          loadingView, moodShape, particles, powerButton, backLayout, viewPager, pagerIndicator);
    }
    // getResourceName converts the numeric id into its resource name for the message; the id must
    // exist in the app's resources for this to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
