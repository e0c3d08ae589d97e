/*
 * Wraps the view_error_box layout, whose one required child is the error_box_text text view.
 * inflate attaches the layout to the given parent and binds that parent. bind throws a
 * NullPointerException naming the ID if the text view is absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.ralretia.app.R;
import views.ViewFinder;

/**
 * Holds the views of the view_error_box layout, which its view inflates into itself.
 */
public final class ViewErrorBoxBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView textView;

  private ViewErrorBoxBinding(@NonNull View rootView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBoxBinding bind(@NonNull View rootView) {
    int id;
    // With a single view, the labelled block either returns the binding or falls through to the
    // error, and id always holds error_box_text by then.
    missingId: {
      id = R.id.error_box_text;
      AppCompatTextView textView = ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewErrorBoxBinding(rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewErrorBoxBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so the text view is found by searching the parent on the next line.
    inflater.inflate(R.layout.view_error_box, parent);
    return bind(parent);
  }
}
