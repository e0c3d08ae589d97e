/*
 * Gives typed access to the CMTextView in the cmText layout. inflate attaches the layout to the
 * given parent and then binds that parent, so the parent becomes the root. bind can also be called
 * on any hierarchy that holds the cardTextView id, and it throws when the view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralretia.app.common_presentation.ui.components.text.CMTextView;
import res.LayoutIds;

public final class CMTextBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CMTextView textView;

    private CMTextBinding(@NonNull View rootView, @NonNull CMTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static CMTextBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so this check makes a null parent fail with
        // the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.cmText, parent);
        return bind(parent);
    }

    @NonNull
    public static CMTextBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        // Setting id before the lookup keeps the failing id available to the shared error path
        // after the break.
        missingId: {
            id = res.NavigationIds.cardTextView;
            CMTextView textView = views.ViewFinder.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new CMTextBinding(rootView, textView);
        }
        // Turns the numeric id into its resource name for the message; an unknown id throws
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
