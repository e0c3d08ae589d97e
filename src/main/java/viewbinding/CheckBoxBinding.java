/*
 * Finds the four child views of the check_box layout by ID and keeps typed references to them, and
 * fails at once if any of them is absent. inflate adds the layout's views to the given parent and
 * then runs bind on that same parent, so the parent becomes the root. bind can also be called on
 * its own for a hierarchy that already exists.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.ralretia.app.R;
import com.ralretia.app.common_presentation.ui.components.form.CMCheckBoxView;
import views.ViewFinder;

/**
 * Holds the views of the check_box layout, which its view inflates into itself.
 */
public final class CheckBoxBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final View ralretiaBullet;

  @NonNull
  public final CMCheckBoxView ralretiaCheckbox;

  @NonNull
  public final AppCompatTextView ralretiaError;

  private CheckBoxBinding(@NonNull View rootView, @NonNull AppCompatTextView label, @NonNull View ralretiaBullet, @NonNull CMCheckBoxView ralretiaCheckbox, @NonNull AppCompatTextView ralretiaError) {
    this.rootView = rootView;
    this.label = label;
    this.ralretiaBullet = ralretiaBullet;
    this.ralretiaCheckbox = ralretiaCheckbox;
    this.ralretiaError = ralretiaError;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a view is missing, the break
    // leaves id holding that view's ID. The views are checked in the order label, bullet,
    // checkbox, error, and only the first missing one is reported.
    missingId: {
      id = R.id.check_box_label;
      AppCompatTextView label = ViewFinder.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ralretia_bullet;
      View ralretiaBullet = ViewFinder.findChildViewById(rootView, id);
      if (ralretiaBullet == null) {
        break missingId;
      }

      id = R.id.ralretia_checkbox;
      CMCheckBoxView ralretiaCheckbox = ViewFinder.findChildViewById(rootView, id);
      if (ralretiaCheckbox == null) {
        break missingId;
      }

      id = R.id.ralretia_error;
      AppCompatTextView ralretiaError = ViewFinder.findChildViewById(rootView, id);
      if (ralretiaError == null) {
        break missingId;
      }

      return new CheckBoxBinding(rootView, label, ralretiaBullet, ralretiaCheckbox, ralretiaError);
    }
    // getResourceName gives the full package:type/name form, so the message names the ID that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckBoxBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a Java caller passing null fails here
    // with the message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.check_box, parent);
    return bind(parent);
  }
}
