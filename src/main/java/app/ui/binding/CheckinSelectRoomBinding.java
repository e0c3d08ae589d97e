/*
 * Binds the room-selection layout to typed fields for its image, button, snackbar, two pagers and
 * tab strip. inflate expands the layout detached, adds it to the parent when asked, and passes the
 * new root to bind. bind checks six required children one after another and throws at the first
 * one missing. The root must be a ProgressBackButtonFrameLayout and is stored twice: as the
 * private root returned by getRoot and as the public progressLayout field, so both refer to the
 * same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.snackbar.CMStaticSnackbar;
import com.ralretia.app.presentation.ui.checkin_flow.selectroom.view.ui.CheckinViewViewPager;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;
import com.google.android.material.tabs.TabLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class CheckinSelectRoomBinding {
  @NonNull
  private final ProgressBackButtonFrameLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ProgressBackButtonFrameLayout progressLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CMButton button;

  @NonNull
  public final CMStaticSnackbar snackbar;

  @NonNull
  public final CheckinViewViewPager pager;

  @NonNull
  public final CheckinViewViewPager secondPager;

  @NonNull
  public final TabLayout tabs;

  private CheckinSelectRoomBinding(@NonNull ProgressBackButtonFrameLayout rootView,
      @NonNull ProgressBackButtonFrameLayout progressLayout, @NonNull ImageView image,
      @NonNull CMButton button, @NonNull CMStaticSnackbar snackbar,
      @NonNull CheckinViewViewPager pager, @NonNull CheckinViewViewPager secondPager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.image = image;
    this.button = button;
    this.snackbar = snackbar;
    this.pager = pager;
    this.secondPager = secondPager;
    this.tabs = tabs;
  }

  @NonNull
  public ProgressBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs; with
    // true the library call would return the parent instead.
    View root = inflater.inflate(LayoutIds.checkinSelectRoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinSelectRoomBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing-view check is made.
      ProgressBackButtonFrameLayout progressLayout = (ProgressBackButtonFrameLayout) rootView;
      id = ErrorCodes.checkinSelectRoomImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ErrorCodes.checkinSelectRoomButton;
      CMButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ErrorCodes.checkinSelectRoomSnackbar;
      CMStaticSnackbar snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = ErrorCodes.checkinSelectRoomPager;
      CheckinViewViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Both pagers share the CheckinViewViewPager type but have separate ids, so each must be
      // present on its own.
      id = ErrorCodes.checkinSelectRoomSecondPager;
      CheckinViewViewPager secondPager = ViewBindings.findChildViewById(rootView, id);
      if (secondPager == null) {
        break missingId;
      }

      id = ErrorCodes.checkinSelectRoomTabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and progressLayout end up as the same
      // reference.
      return new CheckinSelectRoomBinding((ProgressBackButtonFrameLayout) rootView, progressLayout,
          image, button, snackbar, pager, secondPager, tabs);
    }
    // Only a break gets here, with id set to the last constant assigned; for example, a found
    // button but an absent snackbar reports the snackbar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
