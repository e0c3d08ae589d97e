/*
 * Binds one text view from a layout merged into a parent. inflate attaches the layout's views to
 * the parent, and bind finds the label among them or throws naming its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.NavigationIds;

@SuppressWarnings("unused")
public final class SingleTextBinding {
  @NonNull
  private final View rootView;

  /**
   * Final and set only by the private constructor, which bind calls once the label is found.
   */
  @NonNull
  public final AppCompatTextView labelText;

  private SingleTextBinding(@NonNull View rootView, @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = NavigationIds.labelTextId;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new SingleTextBinding(rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.singleTextLayout, parent);
    // Passing parent makes bind search all of parent's children in order, so a view with the same
    // ID added earlier may be returned instead of the new label.
    return bind(parent);
  }
}
