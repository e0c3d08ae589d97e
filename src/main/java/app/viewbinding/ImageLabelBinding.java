/*
 * Holds an image and a text label found by id in a layout that inflate attaches to a parent. bind
 * either returns both views or throws; it never returns a holder with a missing field.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources2.Ids;
import app.resources2.Menus;
import views.ViewFinder;

public final class ImageLabelBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView label;

  private ImageLabelBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public static ImageLabelBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the message: the image is checked first, so its id is reported
    // whenever it is absent, whether or not the label exists.
    missingId: {
      id = Ids.imageLabelIcon;
      ImageView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Ids.imageLabelText;
      AppCompatTextView label = ViewFinder.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ImageLabelBinding(rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check throws a plain NullPointerException labelled parent before the inflater is ever
    // called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Menus.imageLabel, parent);
    return bind(parent);
  }
}
