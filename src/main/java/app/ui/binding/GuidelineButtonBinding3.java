/*
 * Binds the views of a layout that has two buttons, two guidelines, an icon and two texts, keeping
 * each in a final public field. bind looks the seven IDs up in a fixed order and throws on the
 * first one it cannot find. inflate builds the layout from LayoutIds.GUIDELINE_BUTTON and then
 * calls bind. The root itself is cast to ConstraintLayout and stored as both rootLayout and
 * contentLayout, and getRoot returns it.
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

import com.ralretia.app.common_presentation.ui.components.button.CMButton;

import app.errors.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class GuidelineButtonBinding3 {
    /**
     * Returned by getRoot and the same object as contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final CMButton primaryButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final CMButton secondaryButton;

    /**
     * The root view cast in bind, not a child found by ID.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Only bind calls this. Parameters come in same-typed pairs (two CMButton, two Guideline, two
     * AppCompatTextView), so only position keeps primary apart from secondary and start apart from
     * end.
     */
    private GuidelineButtonBinding3(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final CMButton primaryButton,
            @NonNull final AppCompatTextView titleText,
            @NonNull final Guideline startGuideline,
            @NonNull final Guideline endGuideline,
            @NonNull final ImageView iconView,
            @NonNull final CMButton secondaryButton,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final AppCompatTextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static GuidelineButtonBinding3 bind(@NonNull final View rootView) {
        // id always holds the ID of the latest lookup, so the exception after the nesting names
        // the first missing view. If the primary button is found but the title is not, the message
        // names ViewIds.GUIDELINE_TITLE_TEXT.
        int id = ViewIds.GUIDELINE_PRIMARY_BUTTON;
        final CMButton primaryButton = ViewFinder.find(rootView, id);
        if (primaryButton != null) {
            id = ViewIds.GUIDELINE_TITLE_TEXT;
            final AppCompatTextView titleText = ViewFinder.find(rootView, id);
            if (titleText != null) {
                id = ViewIds.GUIDELINE_START;
                // Both guidelines must exist with these IDs for bind to succeed, even though a
                // Guideline draws nothing.
                final Guideline startGuideline = ViewFinder.find(rootView, id);
                if (startGuideline != null) {
                    id = ViewIds.GUIDELINE_END;
                    final Guideline endGuideline = ViewFinder.find(rootView, id);
                    if (endGuideline != null) {
                        id = ViewIds.GUIDELINE_ICON;
                        final ImageView iconView = ViewFinder.find(rootView, id);
                        if (iconView != null) {
                            id = ViewIds.GUIDELINE_SECONDARY_BUTTON;
                            final CMButton secondaryButton = ViewFinder.find(rootView, id);
                            if (secondaryButton != null) {
                                // Cast only after six lookups succeed. A root that is not a
                                // ConstraintLayout throws ClassCastException here, before the
                                // subtitle is checked.
                                final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                id = ViewIds.GUIDELINE_SUBTITLE_TEXT;
                                final AppCompatTextView subtitleText = ViewFinder.find(rootView, id);
                                if (subtitleText != null) {
                                    return new GuidelineButtonBinding3(
                                            contentLayout,
                                            primaryButton,
                                            titleText,
                                            startGuideline,
                                            endGuideline,
                                            iconView,
                                            secondaryButton,
                                            contentLayout,
                                            subtitleText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry name of the missing ID for the message, and
        // it throws Resources.NotFoundException for an unknown ID.
        final String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull
    public static GuidelineButtonBinding3 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // With attachToRoot false, parent only lends layout parameters, so root is the new
        // layout's root view.
        final View root = inflater.inflate(LayoutIds.GUIDELINE_BUTTON, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
