/*
 * Looks up twenty-five required child views by ID inside an already inflated hierarchy and keeps
 * them in public final fields, so callers reach each widget without searching again. inflate adds
 * the layout's views to a given parent and then calls bind on that parent. bind either returns an
 * instance with every public field set to a non-null view or throws, so a partly filled instance
 * never reaches a caller. The instance only points at views that belong to the hierarchy and does
 * not create or own any of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.dropdown.CMCollapsibleRow;
import com.ralretia.app.common_presentation.ui.components.toggle.CMToggle;
import views.ViewFinder;

/**
 * Final, with a private constructor, so instances come only from bind or inflate.
 */
public final class CollapsibleRowsBinding {
    @NonNull
    public final CMCollapsibleRow firstRow;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final LinearLayoutCompat firstLayout;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final LinearLayoutCompat secondLayout;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final LinearLayoutCompat thirdLayout;

    @NonNull
    public final AppCompatTextView thirdLabel;

    @NonNull
    public final CMCollapsibleRow fourthRow;

    @NonNull
    public final CMButton fourthButton;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final AppCompatTextView fifthLabel;

    @NonNull
    public final CMCollapsibleRow fifthRow;

    @NonNull
    public final CMButton fifthButton;

    @NonNull
    public final View thirdDivider;

    /**
     * Guideline is a ConstraintLayout positioning helper that draws nothing, yet it is bound like
     * the visible views, and a missing one fails bind in the same way.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final CMCollapsibleRow sixthRow;

    @NonNull
    public final CMButton sixthButton;

    @NonNull
    public final View fourthDivider;

    /**
     * ComposeView hosts Jetpack Compose content inside this view hierarchy; binding only finds it,
     * and setting its content is left to whoever holds the binding.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final AppCompatTextView seventhLabel;

    @NonNull
    public final AppCompatTextView eighthLabel;

    @NonNull
    public final CMToggle toggle;

    @NonNull
    public final AppCompatTextView ninthLabel;

    /**
     * Holds the view that bind searched. When the instance comes from inflate, this is the parent
     * passed in, not a newly created view.
     */
    private final View rootView;

