/*
 * Gives typed access to the CMButton in the action button layout. inflate attaches the layout to
 * the caller's parent and then binds that parent, so the binding's root is the parent, not a new
 * view. bind can also wrap a hierarchy that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import res.LayoutIds;

public final class ActionButtonBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CMButton actionButton;

    private ActionButtonBinding(@NonNull View rootView, @NonNull CMButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so a null parent fails here, with
        // the message "parent", before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.actionButton, parent);
        return bind(parent);
    }

    @NonNull
    public static ActionButtonBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        // id is assigned before the lookup, so after a break it still names the view that was not
        // found.
        missingId: {
            id = res.NavigationIds.actionRowButton;
            CMButton actionButton = views.ViewFinder.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new ActionButtonBinding(rootView, actionButton);
        }
        // getResourceName gives a package:type/name string for the message; an id with no resource
        // entry throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
