/*
 * Builds a typed holder for the check-in success screen's views. inflate creates the layout tree
 * and passes its root to bind. bind looks up eleven child views by id in a fixed order and fails
 * fast when any is absent. The root must be a ProgressBackButtonFrameLayout, and it is stored
 * twice, as the private root and as progressLayout. All fields are final and set once, so callers
 * read the public fields instead of calling findViewById again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;
import com.ralretia.app.common_presentation.component.card.CMCutCard;
import com.ralretia.app.common_presentation.ui.components.button.CMBottomStickyButton;
import com.ralretia.app.common_presentation.ui.components.scrollview.CMNestedScrollView;
import com.ralretia.app.presentation.ui.checkin_flow.createkey.success.CheckinSuccessContainer;
import com.ralretia.app.presentation.ui.checkin_flow.success.animations.RotatingRoomNumberView;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;

public final class CheckinSuccessBinding {
    /**
     * The inflated root that getRoot returns; bind passes the same object as progressLayout.
     */
    @NonNull
    private final ProgressBackButtonFrameLayout rootView;

    @NonNull
    public final CMCutCard cutCard;

    @NonNull
    public final View topView;

    @NonNull
    public final View bottomView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final CheckinSuccessContainer container;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RotatingRoomNumberView roomNumberView;

    /**
     * Not looked up by id: bind fills it by casting the root, so it always refers to the same view
     * as rootView.
     */
    @NonNull
    public final ProgressBackButtonFrameLayout progressLayout;

    @NonNull
    public final CMNestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final CMBottomStickyButton stickyButton;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found.
     */
    private CheckinSuccessBinding(@NonNull ProgressBackButtonFrameLayout rootView,
            @NonNull CMCutCard cutCard, @NonNull View topView, @NonNull View bottomView,
            @NonNull ConstraintLayout layout, @NonNull CheckinSuccessContainer container,
            @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView titleText,
            @NonNull RotatingRoomNumberView roomNumberView,
            @NonNull ProgressBackButtonFrameLayout progressLayout,
            @NonNull CMNestedScrollView scrollView, @NonNull AppCompatTextView subtitleText,
            @NonNull CMBottomStickyButton stickyButton) {
        this.rootView = rootView;
        this.cutCard = cutCard;
        this.topView = topView;
        this.bottomView = bottomView;
        this.layout = layout;
        this.container = container;
        this.animationView = animationView;
        this.titleText = titleText;
        this.roomNumberView = roomNumberView;
        this.progressLayout = progressLayout;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.stickyButton = stickyButton;
    }

    @NonNull
    public ProgressBackButtonFrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; with true, a null parent makes addView
     * throw. The returned binding's root is the newly inflated view, not parent.
     */
    @NonNull
    public static CheckinSuccessBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets parent supply layout parameters, but
        // returns the inflated view itself rather than parent. Adding it is left to the explicit
        // step below.
        View root = inflater.inflate(LayoutIds.checkin_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in order. The first missing one stops the search, so later
     * views are never checked. rootView must be a ProgressBackButtonFrameLayout, or the casts
     * below throw ClassCastException.
     */
    @NonNull
    public static CheckinSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each break jumps past the return to the error path. id still holds the id
        // that failed, which is why it is reassigned before every lookup.
        missingId: {
            id = ErrorCodes.checkin_success_cut_card;
            CMCutCard cutCard = ViewBindings.findChildViewById(rootView, id);
            if (cutCard == null) {
                break missingId;
            }

            id = ErrorCodes.checkin_success_top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = ErrorCodes.checkin_success_bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = ErrorCodes.checkin_success_layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = ErrorCodes.checkin_success_container;
            CheckinSuccessContainer container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ErrorCodes.checkin_success_animation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ErrorCodes.checkin_success_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ErrorCodes.checkin_success_room_number;
            RotatingRoomNumberView roomNumberView = ViewBindings.findChildViewById(rootView, id);
            if (roomNumberView == null) {
                break missingId;
            }

            // The root is cast here rather than searched for, because findChildViewById looks only
            // among rootView's children. This cast comes before the scroll view lookup, so a wrong
            // root type is reported as ClassCastException before any later missing view is
            // reported.
            ProgressBackButtonFrameLayout progressLayout = (ProgressBackButtonFrameLayout) rootView;

            id = ErrorCodes.checkin_success_scroll_view;
            CMNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ErrorCodes.checkin_success_subtitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ErrorCodes.checkin_success_sticky_button;
            CMBottomStickyButton stickyButton = ViewBindings.findChildViewById(rootView, id);
            if (stickyButton == null) {
                break missingId;
            }

            // Reaching this return means all eleven lookups succeeded. The root is cast again for
            // the constructor, so rootView and progressLayout end up as the same object.
            return new CheckinSuccessBinding((ProgressBackButtonFrameLayout) rootView, cutCard,
                    topView, bottomView, layout, container, animationView, titleText,
                    roomNumberView, progressLayout, scrollView, subtitleText, stickyButton);
        }
        // Reached only through a break; the exception message joins a fixed prefix with the
        // resource name of the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