    /**
     * Arguments arrive in the same order in which bind looks them up. Several share a type (seven
     * AppCompatTextView, four CMCollapsibleRow, four plain View dividers), so two swapped
     * arguments of the same type would still compile; reorder them here and at the call in bind
     * together.
     */
    private CollapsibleRowsBinding(
        @NonNull View rootView,
        @NonNull CMCollapsibleRow firstRow,
        @NonNull View firstDivider,
        @NonNull LinearLayoutCompat firstLayout,
        @NonNull AppCompatTextView firstLabel,
        @NonNull LinearLayoutCompat secondLayout,
        @NonNull AppCompatTextView secondLabel,
        @NonNull LinearLayoutCompat thirdLayout,
        @NonNull AppCompatTextView thirdLabel,
        @NonNull CMCollapsibleRow fourthRow,
        @NonNull CMButton fourthButton,
        @NonNull View secondDivider,
        @NonNull AppCompatTextView fifthLabel,
        @NonNull CMCollapsibleRow fifthRow,
        @NonNull CMButton fifthButton,
        @NonNull View thirdDivider,
        @NonNull Guideline topGuideline,
        @NonNull Guideline bottomGuideline,
        @NonNull CMCollapsibleRow sixthRow,
        @NonNull CMButton sixthButton,
        @NonNull View fourthDivider,
        @NonNull ComposeView composeView,
        @NonNull AppCompatTextView seventhLabel,
        @NonNull AppCompatTextView eighthLabel,
        @NonNull CMToggle toggle,
        @NonNull AppCompatTextView ninthLabel
    ) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.firstDivider = firstDivider;
        this.firstLayout = firstLayout;
        this.firstLabel = firstLabel;
        this.secondLayout = secondLayout;
        this.secondLabel = secondLabel;
        this.thirdLayout = thirdLayout;
        this.thirdLabel = thirdLabel;
        this.fourthRow = fourthRow;
        this.fourthButton = fourthButton;
        this.secondDivider = secondDivider;
        this.fifthLabel = fifthLabel;
        this.fifthRow = fifthRow;
        this.fifthButton = fifthButton;
        this.thirdDivider = thirdDivider;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.sixthRow = sixthRow;
        this.sixthButton = sixthButton;
        this.fourthDivider = fourthDivider;
        this.composeView = composeView;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.toggle = toggle;
        this.ninthLabel = ninthLabel;
    }

    /**
     * Searches rootView for each required view in a fixed order and builds the binding only when
     * all twenty-five are found. The first lookup that returns null ends the search, and the
     * method throws a NullPointerException naming that view's resource, so later views are never
     * looked up.
     */
    @NonNull
    public static CollapsibleRowsBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is written before each search so that, after
        // a break, it still names the view that was not found.
        int id;
        // A labeled block used as a forward jump: every break lands on the error code below it,
        // and the only normal way out is the return at its end.
        missingId: {
            // For example, if firstRow and firstDivider are found but firstLayout is not, id holds
            // ErrorCodes.collapsibleRowsFirstLayout when the break runs, and the message names
            // that resource.
            id = ErrorCodes.collapsibleRowsFirstRow;
            CMCollapsibleRow firstRow = ViewFinder.findViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsFirstDivider;
            View firstDivider = ViewFinder.findViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsFirstLayout;
            LinearLayoutCompat firstLayout = ViewFinder.findViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsFirstLabel;
            AppCompatTextView firstLabel = ViewFinder.findViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsSecondLayout;
            LinearLayoutCompat secondLayout = ViewFinder.findViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsSecondLabel;
            AppCompatTextView secondLabel = ViewFinder.findViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsThirdLayout;
            LinearLayoutCompat thirdLayout = ViewFinder.findViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsThirdLabel;
            AppCompatTextView thirdLabel = ViewFinder.findViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsFourthRow;
            CMCollapsibleRow fourthRow = ViewFinder.findViewById(rootView, id);
            if (fourthRow == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsFourthButton;
            CMButton fourthButton = ViewFinder.findViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsSecondDivider;
            View secondDivider = ViewFinder.findViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsFifthLabel;
            AppCompatTextView fifthLabel = ViewFinder.findViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsFifthRow;
            CMCollapsibleRow fifthRow = ViewFinder.findViewById(rootView, id);
            if (fifthRow == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsFifthButton;
            CMButton fifthButton = ViewFinder.findViewById(rootView, id);
            if (fifthButton == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsThirdDivider;
            View thirdDivider = ViewFinder.findViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            // The two guidelines are checked one after the other, like every other view, and each
            // one is required.
            id = ErrorCodes.collapsibleRowsTopGuideline;
            Guideline topGuideline = ViewFinder.findViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsBottomGuideline;
            Guideline bottomGuideline = ViewFinder.findViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsSixthRow;
            CMCollapsibleRow sixthRow = ViewFinder.findViewById(rootView, id);
            if (sixthRow == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsSixthButton;
            CMButton sixthButton = ViewFinder.findViewById(rootView, id);
            if (sixthButton == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsFourthDivider;
            View fourthDivider = ViewFinder.findViewById(rootView, id);
            if (fourthDivider == null) {
                break missingId;
            }

            // Checked before the remaining labels and the toggle; if it is absent, those later
            // views are not looked up.
            id = ErrorCodes.collapsibleRowsComposeView;
            ComposeView composeView = ViewFinder.findViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsSeventhLabel;
            AppCompatTextView seventhLabel = ViewFinder.findViewById(rootView, id);
            if (seventhLabel == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsEighthLabel;
            AppCompatTextView eighthLabel = ViewFinder.findViewById(rootView, id);
            if (eighthLabel == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsToggle;
            CMToggle toggle = ViewFinder.findViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = ErrorCodes.collapsibleRowsNinthLabel;
            AppCompatTextView ninthLabel = ViewFinder.findViewById(rootView, id);
            if (ninthLabel == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded, so each argument is non-null.
            // rootView is passed through unchanged.
            return new CollapsibleRowsBinding(rootView, firstRow, firstDivider, firstLayout,
                    firstLabel, secondLayout, secondLabel, thirdLayout, thirdLabel, fourthRow,
                    fourthButton, secondDivider, fifthLabel, fifthRow, fifthButton, thirdDivider,
                    topGuideline, bottomGuideline, sixthRow, sixthButton, fourthDivider,
                    composeView, seventhLabel, eighthLabel, toggle, ninthLabel);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message.
        // If the ID is not a known resource, Android throws Resources.NotFoundException here
        // instead, and that exception replaces the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a binding with empty
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the layout's views to parent and returns
     * parent, so bind searches parent itself, and the binding's rootView is that parent.
     */
    @NonNull
    public static CollapsibleRowsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so this explicit test fails with a
        // clear message before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.collapsibleRows, parent);
        return bind(parent);
    }

}
