/*
 * Wraps a view into which the include layout has been inflated, checking only that a view is
 * given; no child views are looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class IncludeBinding {
  @NonNull
  private final View rootView;

  private IncludeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static IncludeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With parent as root and no attach flag, the views are added to parent, so parent becomes the
    // binding's root.
    inflater.inflate(resources.LayoutIds.include, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeBinding(rootView);
  }
}
