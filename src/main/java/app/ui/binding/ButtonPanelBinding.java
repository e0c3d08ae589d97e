/*
 * Gives typed access to the views of the button panel layout. The one-argument inflate delegates
 * to the three-argument form with no parent, which inflates LayoutIds.buttonPanel and passes the
 * root to bind. bind fetches ten required children by id in a fixed order, takes the root itself
 * as contentLayout, and builds the holder only when all are present. The root must be a
 * ConstraintLayout and serves as both the private root and the public contentLayout. A missing
 * child aborts with a NullPointerException carrying that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import res.ViewIds;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;

public final class ButtonPanelBinding {
    /**
     * Holds the same object as contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleLabel;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    /**
     * Both guidelines are bound like any visible child, so the layout must give each one its id or
     * bind throws.
     */
    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final CMButton buttonOne;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CMButton buttonTwo;

    @NonNull
    public final CMButton buttonThree;

    /**
     * Parameter order must match the single call in bind. titleLabel, labelOne, labelTwo and
     * labelThree share a type, as do the three buttons, so swapping two of them would still
     * compile but bind the wrong views.
     */
    private ButtonPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleLabel, @NonNull View divider,
            @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
            @NonNull Guideline startGuide, @NonNull Guideline endGuide,
            @NonNull AppCompatTextView labelThree, @NonNull CMButton buttonOne,
            @NonNull ConstraintLayout contentLayout, @NonNull CMButton buttonTwo,
            @NonNull CMButton buttonThree) {
        this.rootLayout = rootView;
        this.titleLabel = titleLabel;
        this.divider = divider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.labelThree = labelThree;
        this.buttonOne = buttonOne;
        this.contentLayout = contentLayout;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the new root gets no layout params from a parent. Because
        // attachToParent is false, the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, only shapes the root's layout params here. Attaching happens
        // separately below, so bind always receives the inflated view itself.
        View root = inflater.inflate(LayoutIds.buttonPanel, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return ButtonPanelBinding.bind(root);
    }

    @NonNull
    public static ButtonPanelBinding bind(@NonNull View rootView) {
        // Each child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = ViewIds.buttonPanelTitleLabel;
            AppCompatTextView titleLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleLabel != null) {
                id = ViewIds.buttonPanelDivider;
                // Fetched as a plain View with no cast, so any view class may carry this id. Only
                // its absence can fail.
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = ViewIds.buttonPanelLabelOne;
                    AppCompatTextView labelOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (labelOne != null) {
                        id = ViewIds.buttonPanelLabelTwo;
                        AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (labelTwo != null) {
                            id = ViewIds.buttonPanelStartGuide;
                            Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (startGuide != null) {
                                id = ViewIds.buttonPanelEndGuide;
                                Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (endGuide != null) {
                                    id = ViewIds.buttonPanelLabelThree;
                                    AppCompatTextView labelThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (labelThree != null) {
                                        id = ViewIds.buttonPanelButtonOne;
                                        CMButton buttonOne = (CMButton) ViewBindings.findChildViewById(rootView, id);
                                        if (buttonOne != null) {
                                            // The root is reused rather than looked up, so unlike
                                            // the other children it can never trigger the
                                            // missing-view error. Being placed between two lookups
                                            // does not change which id is reported.
                                            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                            id = ViewIds.buttonPanelButtonTwo;
                                            CMButton buttonTwo = (CMButton) ViewBindings.findChildViewById(rootView, id);
                                            if (buttonTwo != null) {
                                                id = ViewIds.buttonPanelButtonThree;
                                                CMButton buttonThree = (CMButton) ViewBindings.findChildViewById(rootView, id);
                                                if (buttonThree != null) {
                                                    return new ButtonPanelBinding((ConstraintLayout) rootView, titleLabel, divider, labelOne, labelTwo, startGuide, endGuide, labelThree, buttonOne, contentLayout, buttonTwo, buttonThree);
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
        // Example: the title, divider and labelOne are found but labelTwo is absent. The chain
        // stops at the fourth check, id is ViewIds.buttonPanelLabelTwo, and later children such as
        // the three buttons are never searched.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
