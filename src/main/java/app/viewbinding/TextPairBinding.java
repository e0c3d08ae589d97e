/*
 * Finds two text views in a layout that inflate attaches to a parent and keeps them together. bind
 * throws rather than returning a holder with a missing view.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources2.Ids;
import app.resources2.Menus;
import views.ViewFinder;

public final class TextPairBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  private TextPairBinding(@NonNull View rootView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    int id;
    // The first text is checked first, so if neither view exists, the message names only the first
    // text's id.
    missingId: {
      id = Ids.textPairFirstText;
      AppCompatTextView firstText = ViewFinder.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = Ids.textPairSecondText;
      AppCompatTextView secondText = ViewFinder.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new TextPairBinding(rootView, firstText, secondText);
    }
    // Control reaches here only through a break. The exception type is NullPointerException even
    // though the cause is a view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Menus.textPair, parent);
    return bind(parent);
  }
}
