/*
 * Binds a step screen rooted in a ProgressBackButtonFrameLayout that carries a container, a
 * loading view, a full-screen error view, an icon, description and footer texts, two guidelines,
 * and primary and secondary buttons. inflate creates the view tree without attaching it, adds it
 * to parent on request, and binds the new root. bind does ten id lookups and one cast in a fixed
 * order. Only when all of them succeed is the binding built, so every field of a returned instance
 * refers to a view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import resources.ViewIds;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;

public final class LoadingErrorBinding {
    /**
     * Same object as backButtonFrame; both come from casting the view passed to bind.
     */
    @NonNull
    private final ProgressBackButtonFrameLayout rootView;

    @NonNull
    public final ProgressBackButtonFrameLayout backButtonFrame;

    @NonNull
    public final ConstraintLayout container;

    /**
     * startGuideline and endGuideline are both required; bind fails if either id is absent from
     * the tree.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final CMLoadingView loadingView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final CMFullScreenError errorView;

    @NonNull
    public final CMButton secondaryButton;

    @NonNull
    public final CMButton primaryButton;

    private LoadingErrorBinding(
        @NonNull ProgressBackButtonFrameLayout rootView,
        @NonNull ProgressBackButtonFrameLayout backButtonFrame,
        @NonNull ConstraintLayout container,
        @NonNull Guideline startGuideline,
        @NonNull Guideline endGuideline,
        @NonNull CMLoadingView loadingView,
        @NonNull ImageView iconImage,
        @NonNull AppCompatTextView descriptionText,
        @NonNull AppCompatTextView footerText,
        @NonNull CMFullScreenError errorView,
        @NonNull CMButton secondaryButton,
        @NonNull CMButton primaryButton
    ) {
        this.rootView = rootView;
        this.backButtonFrame = backButtonFrame;
        this.container = container;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.loadingView = loadingView;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.errorView = errorView;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }

    /**
     * Returns the root typed as ProgressBackButtonFrameLayout so callers need no cast.
     */
    @NonNull
    public ProgressBackButtonFrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LoadingErrorBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToRoot false, parent, if given, only supplies layout parameters for the root.
        View root = inflater.inflate(LayoutIds.loadingError, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups begin with the container and buttons and finish with the footer; the first
            // view missing in this sequence is the one named in the exception.
            id = ViewIds.loadingErrorContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = ViewIds.loadingErrorPrimaryButton;
                CMButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = ViewIds.loadingErrorDescription;
                    AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                    if (descriptionText != null) {
                        id = ViewIds.loadingErrorErrorView;
                        CMFullScreenError errorView = ViewBindings.findChildViewById(rootView, id);
                        if (errorView != null) {
                            id = ViewIds.loadingErrorSecondaryButton;
                            CMButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                            if (secondaryButton != null) {
                                id = ViewIds.loadingErrorStartGuideline;
                                Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                                if (startGuideline != null) {
                                    id = ViewIds.loadingErrorEndGuideline;
                                    Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
                                    if (endGuideline != null) {
                                        id = ViewIds.loadingErrorLoading;
                                        CMLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                                        if (loadingView != null) {
                                            id = ViewIds.loadingErrorIcon;
                                            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                            if (iconImage != null) {
                                                // The cast runs after nine lookups succeed, so a
                                                // root of another type throws ClassCastException
                                                // here, before the footer is checked.
                                                ProgressBackButtonFrameLayout backButtonFrame = (ProgressBackButtonFrameLayout) rootView;
                                                // The footer is the last view looked up, so it is
                                                // reported missing only when every other view exists
                                                // and the root has the right type.
                                                id = ViewIds.loadingErrorFooter;
                                                AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                if (footerText != null) {
                                                    // Constructor arguments follow field order rather
                                                    // than lookup order; rootView is cast again, so root
                                                    // and backButtonFrame are one object.
                                                    return new LoadingErrorBinding((ProgressBackButtonFrameLayout) rootView, backButtonFrame, container, startGuideline, endGuideline, loadingView, iconImage, descriptionText, footerText, errorView, secondaryButton, primaryButton);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id was set just before the lookup that returned null; e.g. with no loading view in the
        // tree, the message names the loading view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
