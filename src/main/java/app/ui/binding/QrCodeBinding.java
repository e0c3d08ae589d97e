package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.errors.ErrorCodes;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.presentation.ui.checkin_flow.createkey.qrcode.view.QrCodeView;
import views.ViewFinder;

/**
 * Binds a layout whose root is a LinearLayout holding a CMButton, a text view and a QrCodeView,
 * and offers no inflate, so callers supply an existing root. bind looks the three children up in
 * order and stops at the first missing one, naming it in the error. Only once all three are found
 * is the root cast and kept, and getRootView returns it.
 */
public final class QrCodeBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final CMButton button;

   @NonNull
   public final AppCompatTextView textView;

   @NonNull
   public final QrCodeView qrCodeView;

   private QrCodeBinding(@NonNull LinearLayout rootView, @NonNull CMButton button,
       @NonNull AppCompatTextView textView, @NonNull QrCodeView qrCodeView) {
      this.rootView = rootView;
      this.button = button;
      this.textView = textView;
      this.qrCodeView = qrCodeView;
   }

   @NonNull
   public static QrCodeBinding bind(@NonNull View rootView) {
      int id = ErrorCodes.qrCodeButton;
      // Any missing child view breaks out to the error below with its id
      MISSING_ID: {
         // If the button is missing, id is still ErrorCodes.qrCodeButton and the text view and
         // code view are never looked up.
         CMButton button = (CMButton) ViewFinder.findChildViewById(rootView, id);
         if (button == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.qrCodeText;
         AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
         if (textView == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.qrCodeView;
         QrCodeView qrCodeView = (QrCodeView) ViewFinder.findChildViewById(rootView, id);
         if (qrCodeView == null) {
            break MISSING_ID;
         }

         // The root is cast only after all three children are found, so a root of the wrong type
         // fails with a ClassCastException, not the missing-view error.
         return new QrCodeBinding((LinearLayout) rootView, button, textView, qrCodeView);
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public LinearLayout getRootView() {
      return rootView;
   }
}
