/*
 * Binds a media list screen whose root is a MediaListBackButtonFrameLayout holding an
 * EpoxyRecyclerView. bind finds the list by ID, throwing a NullPointerException with its resource
 * name if it is absent. It then casts the root and stores it both as the root and as
 * backButtonLayout. inflate creates the layout unattached, adds it to the parent only on request,
 * and binds the new root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.errors.LayoutIds;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.app.presentation.ui.media.list.ui.MediaListBackButtonFrameLayout;
import app.errors.ErrorCodes;
import views.ViewFinder;

public final class MediaListBinding {

    @NonNull
    private final MediaListBackButtonFrameLayout rootLayout;

    @NonNull
    public final EpoxyRecyclerView listView;

    /**
     * Same object as the root, not a separate child, so changes to one are changes to the other.
     */
    @NonNull
    public final MediaListBackButtonFrameLayout backButtonLayout;

    private MediaListBinding(
            @NonNull MediaListBackButtonFrameLayout rootView,
            @NonNull EpoxyRecyclerView listView,
            @NonNull MediaListBackButtonFrameLayout backButtonLayout
    ) {
        this.rootLayout = rootView;
        this.listView = listView;
        this.backButtonLayout = backButtonLayout;
    }

    @NonNull
    public MediaListBackButtonFrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * The list lookup comes before the root cast, so a missing list is reported even when the root
     * is also of the wrong class.
     */
    @NonNull
    public static MediaListBinding bind(@NonNull View view) {
        EpoxyRecyclerView listView = (EpoxyRecyclerView) ViewFinder.findChildViewById(view, ErrorCodes.mediaList);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.mediaList));
        }

        // The root view also serves as the back button layout.
        MediaListBackButtonFrameLayout rootView = (MediaListBackButtonFrameLayout) view;

        // rootView appears twice, filling rootLayout and backButtonLayout.
        return new MediaListBinding(
                rootView,
                listView,
                rootView
        );
    }

    /**
     * Inflated unattached so the parent only supplies layout parameters. When attachToRoot is true
     * the parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static MediaListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        int layoutId = LayoutIds.mediaList;
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }
}
