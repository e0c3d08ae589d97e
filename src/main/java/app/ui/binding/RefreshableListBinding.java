/*
 * Holds the views of a list screen that has an error view, a loading view, and an
 * EpoxyRecyclerView inside a refresh layout. bind looks up these four children in a fixed order
 * and fails on the first missing one with a NullPointerException naming its ID. It then casts the
 * root to FrameLayout, which also fills contentFrame. inflate builds the layout unattached, adds
 * it to the parent only on request, and binds the new root. As a result, getRoot and contentFrame
 * return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.common_presentation.ui.components.refresh.CMRefreshLayout;
import views.ViewFinder;

public final class RefreshableListBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final CMFullScreenError errorView;

    @NonNull
    public final CMLoadingView loadingView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final CMRefreshLayout refreshLayout;

    /**
     * Not a separate child: bind passes the root here, so it is the same FrameLayout that getRoot
     * returns.
     */
    @NonNull
    public final FrameLayout contentFrame;

    private RefreshableListBinding(
            @NonNull FrameLayout rootView,
            @NonNull CMFullScreenError errorView,
            @NonNull CMLoadingView loadingView,
            @NonNull EpoxyRecyclerView recyclerView,
            @NonNull CMRefreshLayout refreshLayout,
            @NonNull FrameLayout contentFrame
    ) {
        this.rootLayout = rootView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Checks the error, loading, recycler and refresh views in that order. For example, if both
     * the loading view and the refresh layout are missing, only the loading view is reported,
     * because the method stops at the first failure.
     */
    @NonNull
    public static RefreshableListBinding bind(@NonNull View view) {
        CMFullScreenError errorView = (CMFullScreenError) ViewFinder.findChildViewById(view, ErrorCodes.refreshableListError);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.refreshableListError));
        }

        CMLoadingView loadingView = (CMLoadingView) ViewFinder.findChildViewById(view, ErrorCodes.refreshableListLoading);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.refreshableListLoading));
        }

        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewFinder.findChildViewById(view, ErrorCodes.refreshableListRecycler);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.refreshableListRecycler));
        }

        // The root cast comes after these lookups, so a missing child is reported before a wrong
        // root class could cause a ClassCastException.
        CMRefreshLayout refreshLayout = (CMRefreshLayout) ViewFinder.findChildViewById(view, ErrorCodes.refreshableListRefresh);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.refreshableListRefresh));
        }

        // The root view also serves as the content frame.
        FrameLayout root = (FrameLayout) view;

        // root is passed as both rootView and contentFrame.
        return new RefreshableListBinding(
                root,
                errorView,
                loadingView,
                recyclerView,
                refreshLayout,
                root
        );
    }

    /**
     * Inflating with attachToRoot false lets the parent supply layout parameters without adding
     * the view. The view is added afterwards only when attachToRoot is true, which needs a
     * non-null parent.
     */
    @NonNull
    public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        int layoutId = LayoutIds.refreshableList;
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

}
