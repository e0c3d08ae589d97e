/*
 * Binds a screen rooted in a CMBackButtonFrameLayout with an Epoxy recycler view, a container,
 * loading and full-screen error views, a retry button, and title and message texts. inflate
 * creates the layout unattached, adds it to parent only on request, and binds the new root. bind
 * performs seven id lookups and one cast in a fixed order. It constructs the binding only when
 * each lookup has found its view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import resources.ViewIds;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;

public final class ErrorListBinding2 {
    /**
     * Same object as backButtonFrame, exposed through getRootView with its concrete type.
     */
    @NonNull
    private final CMBackButtonFrameLayout rootView;

    @NonNull
    public final CMBackButtonFrameLayout backButtonFrame;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CMLoadingView loadingView;

    @NonNull
    public final CMFullScreenError errorView;

    @NonNull
    public final CMButton retryButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    private ErrorListBinding2(
        @NonNull CMBackButtonFrameLayout rootView,
        @NonNull CMBackButtonFrameLayout backButtonFrame,
        @NonNull EpoxyRecyclerView recyclerView,
        @NonNull ConstraintLayout container,
        @NonNull CMLoadingView loadingView,
        @NonNull CMFullScreenError errorView,
        @NonNull CMButton retryButton,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView messageText
    ) {
        this.rootView = rootView;
        this.backButtonFrame = backButtonFrame;
        this.recyclerView = recyclerView;
        this.container = container;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.retryButton = retryButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public CMBackButtonFrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ErrorListBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so parent only lends layout parameters; attaching is left to the
        // flag check below.
        View root = inflater.inflate(LayoutIds.errorList, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorListBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The checks run container, error, loading, recycler, then the root cast, retry
            // button, title and message; the first absent view in that order is the one named in
            // the exception.
            id = ViewIds.errorListContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = ViewIds.errorListError;
                CMFullScreenError errorView = ViewBindings.findChildViewById(rootView, id);
                if (errorView != null) {
                    id = ViewIds.errorListLoading;
                    CMLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                    if (loadingView != null) {
                        id = ViewIds.errorListRecycler;
                        EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            // The root cast comes after four lookups, so a root that is not a
                            // CMBackButtonFrameLayout throws ClassCastException only when those
                            // four views exist.
                            CMBackButtonFrameLayout backButtonFrame = (CMBackButtonFrameLayout) rootView;
                            id = ViewIds.errorListRetryButton;
                            CMButton retryButton = ViewBindings.findChildViewById(rootView, id);
                            if (retryButton != null) {
                                id = ViewIds.errorListTitle;
                                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = ViewIds.errorListMessage;
                                    AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
                                    if (messageText != null) {
                                        // rootView is cast again for the root field, so root and
                                        // backButtonFrame end up as one object.
                                        return new ErrorListBinding2((CMBackButtonFrameLayout) rootView, backButtonFrame, recyclerView, container, loadingView, errorView, retryButton, titleText, messageText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the value set just before the failed lookup; e.g. a missing retry button
        // reports the retry button's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
