/*
 * Binds one AppCompatTextView, found by ID either in a view passed to bind or in a parent after
 * the layout is inflated into it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class TextViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView textView;

  private TextViewBinding(@NonNull View rootView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
                                        @NonNull ViewGroup parent) {
    // A null parent throws with the message "parent" before any inflation, since the annotation is
    // not enforced at runtime.
    if (parent == null) {
      throw new java.lang.NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.textView, parent);
    // The layout's views are attached to parent, so parent is searched and kept as the root.
    return TextViewBinding.bind(parent);
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ErrorCodes.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new TextViewBinding(rootView, textView);
    }
    // Only one ID is looked up, so this always names the text view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
