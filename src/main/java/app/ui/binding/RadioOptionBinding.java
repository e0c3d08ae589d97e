/*
 * Holds typed references to the label, icon, value, caption and radio button of one option layout.
 * inflate merges the layout into a caller-supplied parent and binds that parent. bind resolves the
 * five children in order and throws a NullPointerException naming the first missing one. The root
 * is held as a plain View, so bind accepts any root type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralretia.app.common_presentation.ui.components.form.CMRadioButton;

import app.errors.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class RadioOptionBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final CMRadioButton radioButton;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The constructor takes three AppCompatTextView parameters in a row of positions with the same
   * type. Reordering them here or in the call in bind compiles without error and binds the wrong
   * text view.
   */
  private RadioOptionBinding(
      @NonNull View rootView,
      @NonNull AppCompatTextView labelText,
      @NonNull ImageView iconView,
      @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView captionText,
      @NonNull CMRadioButton radioButton) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconView = iconView;
    this.valueText = valueText;
    this.captionText = captionText;
    this.radioButton = radioButton;
  }

  @NonNull
  public static RadioOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The order of the lookups only decides which id is reported when more than one view is
    // missing. It does not change the result when every view is present.
    missingId: {
      id = ViewIds.radioOptionLabel;
      AppCompatTextView labelText = ViewFinder.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.radioOptionIcon;
      ImageView iconView = ViewFinder.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.radioOptionValue;
      AppCompatTextView valueText = ViewFinder.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.radioOptionCaption;
      AppCompatTextView captionText = ViewFinder.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.radioOptionButton;
      CMRadioButton radioButton = ViewFinder.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new RadioOptionBinding(rootView, labelText, iconView, valueText, captionText,
          radioButton);
    }
    // id is the identifier of the failed lookup, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated straight into parent, so parent is the bound root.
    inflater.inflate(LayoutIds.radioOption, parent);
    return bind(parent);
  }
}
