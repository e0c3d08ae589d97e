/*
 * Binds the seven required child views of a progress screen layout (error view, divider, title,
 * loading view, a progress bar and two fragment containers) and holds them in final fields. bind
 * looks them up in a fixed order and throws, naming the first one missing. inflate builds the
 * layout from LayoutIds.PROGRESS_SCREEN and then calls bind. The root is cast to
 * ProgressBackButtonFrameLayout and exposed through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.common_presentation.ui.components.progress.CMProgressStatusBar;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;

import app.errors.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ProgressScreenBinding {
    /**
     * The only field not found by ID: it is the root view cast inside bind.
     */
    @NonNull
    private final ProgressBackButtonFrameLayout rootLayout;

    @NonNull
    public final CMFullScreenError errorView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CMLoadingView loadingView;

    /**
     * The two fragment containers share a type and differ only by ID, so swapping
     * PROGRESS_FIRST_FRAGMENT and PROGRESS_SECOND_FRAGMENT in bind would compile and exchange
     * firstFragment and secondFragment.
     */
    @NonNull
    public final FragmentContainerView firstFragment;

    @NonNull
    public final CMProgressStatusBar progressBar;

    @NonNull
    public final FragmentContainerView secondFragment;

    private ProgressScreenBinding(
            @NonNull final ProgressBackButtonFrameLayout rootLayout,
            @NonNull final CMFullScreenError errorView,
            @NonNull final View divider,
            @NonNull final AppCompatTextView titleText,
            @NonNull final CMLoadingView loadingView,
            @NonNull final FragmentContainerView firstFragment,
            @NonNull final CMProgressStatusBar progressBar,
            @NonNull final FragmentContainerView secondFragment
    ) {
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.divider = divider;
        this.titleText = titleText;
        this.loadingView = loadingView;
        this.firstFragment = firstFragment;
        this.progressBar = progressBar;
        this.secondFragment = secondFragment;
    }

    @NonNull
    public static ProgressScreenBinding bind(@NonNull final View rootView) {
        // id is updated before each lookup, so the exception after the nesting names the first
        // missing view. If the error view and divider are found but the title is not, the message
        // names ViewIds.PROGRESS_TITLE_TEXT.
        int id = ViewIds.PROGRESS_ERROR_VIEW;
        final CMFullScreenError errorView = ViewFinder.find(rootView, id);
        if (errorView != null) {
            id = ViewIds.PROGRESS_DIVIDER;
            // Typed as plain View, so any view type carrying this ID passes the check.
            final View divider = ViewFinder.find(rootView, id);
            if (divider != null) {
                id = ViewIds.PROGRESS_TITLE_TEXT;
                final AppCompatTextView titleText = ViewFinder.find(rootView, id);
                if (titleText != null) {
                    id = ViewIds.PROGRESS_LOADING_VIEW;
                    final CMLoadingView loadingView = ViewFinder.find(rootView, id);
                    if (loadingView != null) {
                        id = ViewIds.PROGRESS_FIRST_FRAGMENT;
                        final FragmentContainerView firstFragment = ViewFinder.find(rootView, id);
                        if (firstFragment != null) {
                            id = ViewIds.PROGRESS_BAR;
                            final CMProgressStatusBar progressBar = ViewFinder.find(rootView, id);
                            if (progressBar != null) {
                                id = ViewIds.PROGRESS_SECOND_FRAGMENT;
                                final FragmentContainerView secondFragment = ViewFinder.find(rootView, id);
                                if (secondFragment != null) {
                                    // The cast runs only once all seven lookups have succeeded. A
                                    // root of another type throws ClassCastException here rather
                                    // than the missing-view exception.
                                    return new ProgressScreenBinding(
                                            (ProgressBackButtonFrameLayout) rootView,
                                            errorView,
                                            divider,
                                            titleText,
                                            loadingView,
                                            firstFragment,
                                            progressBar,
                                            secondFragment
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into its package:type/entry name, and it throws
        // Resources.NotFoundException if the ID is unknown.
        final String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull
    public static ProgressScreenBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // With attachToRoot false, parent only lends layout parameters, and root is the screen's
        // own root view.
        final View root = inflater.inflate(LayoutIds.PROGRESS_SCREEN, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ProgressBackButtonFrameLayout getRoot() {
        return rootLayout;
    }
}
