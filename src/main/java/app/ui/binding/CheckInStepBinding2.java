/*
 * Holds typed references to the views of a check-in step screen whose root is a
 * ProgressBackButtonFrameLayout: an icon, title and subtitle, a divider, two guidelines, a
 * container, and a footer with primary and secondary buttons. inflate builds the layout
 * unattached, optionally adds it to the parent, and then passes the new root to bind. bind
 * performs ten child lookups in a fixed order and constructs the binding only once every one has
 * succeeded, so a returned binding has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import resources.ViewIds;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;

public final class CheckInStepBinding2 {
    /**
     * The same object as backButtonFrame; both come from casting the view given to bind.
     */
    @NonNull
    private final ProgressBackButtonFrameLayout rootView;

    @NonNull
    public final ProgressBackButtonFrameLayout backButtonFrame;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayoutCompat footerLayout;

    @NonNull
    public final CMButton secondaryButton;

    @NonNull
    public final CMButton primaryButton;

    private CheckInStepBinding2(
        @NonNull ProgressBackButtonFrameLayout rootView,
        @NonNull ProgressBackButtonFrameLayout backButtonFrame,
        @NonNull Guideline topGuideline,
        @NonNull Guideline bottomGuideline,
        @NonNull ImageView iconImage,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText,
        @NonNull View divider,
        @NonNull ConstraintLayout container,
        @NonNull LinearLayoutCompat footerLayout,
        @NonNull CMButton secondaryButton,
        @NonNull CMButton primaryButton
    ) {
        this.rootView = rootView;
        this.backButtonFrame = backButtonFrame;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.container = container;
        this.footerLayout = footerLayout;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }

    /**
     * Returns the root with its concrete frame type, so callers can use it without casting.
     */
    @NonNull
    public ProgressBackButtonFrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static CheckInStepBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToRoot false still lets parent supply layout parameters for the
        // root, while leaving the decision to attach to the flag below.
        View root = inflater.inflate(LayoutIds.checkInStep, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches inside rootView's children by id through
     * ViewBindings.findChildViewById, which returns null when nothing matches.
     */
    @NonNull
    public static CheckInStepBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups start with the buttons and end with the texts; this order, not field order,
            // decides which id the error reports when several views are absent.
            id = ViewIds.checkInStepPrimaryButton;
            CMButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = ViewIds.checkInStepSecondaryButton;
                CMButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    id = ViewIds.checkInStepContainer;
                    ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        id = ViewIds.checkInStepFooter;
                        LinearLayoutCompat footerLayout = ViewBindings.findChildViewById(rootView, id);
                        if (footerLayout != null) {
                            id = ViewIds.checkInStepTopGuideline;
                            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
                            if (topGuideline != null) {
                                id = ViewIds.checkInStepBottomGuideline;
                                Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
                                if (bottomGuideline != null) {
                                    id = ViewIds.checkInStepIcon;
                                    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                    if (iconImage != null) {
                                        id = ViewIds.checkInStepDivider;
                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                        if (divider != null) {
                                            // The cast happens after eight lookups have passed, so
                                            // a root of another type throws ClassCastException
                                            // instead of the missing-view error, and only if those
                                            // eight views exist.
                                            ProgressBackButtonFrameLayout backButtonFrame = (ProgressBackButtonFrameLayout) rootView;
                                            id = ViewIds.checkInStepTitle;
                                            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                id = ViewIds.checkInStepSubtitle;
                                                AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                if (subtitleText != null) {
                                                    // rootView is cast a second time for the root field,
                                                    // so it is the same object as backButtonFrame.
                                                    return new CheckInStepBinding2((ProgressBackButtonFrameLayout) rootView, backButtonFrame, topGuideline, bottomGuideline, iconImage, titleText, subtitleText, divider, container, footerLayout, secondaryButton, primaryButton);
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
        // id still holds the id of the lookup that returned null; e.g. if the divider is missing,
        // the message names the divider's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
