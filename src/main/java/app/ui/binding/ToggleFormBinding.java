/*
 * Binds the ten required child views of a toggle form (an action button, five texts, a toggle, a
 * divider and two guidelines) to final fields. bind looks them up in a fixed order and throws on
 * the first missing one, naming its resource. inflate adds the form layout's views directly into
 * parent and binds against parent, so the stored root is parent itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.ralretia.app.common_presentation.ui.components.toggle.CMToggle;

import app.errors.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class ToggleFormBinding {
    /**
     * Whatever view bind received; after inflate this is parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Typed as plain View, so any view type carrying this ID satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final CMToggle toggle;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final Guideline endGuideline;

    /**
     * Five parameters are AppCompatTextView and two are Guideline, and this parameter order
     * differs from the order of lookups in bind. A misplaced argument therefore compiles and
     * silently wires, for example, valueText to the footer view.
     */
    private ToggleFormBinding(
            @NonNull final View rootView,
            @NonNull final AppCompatButton actionButton,
            @NonNull final AppCompatTextView titleText,
            @NonNull final View divider,
            @NonNull final AppCompatTextView labelText,
            @NonNull final CMToggle toggle,
            @NonNull final AppCompatTextView descriptionText,
            @NonNull final Guideline startGuideline,
            @NonNull final AppCompatTextView footerText,
            @NonNull final AppCompatTextView valueText,
            @NonNull final Guideline endGuideline
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.divider = divider;
        this.labelText = labelText;
        this.toggle = toggle;
        this.descriptionText = descriptionText;
        this.startGuideline = startGuideline;
        this.footerText = footerText;
        this.valueText = valueText;
        this.endGuideline = endGuideline;
    }

    @NonNull
    public static ToggleFormBinding bind(@NonNull final View rootView) {
        // id holds the ID of each lookup in turn, so the exception after the nesting names the
        // first missing view. If the action button and title are found but the start guideline is
        // not, the message names ViewIds.TOGGLE_START_GUIDELINE.
        int id = ViewIds.TOGGLE_ACTION_BUTTON;
        final AppCompatButton actionButton = ViewFinder.find(rootView, id);
        if (actionButton != null) {
            id = ViewIds.TOGGLE_TITLE_TEXT;
            final AppCompatTextView titleText = ViewFinder.find(rootView, id);
            if (titleText != null) {
                // Both guidelines must exist for bind to succeed, even though a Guideline draws
                // nothing.
                id = ViewIds.TOGGLE_START_GUIDELINE;
                final Guideline startGuideline = ViewFinder.find(rootView, id);
                if (startGuideline != null) {
                    id = ViewIds.TOGGLE_END_GUIDELINE;
                    final Guideline endGuideline = ViewFinder.find(rootView, id);
                    if (endGuideline != null) {
                        id = ViewIds.TOGGLE_LABEL_TEXT;
                        final AppCompatTextView labelText = ViewFinder.find(rootView, id);
                        if (labelText != null) {
                            id = ViewIds.TOGGLE_VALUE_TEXT;
                            final AppCompatTextView valueText = ViewFinder.find(rootView, id);
                            if (valueText != null) {
                                id = ViewIds.TOGGLE_TOGGLE;
                                final CMToggle toggle = ViewFinder.find(rootView, id);
                                if (toggle != null) {
                                    id = ViewIds.TOGGLE_DIVIDER;
                                    final View divider = ViewFinder.find(rootView, id);
                                    if (divider != null) {
                                        id = ViewIds.TOGGLE_DESCRIPTION_TEXT;
                                        final AppCompatTextView descriptionText = ViewFinder.find(rootView, id);
                                        if (descriptionText != null) {
                                            id = ViewIds.TOGGLE_FOOTER_TEXT;
                                            final AppCompatTextView footerText = ViewFinder.find(rootView, id);
                                            if (footerText != null) {
                                                // Arguments follow the constructor's parameter
                                                // order, not lookup order. For example, valueText is
                                                // found sixth but passed tenth.
                                                return new ToggleFormBinding(
                                                        rootView,
                                                        actionButton,
                                                        titleText,
                                                        divider,
                                                        labelText,
                                                        toggle,
                                                        descriptionText,
                                                        startGuideline,
                                                        footerText,
                                                        valueText,
                                                        endGuideline
                                                );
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
        // getResourceName gives the package:type/entry name of the missing ID, and it throws
        // Resources.NotFoundException if the ID is unknown.
        final String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull
    public static ToggleFormBinding inflate(
            @NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent
    ) {
        // Rejects a null parent with message "parent" before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the form's views to parent.
        inflater.inflate(LayoutIds.TOGGLE_FORM, parent);
        // The lookups search parent, where the inflated views now live.
        return bind(parent);
    }
}
