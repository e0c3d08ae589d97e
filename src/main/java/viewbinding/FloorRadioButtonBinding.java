/*
 * Binds the three views of the floor_radio_button layout: the circle image, the icon image and the
 * description text. bind finds each one by ID under the root and throws a NullPointerException
 * that names the first ID it cannot find. inflate attaches the layout to the given parent and
 * binds that parent, so the parent serves as the root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.ralretia.app.R;
import views.ViewFinder;

/**
 * Holds the views of the floor_radio_button layout, which its view inflates into itself.
 */
public final class FloorRadioButtonBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView radioCircle;

  @NonNull
  public final AppCompatImageView radioIcon;

  @NonNull
  public final AppCompatTextView ralretiaRadioButtonDescription;

  private FloorRadioButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView radioCircle, @NonNull AppCompatImageView radioIcon, @NonNull AppCompatTextView ralretiaRadioButtonDescription) {
    this.rootView = rootView;
    this.radioCircle = radioCircle;
    this.radioIcon = radioIcon;
    this.ralretiaRadioButtonDescription = ralretiaRadioButtonDescription;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    // The views are searched in the order circle, icon, description. Before each search, id is set
    // to that view's ID, so after a break it holds exactly the ID that was absent.
    missingId: {
      id = R.id.floor_radio_circle;
      AppCompatImageView radioCircle = ViewFinder.findChildViewById(rootView, id);
      if (radioCircle == null) {
        break missingId;
      }

      id = R.id.floor_radio_icon;
      AppCompatImageView radioIcon = ViewFinder.findChildViewById(rootView, id);
      if (radioIcon == null) {
        break missingId;
      }

      id = R.id.ralretia_radio_button_description;
      AppCompatTextView ralretiaRadioButtonDescription = ViewFinder.findChildViewById(rootView, id);
      if (ralretiaRadioButtonDescription == null) {
        break missingId;
      }

      return new FloorRadioButtonBinding(rootView, radioCircle, radioIcon, ralretiaRadioButtonDescription);
    }
    // This line is reached only through a break, and turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FloorRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, because @NonNull is not enforced when Java code calls
    // this.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.floor_radio_button, parent);
    return bind(parent);
  }
}
