/*
 * Binds a layout whose root is a back-button frame holding a full-screen error view and a loading
 * view. inflate builds it detached and optionally adds it to parent. bind looks up the error view
 * and then the loading view, and only after both are found casts the root. That one object is then
 * used for both rootLayout and backButtonLayout. A missing child ends bind with an exception
 * naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;

public final class ErrorLoadingBinding {
    @NonNull
    private final CMBackButtonFrameLayout rootLayout;

    @NonNull
    public final CMBackButtonFrameLayout backButtonLayout;

    @NonNull
    public final CMFullScreenError errorView;

    @NonNull
    public final CMLoadingView loadingView;

    /**
     * rootLayout comes first and backButtonLayout last, and both share a type. bind passes the
     * same view for both, so getRoot and backButtonLayout return one object.
     */
    private ErrorLoadingBinding(@NonNull CMBackButtonFrameLayout rootLayout,
            @NonNull CMFullScreenError errorView, @NonNull CMLoadingView loadingView,
            @NonNull CMBackButtonFrameLayout backButtonLayout) {
        this.rootLayout = rootLayout;
        this.backButtonLayout = backButtonLayout;
        this.errorView = errorView;
        this.loadingView = loadingView;
    }

    @NonNull
    public CMBackButtonFrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ErrorLoadingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(LayoutIds.errorLoading, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ErrorCodes.errorLoadingError;
            CMFullScreenError errorView = (CMFullScreenError) ViewFinder.findChildView(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = ErrorCodes.errorLoadingLoading;
            CMLoadingView loadingView = (CMLoadingView) ViewFinder.findChildView(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a missing child is reported before a root
            // of the wrong type would throw ClassCastException.
            CMBackButtonFrameLayout backButtonLayout = (CMBackButtonFrameLayout) rootView;
            return new ErrorLoadingBinding(backButtonLayout, errorView, loadingView,
                    backButtonLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
