/*
 * Holds typed references to the five views of a header layout that is inflated directly into a
 * caller-supplied parent. inflate adds the layout's children to that parent and then calls bind on
 * the same parent, so every lookup runs against the parent's subtree. bind resolves the views by
 * id in a fixed order and stops at the first one it cannot find. Once built, the binding's fields
 * cannot be reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class CollapsingHeaderBinding {
    /**
     * Holds whatever view was passed to bind; when created through inflate this is the parent
     * container, not a view produced by the inflation.
     */
    @NonNull
    private final View root;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    private CollapsingHeaderBinding(@NonNull View root, @NonNull CollapsingToolbarLayout toolbarLayout,
                                   @NonNull ConstraintLayout contentLayout, @NonNull View divider,
                                   @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.root = root;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The explicit null check runs before any inflation, because the two-argument inflate call
     * attaches the inflated children to parent and a null parent would leave them with nowhere to
     * go.
     */
    @NonNull
    public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Calling this twice on the same parent adds a second set of children, and bind then takes
        // whichever match comes first among the parent's children.
        inflater.inflate(LayoutIds.collapsingHeader, parent);
        return bind(parent);
    }

    /**
     * id always holds the id of the most recent lookup, so the code after the labeled block
     * reports exactly the view that was missing. Lookups run toolbar, content, divider, title,
     * subtitle; if both the title and the subtitle are absent, the message names only the title.
     */
    @NonNull
    public static CollapsingHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out to the error below.
        missingId: {
            id = ErrorCodes.collapsingHeaderToolbarLayout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = ErrorCodes.collapsingHeaderContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ErrorCodes.collapsingHeaderDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ErrorCodes.collapsingHeaderTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ErrorCodes.collapsingHeaderSubtitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views.
            return new CollapsingHeaderBinding(rootView, toolbarLayout, contentLayout, divider, titleText,
                subtitleText);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and throws Resources.NotFoundException instead if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
