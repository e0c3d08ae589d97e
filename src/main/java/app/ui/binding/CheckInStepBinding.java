/*
 * Holds typed references to the views of one check-in step screen, so callers avoid repeated
 * lookups and casts. inflate creates the layout, adds it to a parent if asked, and hands the new
 * view to bind. bind finds each required child by ID and throws a NullPointerException naming the
 * first one that is absent. It then passes all of them to the private constructor. The root view
 * is itself a ProgressBackButtonFrameLayout and is stored twice, as the root and as
 * backButtonLayout, so both references point at the same object.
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
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;
import views.ViewFinder;

/**
 * Instances come only from bind or inflate because the constructor is private, and every field is
 * final and set once.
 */
public final class CheckInStepBinding {

    /**
     * Returned by getRoot; it is the very view that was passed to bind, cast to its layout class.
     */
    @NonNull
    private final ProgressBackButtonFrameLayout rootLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CMButton actionButton;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    /**
     * Not a separate child: bind passes the root view here, so anything set on it is also set on
     * the root.
     */
    @NonNull
    public final ProgressBackButtonFrameLayout backButtonLayout;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Only stores the arguments; all lookups and null checks happen in bind before it is called.
     */
    private CheckInStepBinding(
            @NonNull ProgressBackButtonFrameLayout rootView,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull CMButton actionButton,
            @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView labelThree,
            @NonNull ProgressBackButtonFrameLayout backButtonLayout,
            @NonNull AppCompatTextView footerText
    ) {
        this.rootLayout = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.backButtonLayout = backButtonLayout;
        this.footerText = footerText;
    }

    @NonNull
    public ProgressBackButtonFrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Searches under view for each required ID in a fixed order and stops at the first one
     * missing. For example, if the title is absent the exception names the title's resource, and
     * none of the later views are checked. A view that has the right ID but a different class
     * fails its cast with a ClassCastException instead.
     */
    @NonNull
    public static CheckInStepBinding bind(@NonNull View view) {
        ImageView firstImage = (ImageView) ViewFinder.findChildViewById(view, ErrorCodes.checkInStepFirstImage);
        if (firstImage == null) {
            // getResourceName turns the numeric ID into its resource name, so the message
            // identifies which layout element is missing.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.checkInStepFirstImage));
        }

        ImageView secondImage = (ImageView) ViewFinder.findChildViewById(view, ErrorCodes.checkInStepSecondImage);
        if (secondImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.checkInStepSecondImage));
        }

        AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(view, ErrorCodes.checkInStepTitle);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.checkInStepTitle));
        }

        ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, ErrorCodes.checkInStepContent);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.checkInStepContent));
        }

        CMButton actionButton = (CMButton) ViewFinder.findChildViewById(view, ErrorCodes.checkInStepActionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.checkInStepActionButton));
        }

        AppCompatTextView labelOne = (AppCompatTextView) ViewFinder.findChildViewById(view, ErrorCodes.checkInStepLabelOne);
        if (labelOne == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.checkInStepLabelOne));
        }

        AppCompatTextView labelTwo = (AppCompatTextView) ViewFinder.findChildViewById(view, ErrorCodes.checkInStepLabelTwo);
        if (labelTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.checkInStepLabelTwo));
        }

        AppCompatTextView labelThree = (AppCompatTextView) ViewFinder.findChildViewById(view, ErrorCodes.checkInStepLabelThree);
        if (labelThree == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.checkInStepLabelThree));
        }

        // The root view also serves as the back button layout.
        ProgressBackButtonFrameLayout rootView = (ProgressBackButtonFrameLayout) view;

        // The footer is looked up after the root cast, so a root of the wrong class fails before a
        // missing footer could be reported.
        AppCompatTextView footerText = (AppCompatTextView) ViewFinder.findChildViewById(view, ErrorCodes.checkInStepFooter);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.checkInStepFooter));
        }

        // The same rootView object is passed twice, filling both rootLayout and backButtonLayout.
        return new CheckInStepBinding(
                rootView,
                firstImage,
                secondImage,
                titleText,
                contentLayout,
                actionButton,
                labelOne,
                labelTwo,
                labelThree,
                rootView,
                footerText
        );
    }

    /**
     * Inflates with attachToRoot false, so a given parent only supplies layout parameters, then
     * adds the view itself when asked. With attachToRoot true the parent must not be null, because
     * addView is called on it directly.
     */
    @NonNull
    public static CheckInStepBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        int layoutId = LayoutIds.checkInStep;
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        // bind receives the freshly inflated root, not the parent, so its lookups stay inside this
        // layout.
        return bind(view);
    }

}
