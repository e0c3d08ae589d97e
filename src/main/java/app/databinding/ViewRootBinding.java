/*
 * Wraps a single view without looking up any children. inflate attaches the layout to a required
 * parent and binds that parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import resources.LayoutIds;

public final class ViewRootBinding {
  @NonNull
  private final View rootView;

  private ViewRootBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ViewRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRootBinding bind(@NonNull View rootView) {
    // This null check is the only one bind makes. Any non-null view yields a binding, and a null
    // one fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRootBinding(rootView);
  }
}
