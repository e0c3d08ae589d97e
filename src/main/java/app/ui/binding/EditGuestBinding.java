/*
 * Binds the guest-editing screen from a root that is already inflated. It finds the guest
 * container, the full-screen error view and the scroll view by id, and casts the root to
 * CMBackButtonFrameLayout. No inflate method exists here, so callers inflate the layout themselves
 * and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.presentation.ui.reservation.details.edit.view.EditGuestContainer;
import app.errors.ErrorCodes;
import views.ViewFinder;

public final class EditGuestBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final EditGuestContainer guestContainer;

  @NonNull
  public final CMFullScreenError errorView;

  /**
   * Same instance as rootView, because both come from the single cast of the root in bind.
   */
  @NonNull
  public final CMBackButtonFrameLayout backLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private EditGuestBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull EditGuestContainer guestContainer, @NonNull CMFullScreenError errorView,
      @NonNull CMBackButtonFrameLayout backLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.guestContainer = guestContainer;
    this.errorView = errorView;
    this.backLayout = backLayout;
    this.scrollView = scrollView;
  }

  @NonNull
  public static EditGuestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's id for the error message
    // below.
    missingId: {
      id = ErrorCodes.editGuestContainer;
      EditGuestContainer guestContainer =
          (EditGuestContainer) ViewFinder.findChildView(rootView, id);
      if (guestContainer == null) {
        break missingId;
      }

      id = ErrorCodes.editGuestErrorView;
      CMFullScreenError errorView = (CMFullScreenError) ViewFinder.findChildView(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CMBackButtonFrameLayout. This check comes
      // before the scroll view lookup.
      CMBackButtonFrameLayout backLayout = (CMBackButtonFrameLayout) rootView;

      id = ErrorCodes.editGuestScrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildView(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new EditGuestBinding(backLayout, guestContainer, errorView, backLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
