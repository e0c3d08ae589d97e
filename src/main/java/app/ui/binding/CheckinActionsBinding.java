/*
 * Binds a layout holding three buttons and a message text to typed, final fields. inflate adds the
 * layout's views directly into a caller-given parent and then hands that parent to bind. bind
 * looks up each required child by id and returns an immutable holder, or throws naming the first
 * id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class CheckinActionsBinding {
    @NonNull
    public final CMButton primaryButton;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final CMButton secondaryButton;

    @NonNull
    public final CMButton tertiaryButton;

    @NonNull
    private final View root;

    private CheckinActionsBinding(@NonNull View root, @NonNull CMButton primaryButton,
            @NonNull AppCompatTextView messageText, @NonNull CMButton secondaryButton,
            @NonNull CMButton tertiaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.messageText = messageText;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    @NonNull
    public static CheckinActionsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The NonNull annotation does not stop a null at run time, so this check fails early with
        // the parameter name rather than somewhere inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, so bind is given parent
        // itself and searches for the children beneath it.
        inflater.inflate(LayoutIds.checkinActions, parent);
        return bind(parent);
    }

    @NonNull
    public static CheckinActionsBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id into id before searching. A break out of this labelled block
        // therefore leaves id naming the absent view, while full success returns from inside the
        // block and skips the throw below.
        missingId: {
            id = ErrorCodes.checkinActionsPrimaryButton;
            CMButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ErrorCodes.checkinActionsMessageText;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ErrorCodes.checkinActionsSecondaryButton;
            CMButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ErrorCodes.checkinActionsTertiaryButton;
            CMButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            return new CheckinActionsBinding(rootView, primaryButton, messageText, secondaryButton,
                    tertiaryButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable. It throws Resources.NotFoundException instead if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
