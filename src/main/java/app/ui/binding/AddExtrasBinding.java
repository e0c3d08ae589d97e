/*
 * Holds typed references to the views of one layout so callers reach them through fields instead
 * of repeated lookups. inflate builds the view tree detached and hands its root to bind. bind
 * casts the root, looks up five child views by ID in a fixed order, and returns a binding only
 * when all five are found. Otherwise it throws with the resource name of the first missing ID. The
 * root is exposed both by getRoot and as progressBackButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.presentation.ui.addextras.views.AddExtrasContainer;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;

public final class AddExtrasBinding {
    @NonNull
    private final ProgressBackButtonFrameLayout rootLayout;

    @NonNull
    public final ProgressBackButtonFrameLayout progressBackButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CMFullScreenError errorView;

    @NonNull
    public final AddExtrasContainer extrasContainer;

    @NonNull
    public final CMLoadingView loadingView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * rootLayout and progressBackButton share a type and receive the same view from bind.
     * Parameter order differs from field order, so calls must follow this signature.
     */
    private AddExtrasBinding(@NonNull ProgressBackButtonFrameLayout rootLayout,
            @NonNull ProgressBackButtonFrameLayout progressBackButton,
            @NonNull ConstraintLayout contentLayout, @NonNull CMFullScreenError errorView,
            @NonNull NestedScrollView scrollView, @NonNull AddExtrasContainer extrasContainer,
            @NonNull CMLoadingView loadingView) {
        this.rootLayout = rootLayout;
        this.progressBackButton = progressBackButton;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.extrasContainer = extrasContainer;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
    }

    @NonNull
    public ProgressBackButtonFrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passing false to the inflater makes it return the layout's own root, which is what bind
     * needs; parent, if non-null, only supplies layout params. With attachToRoot true, parent must
     * be non-null because addView is then called on it.
     */
    @NonNull
    public static AddExtrasBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(LayoutIds.addExtras, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddExtrasBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID tried last, so a break leaves it naming the missing view. For
        // example, if the content layout is found but the error view lookup returns null, the
        // message names ErrorCodes.addExtrasError.
        missingId: {
            // This cast runs before any lookup, so a root of another type throws
            // ClassCastException instead of the missing-view message.
            ProgressBackButtonFrameLayout progressBackButton = (ProgressBackButtonFrameLayout) rootView;
            id = ErrorCodes.addExtrasContent;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ErrorCodes.addExtrasError;
            CMFullScreenError errorView = (CMFullScreenError) ViewFinder.findChildView(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = ErrorCodes.addExtrasScroll;
            NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildView(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ErrorCodes.addExtrasContainer;
            AddExtrasContainer extrasContainer = (AddExtrasContainer) ViewFinder.findChildView(rootView, id);
            if (extrasContainer == null) {
                break missingId;
            }

            id = ErrorCodes.addExtrasLoading;
            CMLoadingView loadingView = (CMLoadingView) ViewFinder.findChildView(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            return new AddExtrasBinding((ProgressBackButtonFrameLayout) rootView, progressBackButton,
                    contentLayout, errorView, scrollView, extrasContainer, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
