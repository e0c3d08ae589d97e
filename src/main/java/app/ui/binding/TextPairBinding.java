/*
 * Binds a layout of two text views that inflate adds to the caller's parent. bind then searches
 * that parent for textOne and textTwo and keeps the parent as the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;
import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class TextPairBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Reached only from bind, once both text views have been found.
   */
  private TextPairBinding(@NonNull View rootView, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    int id;
    // If textOne is missing, the break happens before textTwo is looked up, so the error names
    // textOne even when both are absent.
    missingId: {
      id = ErrorCodes.textPairTextOne;
      AppCompatTextView textOne = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ErrorCodes.textPairTextTwo;
      AppCompatTextView textTwo = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      return new TextPairBinding(rootView, textOne, textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is parent, before inflation
    // begins.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.textPair, parent);
    return TextPairBinding.bind(parent);
  }
}
