package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

/**
 * Binds a layout whose one required AppCompatTextView is looked up under a given root. inflate
 * adds the layout's views directly into parent, then binds against parent, so the binding keeps
 * the caller's container as its root.
 */
public final class TextItemBinding {
   @NonNull
   private final View rootView;

   @NonNull
   public final AppCompatTextView textView;

   private TextItemBinding(@NonNull View rootView, @NonNull AppCompatTextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   @NonNull
   public static TextItemBinding bind(@NonNull View rootView) {
      int id = ErrorCodes.textItemText;
      AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      // A null lookup means the text view is absent; the message names it by its resource name.
      if (textView == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new TextItemBinding(rootView, textView);
   }

   @NonNull
   public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // The two-argument inflate attaches the views to parent, so bind searches parent for the
      // text view.
      inflater.inflate(LayoutIds.textItem, parent);
      return bind(parent);
   }
}
