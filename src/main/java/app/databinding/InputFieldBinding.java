/*
 * Inflates the input-field layout straight into the caller's parent, then wraps that parent
 * together with two views found below it: a label text and an edit field. inflate attaches the
 * layout first and then hands the parent itself to bind, so the binding's root is the parent and
 * not a new view. bind looks both views up by id in a fixed order and throws on the first one it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.form.CMEditText;

import resources.LayoutIds;
import resources.NavigationIds;

public final class InputFieldBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final CMEditText inputField;

  private InputFieldBinding(@NonNull View rootView, @NonNull AppCompatTextView labelText,
      @NonNull CMEditText inputField) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.inputField = inputField;
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked even though it is annotated, because the layout is attached into parent and parent
    // becomes the binding root, so a null leaves nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.inputField, parent);
    return bind(parent);
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = NavigationIds.inputFieldLabelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = NavigationIds.inputFieldInput;
      CMEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      return new InputFieldBinding(rootView, labelText, inputField);
    }
    // id still holds the value set just before the failed lookup. For example, if the label is
    // found but the edit field is not, the message names inputFieldInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
