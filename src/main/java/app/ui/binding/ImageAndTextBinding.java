/*
 * Binds a layout of two image views and two text views, inflated into a caller-supplied parent
 * that then becomes the binding's root. bind checks the four ids in order: imageOne, imageTwo,
 * textOne, textTwo. It throws a NullPointerException naming the first id that cannot be found; on
 * success every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;
import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class ImageAndTextBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  private ImageAndTextBinding(@NonNull View rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @NonNull
  public static ImageAndTextBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id still set to the failing lookup.
    missingId: {
      id = ErrorCodes.imageAndTextImageOne;
      ImageView imageOne = (ImageView) ViewFinder.findChildView(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ErrorCodes.imageAndTextImageTwo;
      ImageView imageTwo = (ImageView) ViewFinder.findChildView(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ErrorCodes.imageAndTextTextOne;
      AppCompatTextView textOne = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ErrorCodes.imageAndTextTextTwo;
      AppCompatTextView textTwo = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      return new ImageAndTextBinding(rootView, imageOne, imageTwo, textOne, textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of inflate when the inflated views
    // lack one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first, so a null parent fails before any inflation with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.imageAndText, parent);
    return ImageAndTextBinding.bind(parent);
  }
}
