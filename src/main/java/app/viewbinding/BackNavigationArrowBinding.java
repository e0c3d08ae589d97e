/*
 * Binds the single label of the back_navigation_arrow layout to a typed field. inflate adds the
 * layout's views straight into the given parent and then binds that parent, so the parent itself
 * becomes getRoot(); bind can also be called on any view that already holds that child.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.ralretia.app.R;
import views.ViewFinder;

/**
 * Holds the views of the back_navigation_arrow layout, which its view inflates into itself.
 */
public final class BackNavigationArrowBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView label;

  private BackNavigationArrowBinding(@NonNull View rootView, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BackNavigationArrowBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so after a break out of the labelled block it still names
    // the view that was not found, and the exception message is built from it.
    int id;
    missingId: {
      id = R.id.back_navigation_arrow_label;
      AppCompatTextView label = ViewFinder.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new BackNavigationArrowBinding(rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BackNavigationArrowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.back_navigation_arrow, parent);
    return bind(parent);
  }
}
