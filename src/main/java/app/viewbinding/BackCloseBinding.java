/*
 * Finds the back and close buttons of an inflated layout and holds them together. inflate adds the
 * layout into a parent and passes that parent to bind, which throws an exception rather than
 * returning a partly filled holder.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.resources2.Ids;
import app.resources2.Menus;
import com.ralretia.app.common_presentation.ui.components.button.CMBackButton;
import com.ralretia.app.common_presentation.ui.components.button.CMCloseButton;
import views.ViewFinder;

public final class BackCloseBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CMBackButton backButton;

  @NonNull
  public final CMCloseButton closeButton;

  private BackCloseBinding(@NonNull View rootView, @NonNull CMBackButton backButton,
      @NonNull CMCloseButton closeButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
  }

  @NonNull
  public static BackCloseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id. So a found
    // back button with a missing close button reports the close button's resource name.
    missingId: {
      id = Ids.backCloseBackButton;
      CMBackButton backButton = ViewFinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = Ids.backCloseCloseButton;
      CMCloseButton closeButton = ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new BackCloseBinding(rootView, backButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BackCloseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // When a parent is given, this inflate form attaches the views and returns the parent, so bind
    // searches from the parent.
    inflater.inflate(Menus.backClose, parent);
    return bind(parent);
  }
}
