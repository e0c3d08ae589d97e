/*
 * Binds a single text view inside a layout that inflate adds directly into a caller's parent.
 * Because inflate merges the content and then binds parent itself, the stored root is the parent
 * rather than a view created by this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import views.ViewFinder;
import res.LayoutIds;
import res.NavigationIds;

public final class SingleTextBinding3 {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView textView;

  private SingleTextBinding3(@NonNull View rootView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public static SingleTextBinding3 bind(@NonNull View rootView) {
    // The required child is looked up; if missing, the block is left with its id.
    int id;
    // id is assigned before the lookup so that, after the break, the exception can name the
    // resource that returned null.
    missingId: {
      id = NavigationIds.singleTextView;
      AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SingleTextBinding3(rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SingleTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here, with the message
    // "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the text view is then looked up
    // under parent, which also becomes the binding's root.
    inflater.inflate(LayoutIds.singleText, parent);
    return SingleTextBinding3.bind(parent);
  }
}
