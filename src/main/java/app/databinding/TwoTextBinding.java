/*
 * Binds two text views from a layout that inflate attaches directly into a required parent. The
 * parent then becomes the binding's root. bind throws at the first of the two ids it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import views.ViewFinder;
import resources.LayoutIds;
import resources.NavigationIds;

public final class TwoTextBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  private TwoTextBinding(@NonNull View rootView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to the parent here lets bind(parent) on the next line find the two text views by
    // searching from the parent.
    inflater.inflate(LayoutIds.two_text, parent);
    return bind(parent);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      // firstText is checked first. If it is present and secondText is absent, id is
      // twoTextSecondText when the block exits, and the message names that resource.
      id = NavigationIds.twoTextFirstText;
      AppCompatTextView firstText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = NavigationIds.twoTextSecondText;
      AppCompatTextView secondText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new TwoTextBinding(rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
