/*
 * Wraps the parent that the LayoutIds.root layout is inflated into, without looking up any child
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.errors.LayoutIds;

public final class RootBinding {
   @NonNull
   private final View rootView;

   private RootBinding(@NonNull View rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static RootBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      inflater.inflate(LayoutIds.root, parent);
      return bind(parent);
   }

   @NonNull
   public static RootBinding bind(@NonNull View rootView) {
      // This is the only check bind makes. Any non-null view is accepted, since there are no
      // children to resolve.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      return new RootBinding(rootView);
   }
}
