/*
 * Collects typed references to an error screen's views, including a nested binding for a header
 * section. Callers either call inflate, which creates the layout and forwards it to bind, or call
 * bind on an existing view. bind looks up each required child by ID and stops with a
 * NullPointerException naming the first missing one. It wraps the header view in a
 * CheckinSummaryBinding and finally casts the root to ConstraintLayout. Here the back button
 * layout is a distinct child found by its own ID, not the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import views.ViewFinder;

public final class ErrorScreenBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Holds a binding object rather than a view; its own fields give access to the views inside
     * the header section.
     */
    @NonNull
    public final CheckinSummaryBinding headerInclude;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CMFullScreenError errorView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final CMButton primaryButton;

    @NonNull
    public final CMButton secondaryButton;

    @NonNull
    public final CMBackButtonFrameLayout backButtonLayout;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Only assigns fields; bind is its only caller and has already checked every argument.
     */
    private ErrorScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CheckinSummaryBinding headerInclude,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull CMFullScreenError errorView,
            @NonNull AppCompatTextView subtitleText,
            @NonNull ImageView logoImage,
            @NonNull CMButton primaryButton,
            @NonNull CMButton secondaryButton,
            @NonNull CMBackButtonFrameLayout backButtonLayout,
            @NonNull AppCompatTextView messageText,
            @NonNull AppCompatTextView footerText
    ) {
        this.rootLayout = rootView;
        this.headerInclude = headerInclude;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.errorView = errorView;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.backButtonLayout = backButtonLayout;
        this.messageText = messageText;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Checks the header first and the footer last, and throws on the first miss. For example, with
     * both buttons absent only the primary button is named, because the secondary lookup is never
     * reached.
     */
    @NonNull
    public static ErrorScreenBinding bind(@NonNull View view) {
        View headerInclude = ViewFinder.findChildViewById(view, ErrorCodes.errorScreenHeader);
        if (headerInclude == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.errorScreenHeader));
        }
        // The header is handed over as a plain View to CheckinSummaryBinding.bind, which does its
        // own lookups inside it. Any exception thrown there propagates out of this bind unchanged.
        CheckinSummaryBinding headerBinding = CheckinSummaryBinding.bind(headerInclude);

        ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, ErrorCodes.errorScreenContent);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.errorScreenContent));
        }

        AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(view, ErrorCodes.errorScreenTitle);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.errorScreenTitle));
        }

        CMFullScreenError errorView = (CMFullScreenError) ViewFinder.findChildViewById(view, ErrorCodes.errorScreenError);
        if (errorView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.errorScreenError));
        }

        AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.findChildViewById(view, ErrorCodes.errorScreenSubtitle);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.errorScreenSubtitle));
        }

        ImageView logoImage = (ImageView) ViewFinder.findChildViewById(view, ErrorCodes.errorScreenLogo);
        if (logoImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.errorScreenLogo));
        }

        CMButton primaryButton = (CMButton) ViewFinder.findChildViewById(view, ErrorCodes.errorScreenPrimaryButton);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.errorScreenPrimaryButton));
        }

        CMButton secondaryButton = (CMButton) ViewFinder.findChildViewById(view, ErrorCodes.errorScreenSecondaryButton);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.errorScreenSecondaryButton));
        }

        // Unlike the check-in and media list bindings, this back button layout is a child found by
        // ID, so it is a different object from the root.
        CMBackButtonFrameLayout backButtonLayout = (CMBackButtonFrameLayout) ViewFinder.findChildViewById(view, ErrorCodes.errorScreenBackButtonLayout);
        if (backButtonLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.errorScreenBackButtonLayout));
        }

        AppCompatTextView messageText = (AppCompatTextView) ViewFinder.findChildViewById(view, ErrorCodes.errorScreenMessage);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.errorScreenMessage));
        }

        AppCompatTextView footerText = (AppCompatTextView) ViewFinder.findChildViewById(view, ErrorCodes.errorScreenFooter);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.errorScreenFooter));
        }

        // The root cast happens last, so every missing child is reported before a root of the
        // wrong class could raise a ClassCastException.
        return new ErrorScreenBinding(
                (ConstraintLayout) view,
                headerBinding,
                contentLayout,
                titleText,
                errorView,
                subtitleText,
                logoImage,
                primaryButton,
                secondaryButton,
                backButtonLayout,
                messageText,
                footerText
        );
    }

    /**
     * Overload for callers with no parent: nothing supplies layout parameters and nothing is
     * attached.
     */
    @NonNull
    public static ErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is first inflated unattached, so the parent only supplies layout parameters. With
     * attachToRoot true the parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ErrorScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        int layoutId = LayoutIds.passportNfc;
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        // bind runs on the inflated root, so its lookups cover this layout only, even after it has
        // been added to a larger parent.
        return bind(view);
    }
}
