/*
 * Binds a check box and its text label from a layout merged into a parent. bind looks the two
 * views up in a fixed order, check box first. It either returns both or throws naming the first ID
 * it could not find. inflate merges the layout into the parent and binds against that parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.form.CMCheckBoxView;

import resources.LayoutIds;
import resources.NavigationIds;

@SuppressWarnings("unused")
public final class CheckBoxTextBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CMCheckBoxView checkBox;

  @NonNull
  public final AppCompatTextView label;

  private CheckBoxTextBinding(@NonNull View rootView, @NonNull CMCheckBoxView checkBox,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.label = label;
  }

  @NonNull
  public static CheckBoxTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = NavigationIds.checkBoxId;
      CMCheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Reusing id means the error below reports the label's ID, not the check box's, when only
      // the label is absent.
      id = NavigationIds.checkBoxLabelId;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CheckBoxTextBinding(rootView, checkBox, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckBoxTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views land directly in parent, and bind searches parent's children in order. A child
    // already in parent with the same ID may be found before the one just added.
    inflater.inflate(LayoutIds.checkBoxTextLayout, parent);
    return bind(parent);
  }
}
