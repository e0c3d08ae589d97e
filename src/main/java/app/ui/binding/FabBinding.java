/*
 * Binds three views that LayoutIds.fab adds into a caller-supplied parent: a scrolling FAB, a
 * label and an image FAB. inflate attaches the layout's views straight into parent and then binds
 * against parent itself, so the binding's root is the caller's ViewGroup rather than a new view.
 * bind checks each child in a fixed order and throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralretia.app.common_presentation.ui.components.button.CMImageFAB;
import com.ralretia.app.common_presentation.ui.components.button.CMScrollingFAB;

import app.errors.LayoutIds;
import resources.ViewIds;
import views.ViewFinder;

public final class FabBinding {
   @NonNull
   private final View rootView;

   @NonNull
   public final CMScrollingFAB scrollFab;

   @NonNull
   public final AppCompatTextView labelText;

   @NonNull
   public final CMImageFAB imageFab;

   private FabBinding(@NonNull View rootView, @NonNull CMScrollingFAB scrollFab,
         @NonNull AppCompatTextView labelText, @NonNull CMImageFAB imageFab) {
      this.rootView = rootView;
      this.scrollFab = scrollFab;
      this.labelText = labelText;
      this.imageFab = imageFab;
   }

   @NonNull
   public static FabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
      // with an exception naming the argument.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      // The two-argument inflate attaches to parent and returns parent, so its result is not kept
      // and parent is passed to bind instead.
      inflater.inflate(LayoutIds.fab, parent);
      return bind(parent);
   }

   @NonNull
   public static FabBinding bind(@NonNull View rootView) {
      // Every lookup stores its id first so a missing view can be reported by name.
      int id;
      missingId: {
        id = ViewIds.fabScrolling;
        CMScrollingFAB scrollFab = (CMScrollingFAB) ViewFinder.findChildView(rootView, id);
        if (scrollFab == null) {
          break missingId;
        }

        id = ViewIds.fabLabel;
        AppCompatTextView labelText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
        if (labelText == null) {
          break missingId;
        }

        id = ViewIds.fabImage;
        CMImageFAB imageFab = (CMImageFAB) ViewFinder.findChildView(rootView, id);
        if (imageFab == null) {
          break missingId;
        }

        return new FabBinding(rootView, scrollFab, labelText, imageFab);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
