/*
 * Binds a layout whose root is a CMBackButtonFrameLayout holding a CMFullScreenError, a
 * CMLoadingView and an EpoxyRecyclerView. bind finds the three children by ID and casts the root
 * itself. It returns an instance whose rootLayout and contentLayout point to the same object.
 * inflate builds the layout detached, adds it to parent only when asked, and then binds the new
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import views.ViewFinder;

public final class ErrorListBinding {
    @NonNull
    private final CMBackButtonFrameLayout rootLayout;

    @NonNull
    public final CMFullScreenError errorView;

    @NonNull
    public final CMLoadingView loadingView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    /**
     * Same object as rootLayout: this public field and getRoot give callers two paths to the one
     * view.
     */
    @NonNull
    public final CMBackButtonFrameLayout contentLayout;

    private ErrorListBinding(
        @NonNull CMBackButtonFrameLayout rootLayout,
        @NonNull CMFullScreenError errorView,
        @NonNull CMLoadingView loadingView,
        @NonNull EpoxyRecyclerView recyclerView,
        @NonNull CMBackButtonFrameLayout contentLayout
    ) {
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public CMBackButtonFrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ErrorListBinding bind(@NonNull View rootView) {
        // Holds the ID being searched so that the failure path can name the first missing child;
        // lookups after it are skipped.
        int id;
        missingId: {
            id = ErrorCodes.errorListErrorView;
            CMFullScreenError errorView = ViewFinder.findViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = ErrorCodes.errorListLoadingView;
            CMLoadingView loadingView = ViewFinder.findViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ErrorCodes.errorListRecyclerView;
            EpoxyRecyclerView recyclerView = ViewFinder.findViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast rather than looked up by ID, so a root of another type throws
            // ClassCastException instead of the missing-view NullPointerException.
            CMBackButtonFrameLayout contentLayout = (CMBackButtonFrameLayout) rootView;

            return new ErrorListBinding(contentLayout, errorView, loadingView, recyclerView,
                    contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ErrorListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets parent supply layout parameters without attaching the view, so this
        // returns the new root rather than parent, and bind runs on that root.
        View root = inflater.inflate(LayoutIds.errorList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
