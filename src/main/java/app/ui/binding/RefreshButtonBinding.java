/*
 * Finds the title, refresh button and message views inside a given view and holds them in final
 * fields. inflate adds the refresh layout's views straight into parent and then binds against
 * parent itself, so the binding's root is parent rather than a view created from the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralretia.app.common_presentation.ui.components.button.CMRefreshButton;

import app.errors.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class RefreshButtonBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CMRefreshButton refreshButton;

    @NonNull
    public final AppCompatTextView messageText;

    private RefreshButtonBinding(
            @NonNull final View rootView,
            @NonNull final AppCompatTextView titleText,
            @NonNull final CMRefreshButton refreshButton,
            @NonNull final AppCompatTextView messageText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.refreshButton = refreshButton;
        this.messageText = messageText;
    }

    @NonNull
    public static RefreshButtonBinding bind(@NonNull final View rootView) {
        // id follows each lookup, so the exception after the nesting names the first missing view.
        // If the title is found but the button is not, the message names ViewIds.REFRESH_BUTTON.
        int id = ViewIds.REFRESH_TITLE_TEXT;
        final AppCompatTextView titleText = ViewFinder.find(rootView, id);
        if (titleText != null) {
            id = ViewIds.REFRESH_BUTTON;
            final CMRefreshButton refreshButton = ViewFinder.find(rootView, id);
            if (refreshButton != null) {
                id = ViewIds.REFRESH_MESSAGE_TEXT;
                final AppCompatTextView messageText = ViewFinder.find(rootView, id);
                if (messageText != null) {
                    return new RefreshButtonBinding(rootView, titleText, refreshButton, messageText);
                }
            }
        }
        // getResourceName gives the package:type/entry name of the missing ID, and it throws
        // Resources.NotFoundException for an unknown ID.
        final String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull
    public static RefreshButtonBinding inflate(
            @NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent
    ) {
        // Rejects a null parent with message "parent" before any inflation happens, since this
        // layout can only be inflated into an existing parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, which is why the lookups
        // below search parent.
        inflater.inflate(LayoutIds.REFRESH_BUTTON, parent);
        return bind(parent);
    }
}
