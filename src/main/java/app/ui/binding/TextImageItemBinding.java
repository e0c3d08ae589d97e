/*
 * Binds a title, an image and a subtitle from a layout inflated directly into a parent. inflate
 * rejects a null parent, attaches the content through the two-argument inflater call and binds
 * against the parent, so the parent becomes the root. bind checks the three children in order and
 * throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class TextImageItemBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView subtitle;

  private TextImageItemBinding(@NonNull View rootView, @NonNull AppCompatTextView title,
      @NonNull ImageView image, @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.image = image;
    this.subtitle = subtitle;
  }

  @NonNull
  public static TextImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call adds the inflated content to parent and returns parent, which is why
    // parent and not a new view is bound next.
    inflater.inflate(LayoutIds.textImageItem, parent);
    return bind(parent);
  }

  @NonNull
  public static TextImageItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ErrorCodes.textImageItemTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ErrorCodes.textImageItemImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Title and subtitle share a type and only the id tells them apart, so swapping these
      // constants would swap the fields without any error.
      id = ErrorCodes.textImageItemSubtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new TextImageItemBinding(rootView, title, image, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
