/*
 * Collects the required child views of an animated card layout into final fields so callers reach
 * them without repeated lookups. bind looks each view up by ID in a fixed order and either builds
 * the object or throws, naming the first view it could not find. inflate creates the layout from
 * LayoutIds.ANIMATED_CARD, optionally attaches it, and then hands the new root to bind. The root
 * view itself is cast to ConstraintLayout and stored in two fields, rootLayout and
 * containerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.app.common_presentation.ui.components.imageview.CMAnimationImageView;

import app.errors.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class AnimatedCardBinding {
    /**
     * Holds the same object as containerLayout, since both come from the single cast of the root
     * view in bind.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final CMAnimationImageView animationView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Unlike containerLayout, which is the root itself, this view is found by ID inside the root,
     * and it is the first lookup bind makes.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Only bind calls this. Arguments are matched by position and four of them are
     * AppCompatTextView, so swapping two text arguments would compile and silently attach the
     * wrong views to the fields.
     */
    private AnimatedCardBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final ConstraintLayout containerLayout,
            @NonNull final CMAnimationImageView animationView,
            @NonNull final AppCompatTextView titleText,
            @NonNull final AppCompatTextView subtitleText,
            @NonNull final FrameLayout frameLayout,
            @NonNull final AppCompatTextView detailText,
            @NonNull final AppCompatTextView footerText,
            @NonNull final ConstraintLayout contentLayout
    ) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.frameLayout = frameLayout;
        this.detailText = detailText;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static AnimatedCardBinding bind(@NonNull final View rootView) {
        // id is reassigned before every lookup, so when a lookup returns null the code drops out
        // of the nesting with id still naming that view. For example, if the content layout and
        // title are found but the animation view is not, id equals ViewIds.ANIMATION_VIEW when the
        // exception is built.
        int id = ViewIds.CONTENT_LAYOUT;
        final ConstraintLayout contentLayout = ViewFinder.find(rootView, id);
        if (contentLayout != null) {
            // The cast runs only after the content layout is found. If the root is not a
            // ConstraintLayout, it throws ClassCastException instead of the missing-view exception
            // below.
            final ConstraintLayout containerLayout = (ConstraintLayout) rootView;
            id = ViewIds.TITLE_TEXT;
            final AppCompatTextView titleText = ViewFinder.find(rootView, id);
            if (titleText != null) {
                id = ViewIds.ANIMATION_VIEW;
                final CMAnimationImageView animationView = ViewFinder.find(rootView, id);
                if (animationView != null) {
                    id = ViewIds.SUBTITLE_TEXT;
                    final AppCompatTextView subtitleText = ViewFinder.find(rootView, id);
                    if (subtitleText != null) {
                        id = ViewIds.DETAIL_TEXT;
                        final AppCompatTextView detailText = ViewFinder.find(rootView, id);
                        if (detailText != null) {
                            id = ViewIds.FRAME_LAYOUT;
                            final FrameLayout frameLayout = ViewFinder.find(rootView, id);
                            if (frameLayout != null) {
                                id = ViewIds.FOOTER_TEXT;
                                final AppCompatTextView footerText = ViewFinder.find(rootView, id);
                                if (footerText != null) {
                                    return new AnimatedCardBinding(
                                            containerLayout,
                                            containerLayout,
                                            animationView,
                                            titleText,
                                            subtitleText,
                                            frameLayout,
                                            detailText,
                                            footerText,
                                            contentLayout
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its package:type/entry name for the message,
        // and it throws Resources.NotFoundException if the ID is not a known resource.
        final String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull
    public static AnimatedCardBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // With attachToRoot false, parent still supplies layout parameters for the new root, and
        // the returned view is the card root rather than parent.
        final View root = inflater.inflate(LayoutIds.ANIMATED_CARD, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }
}
