/*
 * Finds an icon image and a label text in a layout that inflate attaches to a parent, and keeps
 * both in one holder. bind throws an exception naming the first view it could not find.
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

public final class IconLabelBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView label;

  private IconLabelBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up first, so if both views are missing, only the icon's id appears in the
    // message.
    missingId: {
      id = Ids.iconLabelIcon;
      ImageView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Ids.iconLabelText;
      AppCompatTextView label = ViewFinder.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new IconLabelBinding(rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate form attaches the layout and returns the parent, so the parent becomes both the
    // search root and the stored root view.
    inflater.inflate(Menus.iconLabel, parent);
    return bind(parent);
  }
}
