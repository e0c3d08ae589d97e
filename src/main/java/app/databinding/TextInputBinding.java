/*
 * Binds a title text view and a CMEditText that are inflated directly into a caller's parent.
 * inflate attaches the layout's content to parent and then binds parent itself, so both lookups
 * search under the parent view. A missing child stops bind with a NullPointerException that names
 * the resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralretia.app.common_presentation.ui.components.form.CMEditText;
import views.ViewFinder;
import res.LayoutIds;
import res.NavigationIds;

public final class TextInputBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CMEditText editText;

  private TextInputBinding(@NonNull View rootView, @NonNull AppCompatTextView titleText,
      @NonNull CMEditText editText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.editText = editText;
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Lookups run title first, then the edit field; if both are absent, only the title's id is
    // reported, because id holds the value that produced the first null.
    missingId: {
      id = NavigationIds.textInputTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavigationIds.textInputEditText;
      // The edit field must be a CMEditText or a subclass, otherwise the cast throws
      // ClassCastException instead of reporting a missing view.
      CMEditText editText = (CMEditText) ViewFinder.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new TextInputBinding(rootView, titleText, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check rejects a null parent with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate adds the inflated content to parent, which is
    // why the next step binds parent rather than a returned child.
    inflater.inflate(LayoutIds.textInput, parent);
    return TextInputBinding.bind(parent);
  }
}
