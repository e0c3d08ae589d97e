/*
 * Collects the six views of the collapsible_row layout (the arrow, the icon, the header and
 * description texts, and the two containers) into one object with typed fields. inflate adds the
 * layout to a parent and then binds against that parent, so getRoot returns the parent itself.
 * bind works on any hierarchy that holds all six IDs, and it throws before any object is built if
 * one is absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ralretia.app.R;
import views.ViewFinder;

/**
 * Holds the views of the collapsible_row layout, which its view inflates into itself.
 */
public final class CollapsibleRowBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final LinearLayout collapsibleRowContainer;

  @NonNull
  public final ConstraintLayout collapsibleRowHeaderContainer;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatImageView icon;

  private CollapsibleRowBinding(@NonNull View rootView, @NonNull AppCompatImageView arrow, @NonNull LinearLayout collapsibleRowContainer, @NonNull ConstraintLayout collapsibleRowHeaderContainer, @NonNull AppCompatTextView description, @NonNull AppCompatTextView header, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.collapsibleRowContainer = collapsibleRowContainer;
    this.collapsibleRowHeaderContainer = collapsibleRowHeaderContainer;
    this.description = description;
    this.header = header;
    this.icon = icon;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsibleRowBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are checked one at a time, and id is updated before each lookup, so it always holds
    // the ID being searched for. Example: if both the header and the icon are missing, the break
    // happens at collapsible_row_header, and only that ID appears in the error.
    missingId: {
      id = R.id.collapsible_row_arrow;
      AppCompatImageView arrow = ViewFinder.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.collapsible_row_container;
      LinearLayout collapsibleRowContainer = ViewFinder.findChildViewById(rootView, id);
      if (collapsibleRowContainer == null) {
        break missingId;
      }

      id = R.id.collapsible_row_header_container;
      ConstraintLayout collapsibleRowHeaderContainer = ViewFinder.findChildViewById(rootView, id);
      if (collapsibleRowHeaderContainer == null) {
        break missingId;
      }

      id = R.id.collapsible_row_description;
      AppCompatTextView description = ViewFinder.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.collapsible_row_header;
      AppCompatTextView header = ViewFinder.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.collapsible_row_icon;
      AppCompatImageView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new CollapsibleRowBinding(rootView, arrow, collapsibleRowContainer, collapsibleRowHeaderContainer, description, header, icon);
    }
    // The resource name, not the bare number, goes into the message, so the failure tells which
    // layout entry was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CollapsibleRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A Java caller can ignore @NonNull, so null is rejected here by name before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why the next line
    // searches parent and not a separate returned view.
    inflater.inflate(R.layout.collapsible_row, parent);
    return bind(parent);
  }
}
