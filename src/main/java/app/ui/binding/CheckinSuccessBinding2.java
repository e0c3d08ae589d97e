/*
 * Gathers the views of the check-in success layout into one holder rooted at a
 * ProgressBackButtonFrameLayout. inflate builds the layout unattached, adds it to the parent on
 * request and hands the new root to bind. bind checks the children in a fixed order and throws
 * with the resource name of the first missing ID. The root is reused for contentFrame instead of
 * being looked up, so the root and contentFrame are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.airbnb.lottie.LottieAnimationView;
import com.ralretia.app.common_presentation.component.card.CMCutCard;
import com.ralretia.app.common_presentation.ui.components.button.CMBottomStickyButton;
import com.ralretia.app.common_presentation.ui.components.scrollview.CMNestedScrollView;
import com.ralretia.app.presentation.ui.checkin_flow.createkey.success.CheckinSuccessContainer;
import com.ralretia.app.presentation.ui.checkin_flow.success.animations.RotatingRoomNumberView;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;
import views.ViewFinder;

public final class CheckinSuccessBinding2 {
    /**
     * Same object as contentFrame, since bind passes the cast root for both.
     */
    @NonNull
    private final ProgressBackButtonFrameLayout rootLayout;

    @NonNull
    public final CMCutCard roomCard;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CheckinSuccessContainer successContainer;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RotatingRoomNumberView roomNumberView;

    /**
     * Filled from the root rather than from a child lookup, so no missing-ID check applies to it.
     */
    @NonNull
    public final ProgressBackButtonFrameLayout contentFrame;

    @NonNull
    public final CMNestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final CMBottomStickyButton continueButton;

    private CheckinSuccessBinding2(@NonNull final ProgressBackButtonFrameLayout rootLayout,
            @NonNull final CMCutCard roomCard, @NonNull final View topDivider, @NonNull final View bottomDivider,
            @NonNull final ConstraintLayout contentLayout, @NonNull final CheckinSuccessContainer successContainer,
            @NonNull final LottieAnimationView animationView, @NonNull final AppCompatTextView titleText,
            @NonNull final RotatingRoomNumberView roomNumberView, @NonNull final ProgressBackButtonFrameLayout contentFrame,
            @NonNull final CMNestedScrollView scrollView, @NonNull final AppCompatTextView footerText,
            @NonNull final CMBottomStickyButton continueButton) {
        // Only bind calls this, and only after every view has been found, so each field is
        // non-null from construction on.
        this.rootLayout = rootLayout;
        this.roomCard = roomCard;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.contentLayout = contentLayout;
        this.successContainer = successContainer;
        this.animationView = animationView;
        this.titleText = titleText;
        this.roomNumberView = roomNumberView;
        this.contentFrame = contentFrame;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.continueButton = continueButton;
    }

    @NonNull
    public ProgressBackButtonFrameLayout getRootView() {
        return rootLayout;
    }

    @NonNull
    public static CheckinSuccessBinding2 bind(@NonNull View rootLayout) {
        // Holds the ID of the lookup in progress. If the title text is absent, the block is left
        // with id set to the title constant, and the room number, scroll view, footer and button
        // are never searched.
        int id;
        // Every lookup shares one exit: any null breaks here to the throw, and only a full run
        // reaches the return.
        missingId: {
            id = ErrorCodes.checkinSuccessRoomCard;
            CMCutCard roomCard = ViewFinder.findChildViewById(rootLayout, id);
            if (roomCard == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSuccessTopDivider;
            View topDivider = ViewFinder.findChildViewById(rootLayout, id);
            if (topDivider == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSuccessBottomDivider;
            View bottomDivider = ViewFinder.findChildViewById(rootLayout, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSuccessContentLayout;
            ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootLayout, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSuccessSuccessContainer;
            CheckinSuccessContainer successContainer = ViewFinder.findChildViewById(rootLayout, id);
            if (successContainer == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSuccessAnimationView;
            LottieAnimationView animationView = ViewFinder.findChildViewById(rootLayout, id);
            if (animationView == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSuccessTitleText;
            AppCompatTextView titleText = ViewFinder.findChildViewById(rootLayout, id);
            if (titleText == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSuccessRoomNumberView;
            RotatingRoomNumberView roomNumberView = ViewFinder.findChildViewById(rootLayout, id);
            if (roomNumberView == null) {
                break missingId;
            }

            // The root is cast here, between the room-number and scroll-view lookups, so a root of
            // the wrong type throws ClassCastException before the last three children are checked.
            ProgressBackButtonFrameLayout frame = (ProgressBackButtonFrameLayout) rootLayout;

            id = ErrorCodes.checkinSuccessScrollView;
            CMNestedScrollView scrollView = ViewFinder.findChildViewById(rootLayout, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSuccessFooterText;
            AppCompatTextView footerText = ViewFinder.findChildViewById(rootLayout, id);
            if (footerText == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSuccessContinueButton;
            CMBottomStickyButton continueButton = ViewFinder.findChildViewById(rootLayout, id);
            if (continueButton == null) {
                break missingId;
            }

            // The root is cast a second time for the rootLayout field; both casts yield the same
            // object.
            return new CheckinSuccessBinding2((ProgressBackButtonFrameLayout) rootLayout, roomCard, topDivider, bottomDivider, contentLayout, successContainer, animationView, titleText, roomNumberView, frame, scrollView, footerText, continueButton);
        }
        // Reached only through a break; getResourceName turns the numeric ID into a readable
        // package:type/name string for the message.
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CheckinSuccessBinding2 inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from parent without
        // adding the view; it is attached below only on request.
        View root = inflater.inflate(LayoutIds.checkinSuccess, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
