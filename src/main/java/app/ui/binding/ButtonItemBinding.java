/*
 * Binds a layout whose one required CMButton is looked up under a given root. inflate adds the
 * layout's views straight into parent and then binds against parent, so the binding's root is the
 * caller's container rather than a newly created view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import views.ViewFinder;

public final class ButtonItemBinding {
   @NonNull
   private final View rootView;

   @NonNull
   public final CMButton button;

   private ButtonItemBinding(@NonNull View rootView, @NonNull CMButton button) {
      this.rootView = rootView;
      this.button = button;
   }

   @NonNull
   public static ButtonItemBinding bind(@NonNull View rootView) {
      int id = ErrorCodes.buttonItemButton;
      CMButton button = (CMButton) ViewFinder.findChildViewById(rootView, id);
      // A null lookup means the layout lacks the button; getResourceName turns the numeric id into
      // its resource name for the message.
      if (button == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new ButtonItemBinding(rootView, button);
   }

   @NonNull
   public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // The two-argument inflate attaches the inflated views to parent, which is why bind then
      // searches parent instead of a returned view.
      inflater.inflate(LayoutIds.buttonItem, parent);
      return bind(parent);
   }
}
