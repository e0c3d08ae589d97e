/*
 * Holds the button from a layout merged into a parent, so callers reach it through a typed field
 * instead of repeated ID lookups. inflate adds the layout's views straight to the given parent,
 * then hands that parent to bind, which looks for the button among its descendants.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;

import resources.LayoutIds;
import resources.NavigationIds;

@SuppressWarnings("unused")
public final class CMButtonBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CMButton button;

  private CMButtonBinding(@NonNull View rootView, @NonNull CMButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @NonNull
  public static CMButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = NavigationIds.buttonId;
      CMButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new CMButtonBinding(rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CMButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This form of inflate, given a root and no attach flag, attaches the inflated views to
    // parent, so parent, not the layout's own top view, is what bind searches.
    inflater.inflate(LayoutIds.buttonLayout, parent);
    return bind(parent);
  }
}
