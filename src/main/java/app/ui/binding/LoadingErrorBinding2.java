/*
 * Binds the loading and error layout, rooted at a ProgressBackButtonFrameLayout, into one holder.
 * Besides plain views, it wraps two included sub-layouts in their own binding classes. inflate
 * builds the layout unattached, adds it to the parent on request and passes the root to bind. bind
 * finds each child in a fixed order, binds each include as soon as its root is found, and throws
 * with the resource name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.common_presentation.ui.components.snackbar.CMStaticSnackbar;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;
import views.ViewFinder;

public final class LoadingErrorBinding2 {
    @NonNull
    private final ProgressBackButtonFrameLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CMFullScreenError errorView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CMLoadingView loadingView;

    /**
     * A binding for an included layout, built from the child found under the progress-panel ID
     * rather than kept as a plain view.
     */
    @NonNull
    public final CreateKeyQrCodeBinding progressPanel;

    /**
     * Likewise a nested binding, built from the action-panel child.
     */
    @NonNull
    public final QrCodeBinding actionPanel;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CMStaticSnackbar snackbar;

    private LoadingErrorBinding2(@NonNull final ProgressBackButtonFrameLayout rootView,
            @NonNull final ConstraintLayout contentLayout, @NonNull final CMFullScreenError errorView,
            @NonNull final AppCompatTextView titleText, @NonNull final CMLoadingView loadingView,
            @NonNull final CreateKeyQrCodeBinding progressPanel, @NonNull final QrCodeBinding actionPanel,
            @NonNull final NestedScrollView scrollView, @NonNull final CMStaticSnackbar snackbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.titleText = titleText;
        this.loadingView = loadingView;
        this.progressPanel = progressPanel;
        this.actionPanel = actionPanel;
        this.scrollView = scrollView;
        this.snackbar = snackbar;
    }

    @NonNull
    public ProgressBackButtonFrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LoadingErrorBinding2 bind(@NonNull View rootView) {
        // Holds the ID being searched, so after a break the message names the first view that was
        // missing.
        int id;
        missingId: {
            id = ErrorCodes.loadingErrorContentLayout;
            ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ErrorCodes.loadingErrorErrorView;
            CMFullScreenError errorView = ViewFinder.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = ErrorCodes.loadingErrorTitleText;
            AppCompatTextView titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ErrorCodes.loadingErrorLoadingView;
            CMLoadingView loadingView = ViewFinder.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ErrorCodes.loadingErrorProgressPanel;
            View progressPanel = ViewFinder.findChildViewById(rootView, id);
            if (progressPanel == null) {
                break missingId;
            }
            // The include is bound right after its root is found, so any exception from
            // CreateKeyQrCodeBinding.bind propagates out of this method before the later views are
            // searched and without the missing-ID message below.
            CreateKeyQrCodeBinding binding_progressPanel = CreateKeyQrCodeBinding.bind(progressPanel);

            id = ErrorCodes.loadingErrorActionPanel;
            View actionPanel = ViewFinder.findChildViewById(rootView, id);
            if (actionPanel == null) {
                break missingId;
            }
            // Same pattern for the second include; only the presence of its root is checked here,
            // and the views inside it are left to QrCodeBinding.bind.
            QrCodeBinding binding_actionPanel = QrCodeBinding.bind(actionPanel);

            id = ErrorCodes.loadingErrorScrollView;
            NestedScrollView scrollView = ViewFinder.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ErrorCodes.loadingErrorSnackbar;
            CMStaticSnackbar snackbar = ViewFinder.findChildViewById(rootView, id);
            if (snackbar == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found, so a root of another type
            // throws ClassCastException at this point.
            return new LoadingErrorBinding2((ProgressBackButtonFrameLayout) rootView, contentLayout, errorView,
                    titleText, loadingView, binding_progressPanel, binding_actionPanel, scrollView, snackbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoadingErrorBinding2 inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from parent without
        // adding the view; it is attached below only when asked.
        View root = inflater.inflate(LayoutIds.loadingError, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
