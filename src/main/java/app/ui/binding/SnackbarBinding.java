/*
 * Binds a layout whose root is a ConstraintLayout holding a CMStaticSnackbar, a message text, a
 * CMButton and a footer text. bind looks up the children in a fixed order and casts the root
 * between the third and fourth lookups. Any failure throws before an instance exists. inflate
 * builds the layout detached, optionally adds it to parent, and then binds the new root, so
 * getRoot returns the inflated view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.snackbar.CMStaticSnackbar;
import views.ViewFinder;

public final class SnackbarBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final CMStaticSnackbar snackbar;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final CMButton actionButton;

    /**
     * Same object as rootLayout; both are filled from the cast root in bind.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView footerText;

    private SnackbarBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull CMStaticSnackbar snackbar,
        @NonNull AppCompatTextView messageText,
        @NonNull CMButton actionButton,
        @NonNull ConstraintLayout contentLayout,
        @NonNull AppCompatTextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.snackbar = snackbar;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Stops at the first child that is not found and names its resource in a NullPointerException,
     * so later children are not searched.
     */
    @NonNull
    public static SnackbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ErrorCodes.snackbarStaticSnackbar;
            CMStaticSnackbar snackbar = ViewFinder.findViewById(rootView, id);
            if (snackbar == null) {
                break missingId;
            }

            id = ErrorCodes.snackbarMessageText;
            AppCompatTextView messageText = ViewFinder.findViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ErrorCodes.snackbarActionButton;
            CMButton actionButton = ViewFinder.findViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast runs before the footer lookup. A root of the wrong type therefore throws
            // ClassCastException even when footerText exists, and a missing footer is reported
            // only after the cast succeeds.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ErrorCodes.snackbarFooterText;
            AppCompatTextView footerText = ViewFinder.findViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // contentLayout fills both the rootLayout slot and the contentLayout slot, so getRoot
            // and the public field return the same object.
            return new SnackbarBinding(contentLayout, snackbar, messageText, actionButton,
                    contentLayout, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SnackbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false uses parent only for layout parameters; the view is attached by addView below only
        // when attachToParent is true.
        View root = inflater.inflate(LayoutIds.snackbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
