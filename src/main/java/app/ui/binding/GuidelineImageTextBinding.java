/*
 * Binds a guideline, an image and a text view from a layout that inflate adds directly into a
 * supplied parent, then looks them up under that parent. bind throws naming the first of the three
 * IDs not found, and otherwise returns all three with the searched view kept as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import resources.ViewIds;

public final class GuidelineImageTextBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView text;

  private GuidelineImageTextBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull ImageView image, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static GuidelineImageTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its ID can be reported.
    int id;
    // If the guideline and image are found but the text is not, the block exits with id equal to
    // ViewIds.guidelineText and that name appears in the message.
    missingId: {
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.guidelineText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new GuidelineImageTextBinding(rootView, guideline, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuidelineImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Because the views are attached to parent, bind receives parent, not a separate inflated
    // root.
    inflater.inflate(LayoutIds.guidelineImageText, parent);
    return bind(parent);
  }
}
