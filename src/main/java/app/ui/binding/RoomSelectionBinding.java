/*
 * Binds the room-selection layout, whose root is a ProgressBackButtonFrameLayout holding a confirm
 * button, a content ConstraintLayout, an error view, an app bar and an Epoxy recycler.
 * inflateWithParent inflates the layout detached and optionally adds it to parent. bind then looks
 * up each child by ID and throws naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView;
import com.ralretia.app.presentation.ui.checkin_flow.selectroom.selector.view.RoomSelectionAppBar;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class RoomSelectionBinding {
  /**
   * Same object as progressLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final ProgressBackButtonFrameLayout rootView;

  @NonNull
  public final CMButton confirmButton;

  /**
   * Unlike progressLayout, this is a child found by ID, not the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CMFullScreenError errorView;

  @NonNull
  public final RoomSelectionAppBar appBar;

  @NonNull
  public final ProgressBackButtonFrameLayout progressLayout;

  @NonNull
  public final CMEpoxyRecyclerView recyclerView;

  private RoomSelectionBinding(@NonNull ProgressBackButtonFrameLayout rootView,
                               @NonNull CMButton confirmButton,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull CMFullScreenError errorView,
                               @NonNull RoomSelectionAppBar appBar,
                               @NonNull ProgressBackButtonFrameLayout progressLayout,
                               @NonNull CMEpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.appBar = appBar;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ProgressBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSelectionBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                       ViewGroup parent,
                                                       boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.roomSelection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RoomSelectionBinding.bind(root);
  }

  @NonNull
  public static RoomSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves it at the view that was missing.
    missingId: {
      id = ErrorCodes.confirmButton;
      CMButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ErrorCodes.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ErrorCodes.errorView;
      CMFullScreenError errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = ErrorCodes.appBar;
      RoomSelectionAppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A missing confirm button, content layout, error
      // view or app bar is reported first, but a root of the wrong type throws ClassCastException
      // before the recycler is checked.
      ProgressBackButtonFrameLayout progressLayout = (ProgressBackButtonFrameLayout) rootView;

      id = ErrorCodes.recyclerView;
      CMEpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // progressLayout fills both the root parameter and the progressLayout parameter.
      return new RoomSelectionBinding(progressLayout, confirmButton, contentLayout, errorView, appBar, progressLayout, recyclerView);
    }
    // Turns the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
