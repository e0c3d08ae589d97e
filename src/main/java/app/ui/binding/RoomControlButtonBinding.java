/*
 * Binds a RoomControlButton and a text view that inflate adds directly into a given parent and
 * then finds under it. bind checks the button first, then the text, throwing with the resource
 * name of the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.presentation.ui.roomcontrol.ui.RoomControlButton;
import app.errors.LayoutIds;
import resources.ViewIds;

public final class RoomControlButtonBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoomControlButton button;

  @NonNull
  public final AppCompatTextView text;

  private RoomControlButtonBinding(@NonNull View rootView, @NonNull RoomControlButton button,
      @NonNull AppCompatTextView text) {
    // Holds whatever view bind searched; after inflate this is the parent.
    this.rootView = rootView;
    this.button = button;
    this.text = text;
  }

  @NonNull
  public static RoomControlButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its ID can be reported.
    int id;
    // If the button is absent, the message names ViewIds.roomControlButton and the text lookup
    // never runs.
    missingId: {
      id = ViewIds.roomControlButton;
      RoomControlButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.roomControlText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RoomControlButtonBinding(rootView, button, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaching to parent during inflation is what lets bind(parent) find the new views.
    inflater.inflate(LayoutIds.roomControlButton, parent);
    return bind(parent);
  }
}
