/*
 * Binds a title, a container layout and two text views from a layout that is inflated directly
 * into a required parent. inflate attaches the layout's views to that parent and then passes the
 * parent to bind, so the binding's root is the caller's view. bind finds the four children in
 * order and throws at the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import views.ViewFinder;
import resources.LayoutIds;
import resources.NavigationIds;

public final class TextListBinding {
  /**
   * Typed as a plain View because after inflate it holds the caller's parent, not a view built
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  private TextListBinding(@NonNull View rootView, @NonNull LinearLayout containerLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static TextListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument call attaches to the non-null parent, so bind can find the children by
    // searching from parent.
    inflater.inflate(LayoutIds.text_list, parent);
    return bind(parent);
  }

  @NonNull
  public static TextListBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      // The order is title, container, first text, then second text. For example, a missing
      // containerLayout leaves id at textListContainerLayout, and firstText and secondText are
      // never looked up.
      id = NavigationIds.textListTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavigationIds.textListContainerLayout;
      LinearLayout containerLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = NavigationIds.textListFirstText;
      AppCompatTextView firstText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = NavigationIds.textListSecondText;
      AppCompatTextView secondText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new TextListBinding(rootView, containerLayout, titleText, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
