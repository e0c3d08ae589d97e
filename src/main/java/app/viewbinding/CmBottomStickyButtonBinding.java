/*
 * Binds the sticky button and its description text of the cm_bottom_sticky_button layout. inflate
 * adds the layout into the given parent instead of creating a separate root, then binds the
 * parent, so getRoot() returns that parent.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.ralretia.app.R;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import views.ViewFinder;

/**
 * Holds the views of the cm_bottom_sticky_button layout, which its view inflates into itself.
 */
public final class CmBottomStickyButtonBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CMButton stickyBottomButton;

  @NonNull
  public final AppCompatTextView stickyBottomDescription;

  private CmBottomStickyButtonBinding(@NonNull View rootView, @NonNull CMButton stickyBottomButton, @NonNull AppCompatTextView stickyBottomDescription) {
    this.rootView = rootView;
    this.stickyBottomButton = stickyBottomButton;
    this.stickyBottomDescription = stickyBottomDescription;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CmBottomStickyButtonBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the description. If both are missing, the exception names the
    // button's ID, since the first null lookup breaks out with id still holding it.
    missingId: {
      id = R.id.sticky_bottom_button;
      CMButton stickyBottomButton = ViewFinder.findChildViewById(rootView, id);
      if (stickyBottomButton == null) {
        break missingId;
      }

      id = R.id.sticky_bottom_description;
      AppCompatTextView stickyBottomDescription = ViewFinder.findChildViewById(rootView, id);
      if (stickyBottomDescription == null) {
        break missingId;
      }

      return new CmBottomStickyButtonBinding(rootView, stickyBottomButton, stickyBottomDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CmBottomStickyButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check rejects a null parent with a NullPointerException before inflating,
    // because the views must be added into a real parent for bind to find them there.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cm_bottom_sticky_button, parent);
    return bind(parent);
  }
}
