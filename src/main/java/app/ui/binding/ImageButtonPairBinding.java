/*
 * Binds a label and two image buttons from a layout inflated directly into a parent. inflate
 * requires a non-null parent, attaches the content and binds against that parent. bind checks the
 * three children in order and throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.button.CMImageButton;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class ImageButtonPairBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final CMImageButton firstButton;

  @NonNull
  public final CMImageButton secondButton;

  private ImageButtonPairBinding(@NonNull View rootView, @NonNull AppCompatTextView label,
      @NonNull CMImageButton firstButton, @NonNull CMImageButton secondButton) {
    this.rootView = rootView;
    this.label = label;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @NonNull
  public static ImageButtonPairBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard with the parameter name as message, because the content is added to parent
    // and parent then becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.imageButtonPair, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageButtonPairBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ErrorCodes.imageButtonPairLabel;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The two buttons share a type but have separate ids; if only the second is absent, id holds
      // the second button's constant when the block exits.
      id = ErrorCodes.imageButtonPairFirstButton;
      CMImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ErrorCodes.imageButtonPairSecondButton;
      CMImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The root is kept as a plain View; no type is required of it.
      return new ImageButtonPairBinding(rootView, label, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
