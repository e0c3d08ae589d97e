/*
 * Holds typed references to the views of one status layout whose root is a FrameLayout. inflate
 * builds the view tree from Layouts.animatedStatus, optionally adds it to a parent, and passes the
 * root to bind. bind looks up each required child by id in a fixed order and stops at the first
 * absent one, throwing a NullPointerException that names it. After that the object only stores
 * references: every field is final and is set once by the private constructor, so callers read the
 * views directly without searching the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import res.Ids;
import res.Layouts;
import views.ViewFinder;

public final class AnimatedStatusBinding {
    /**
     * Private root, returned by getRoot; it is the same FrameLayout object as frameContainer,
     * because bind passes the cast root for both.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final View divider;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton navigationArrow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final View overlayView;
    @NonNull
    public final android.widget.ImageView statusImage;
    @NonNull
    public final View dimView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * Only bind calls this, after every lookup has succeeded. Three parameters are plain View, two
     * are ImageView, two are AppCompatTextView and two are FrameLayout, so a swapped argument
     * would still type-check; the argument order in bind must match this list.
     */
    private AnimatedStatusBinding(@NonNull android.widget.FrameLayout rootView,
                                  @NonNull android.widget.ImageView iconImage,
                                  @NonNull View divider,
                                  @NonNull com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton navigationArrow,
                                  @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                                  @NonNull View overlayView,
                                  @NonNull android.widget.ImageView statusImage,
                                  @NonNull View dimView,
                                  @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
                                  @NonNull com.airbnb.lottie.LottieAnimationView animationView,
                                  @NonNull android.widget.FrameLayout frameContainer,
                                  @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.divider = divider;
        this.navigationArrow = navigationArrow;
        this.contentLayout = contentLayout;
        this.overlayView = overlayView;
        this.statusImage = statusImage;
        this.dimView = dimView;
        this.titleText = titleText;
        this.animationView = animationView;
        this.frameContainer = frameContainer;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static AnimatedStatusBinding bind(@NonNull View view) {
        // Holds the id being resolved; a null lookup breaks out of the labeled block with id still
        // set, so the error below names the exact view that was missing.
        int id;
        // Each step assigns id, looks it up and leaves the block on null. The cast runs before the
        // null check: a null result passes the cast, but a view with the right id and the wrong
        // class throws ClassCastException instead of the missing-view error.
        missingId: {
            id = Ids.statusIcon;
            android.widget.ImageView iconImage = (android.widget.ImageView) ViewFinder.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }
            id = Ids.statusDivider;
            View divider = ViewFinder.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }
            id = Ids.statusNavigationArrow;
            com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton navigationArrow = (com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton) ViewFinder.findChildViewById(view, id);
            if (navigationArrow == null) {
                break missingId;
            }
            id = Ids.statusContent;
            androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = Ids.statusOverlay;
            View overlayView = ViewFinder.findChildViewById(view, id);
            if (overlayView == null) {
                break missingId;
            }
            id = Ids.statusImage;
            android.widget.ImageView statusImage = (android.widget.ImageView) ViewFinder.findChildViewById(view, id);
            if (statusImage == null) {
                break missingId;
            }
            id = Ids.statusDim;
            View dimView = ViewFinder.findChildViewById(view, id);
            if (dimView == null) {
                break missingId;
            }
            id = Ids.statusTitle;
            androidx.appcompat.widget.AppCompatTextView titleText = (androidx.appcompat.widget.AppCompatTextView) ViewFinder.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = Ids.statusAnimation;
            com.airbnb.lottie.LottieAnimationView animationView = (com.airbnb.lottie.LottieAnimationView) ViewFinder.findChildViewById(view, id);
            if (animationView == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so this step has no null check and cannot
            // break out of the block; a root that is not a FrameLayout throws ClassCastException.
            android.widget.FrameLayout frameContainer = (android.widget.FrameLayout) view;
            id = Ids.statusSubtitle;
            androidx.appcompat.widget.AppCompatTextView subtitleText = (androidx.appcompat.widget.AppCompatTextView) ViewFinder.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }
            return new AnimatedStatusBinding(frameContainer, iconImage, divider,
            navigationArrow, contentLayout, overlayView, statusImage, dimView, titleText,
            animationView, frameContainer, subtitleText);
        }
        // Reached only through a break. getResourceName turns the failing id into its full
        // resource name for the message, and throws Resources.NotFoundException itself if the id
        // is unknown to the view's resources.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
    @NonNull
    public static AnimatedStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                android.view.ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params and the call
        // returns the new root rather than the parent. addView then attaches it when asked;
        // attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(Layouts.animatedStatus, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
