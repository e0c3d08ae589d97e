/*
 * Gives typed access to the seven child views of a screen with a collapsing toolbar and a list: a
 * back button, an Epoxy recycler view, the collapsing toolbar, three text views and a footer
 * layout. inflate attaches the layout to the caller's parent and then binds that parent, so the
 * parent is the root. bind searches for each id in field order and returns a binding only when all
 * seven views are present; otherwise it throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralretia.app.common_presentation.ui.components.button.CMBackButton;
import com.ralretia.app.common_presentation.ui.components.recyclerview.CMEpoxyRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import res.LayoutIds;

public final class ToolbarListBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CMBackButton backButton;

    /**
     * Typed as CMEpoxyRecyclerView, so callers can use its list methods without a cast.
     */
    @NonNull
    public final CMEpoxyRecyclerView recyclerView;

    /**
     * Typed as CollapsingToolbarLayout, so the layout must declare that class, or a subclass,
     * under this id.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final LinearLayout footerLayout;

    private ToolbarListBinding(@NonNull View rootView, @NonNull CMBackButton backButton,
            @NonNull CMEpoxyRecyclerView recyclerView,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView actionText,
            @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not checked at run time, so a null parent fails here, with the message
        // "parent", before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this call attaches the new views to parent and returns parent, so
        // bind searches from parent.
        inflater.inflate(LayoutIds.toolbarList, parent);
        return bind(parent);
    }

    @NonNull
    public static ToolbarListBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        // A null lookup ends the block at once, so later ids are not searched and only the first
        // absent one is reported.
        missingId: {
            id = res.NavigationIds.toolbarBackButton;
            CMBackButton backButton = views.ViewFinder.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = res.NavigationIds.toolbarRecyclerView;
            CMEpoxyRecyclerView recyclerView = views.ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The toolbar lookup comes after the back button and the list, so if all three are
            // absent the message names the back button id.
            id = res.NavigationIds.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = views.ViewFinder.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = res.NavigationIds.toolbarTitleText;
            AppCompatTextView titleText = views.ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = res.NavigationIds.toolbarSubtitleText;
            AppCompatTextView subtitleText = views.ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = res.NavigationIds.toolbarActionText;
            AppCompatTextView actionText = views.ViewFinder.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = res.NavigationIds.toolbarFooterLayout;
            LinearLayout footerLayout = views.ViewFinder.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The three AppCompatTextView arguments
            // share a type, so their order must match the constructor.
            return new ToolbarListBinding(rootView, backButton, recyclerView,
                    collapsingToolbar, titleText, subtitleText, actionText, footerLayout);
        }
        // id still holds the first failing id, in lookup order; an id with no resource entry makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
