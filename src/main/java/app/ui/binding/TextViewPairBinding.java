/*
 * Treats the given view itself as an AppCompatTextView and wraps it with no child lookups, so
 * rootView and textView refer to the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewPairBinding {
  @NonNull private final AppCompatTextView rootView;

  @NonNull public final AppCompatTextView textView;

  private TextViewPairBinding(
      @NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public static TextViewPairBinding bind(@NonNull View rootView) {
    // A null root fails fast with a message naming the parameter; a root that is not an
    // AppCompatTextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    AppCompatTextView textView = (AppCompatTextView) rootView;
    return new TextViewPairBinding(textView, textView);
  }
}
