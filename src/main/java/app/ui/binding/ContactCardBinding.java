/*
 * Binds a layout whose content is inflated straight into a caller-supplied parent and exposes its
 * single ContactCardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.presentation.ui.components.card.ContactCardView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class ContactCardBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContactCardView contactCard;

  private ContactCardBinding(@NonNull View rootView, @NonNull ContactCardView contactCard) {
    this.rootView = rootView;
    this.contactCard = contactCard;
  }

  @NonNull
  public static ContactCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with an NPE whose message is the parameter name, since
    // the content is inflated directly into parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. bind therefore runs on parent, and
    // the binding's root is the caller's view, not a new one.
    inflater.inflate(LayoutIds.contactCard, parent);
    return bind(parent);
  }

  @NonNull
  public static ContactCardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // There is only one lookup; if the card is absent, id already holds its constant and the
    // exception names it.
    missingId: {
      id = ErrorCodes.contactCard;
      ContactCardView contactCard = ViewBindings.findChildViewById(rootView, id);
      if (contactCard == null) {
        break missingId;
      }

      return new ContactCardBinding(rootView, contactCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
