/*
 * Wraps a single required card view, found by id under a root view, and fails fast with a
 * NullPointerException naming the id when it is absent. inflate adds the layout into a parent and
 * then binds that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.presentation.ui.components.card.ContactCardView;
import views.ViewFinder;

public final class ContactCardBinding2 {
    @NonNull
    public final ContactCardView contactCard;
    @NonNull
    private final View rootView;

    private ContactCardBinding2(@NonNull View view, @NonNull ContactCardView contactCardView) {
        this.rootView = view;
        this.contactCard = contactCardView;
    }

    @NonNull
    public static ContactCardBinding2 bind(@NonNull View view) {
        int id = ErrorCodes.contactCard;
        ContactCardView contactCardView = (ContactCardView) ViewFinder.findChildViewById(view, id);
        if (contactCardView != null) {
            return new ContactCardBinding2(view, contactCardView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ContactCardBinding2 inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null root and no third argument, LayoutInflater attaches the inflated
            // views to viewGroup. The card is therefore looked up under the parent, which also
            // becomes rootView.
            layoutInflater.inflate(LayoutIds.contactCard, viewGroup);
            return ContactCardBinding2.bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

}
