/*
 * Holds only the root of the single_root layout. There are no child lookups, so bind never
 * inspects the view and only rejects null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import resources.R;

public final class SingleRootBinding {
  @NonNull
  private final View rootView;

  private SingleRootBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static SingleRootBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleRootBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is checked here and fails at once with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SingleRootBinding(rootView);
  }
}
