/*
 * Binds a loading screen whose root is a CMBackButtonFrameLayout holding a CMLoadingView. inflate
 * creates the layout detached, adds it to parent only when asked, and binds the new root. bind
 * finds the loading view by id and casts the root for the remaining fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;

public final class LoadingBinding {
    @NonNull
    private final CMBackButtonFrameLayout rootView;

    @NonNull
    public final CMLoadingView loadingView;

    /**
     * Same object as rootView: bind fills both from the one root view.
     */
    @NonNull
    public final CMBackButtonFrameLayout backLayout;

    private LoadingBinding(@NonNull CMBackButtonFrameLayout rootView,
            @NonNull CMLoadingView loadingView, @NonNull CMBackButtonFrameLayout backLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.backLayout = backLayout;
    }

    @NonNull
    public CMBackButtonFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is false here so that the inflated view itself is returned. When attachToParent
        // is true the view is added by hand, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ErrorCodes.loading_view;
            CMLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because child lookups skip rootView itself.
            // A root of another type throws ClassCastException instead of the missing-view
            // exception.
            CMBackButtonFrameLayout backLayout = (CMBackButtonFrameLayout) rootView;

            return new LoadingBinding((CMBackButtonFrameLayout) rootView, loadingView, backLayout
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
