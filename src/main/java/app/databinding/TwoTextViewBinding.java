/*
 * Binds two text views from a layout merged into a parent. inflate attaches the layout's views to
 * the parent and calls bind on that parent. bind looks up the first text and then the second, and
 * throws naming the first ID not found. Both fields are set once and never change.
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
public final class TwoTextViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  private TwoTextViewBinding(@NonNull View rootView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static TwoTextViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = NavigationIds.firstTextId;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // If both texts are absent, the error names only the first ID, since the block is left
      // before id is updated.
      id = NavigationIds.secondTextId;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new TwoTextViewBinding(rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TwoTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The result of inflate is not used; with a parent given it returns that parent, which is
    // passed to bind directly.
    inflater.inflate(LayoutIds.twoTextViewLayout, parent);
    return bind(parent);
  }
}
