/*
 * Wraps a layout whose root is a ProgressBackButtonFrameLayout and that holds a title, a list
 * container, three label/value text pairs, a scroll view and two NavigationArrowButtons. inflate
 * creates the tree, optionally adds it to the parent, and calls bind on the new root. bind finds
 * eleven children by id in a fixed order and reuses the root as progressFrame. It either returns
 * the filled holder or throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.button.NavigationArrowButton;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class CheckinSummaryBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final ProgressBackButtonFrameLayout progressFrame;

    @NonNull
    public final AppCompatTextView valueOne;

    @NonNull
    public final AppCompatTextView valueTwo;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView valueThree;

    @NonNull
    public final NavigationArrowButton previousButton;

    @NonNull
    public final NavigationArrowButton nextButton;

    @NonNull
    private final ProgressBackButtonFrameLayout root;

    private CheckinSummaryBinding(@NonNull ProgressBackButtonFrameLayout root,
            @NonNull AppCompatTextView titleText, @NonNull LinearLayout listLayout,
            @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
            @NonNull ProgressBackButtonFrameLayout progressFrame, @NonNull AppCompatTextView valueOne,
            @NonNull AppCompatTextView valueTwo, @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView valueThree,
            @NonNull NavigationArrowButton previousButton, @NonNull NavigationArrowButton nextButton) {
        this.root = root;
        this.titleText = titleText;
        this.listLayout = listLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.progressFrame = progressFrame;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.scrollView = scrollView;
        this.labelThree = labelThree;
        this.valueThree = valueThree;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
    }

    /**
     * Same object as progressFrame; both come from the single cast of rootView in bind.
     */
    @NonNull
    public ProgressBackButtonFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckinSummaryBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view yet. A null parent is acceptable only when attachToParent is false.
        View root = inflater.inflate(LayoutIds.checkinSummary, parent, false);
        if (attachToParent) {
            // Adding here, rather than through the inflater, keeps rootView as the returned layout
            // root so bind searches only this layout.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckinSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id in id first, so breaking out of this block leaves id pointing
        // at the view that was missing. A complete pass returns from inside and skips the throw.
        missingId: {
            id = ErrorCodes.checkinSummaryTitleText;
            // The generic lookup is cast to the declared type at assignment, so a matching id on a
            // view of another class fails with ClassCastException instead of returning null.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSummaryListLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSummaryLabelOne;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSummaryLabelTwo;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            // The root must be a ProgressBackButtonFrameLayout. A different root type fails here
            // with ClassCastException, and only once titleText, listLayout, labelOne and labelTwo
            // have all been found.
            ProgressBackButtonFrameLayout progressFrame = (ProgressBackButtonFrameLayout) rootView;

            id = ErrorCodes.checkinSummaryValueOne;
            AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSummaryValueTwo;
            AppCompatTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSummaryScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSummaryLabelThree;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSummaryValueThree;
            AppCompatTextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSummaryPreviousButton;
            NavigationArrowButton previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = ErrorCodes.checkinSummaryNextButton;
            NavigationArrowButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // rootView is cast again for the root field, giving root and progressFrame the same
            // reference.
            return new CheckinSummaryBinding((ProgressBackButtonFrameLayout) rootView, titleText,
                    listLayout, labelOne, labelTwo, progressFrame, valueOne, valueTwo, scrollView,
                    labelThree, valueThree, previousButton, nextButton);
        }
        // Reached only by a break. For example, if nextButton is absent, all ten earlier lookups
        // succeeded and the message carries nextButton's resource name. An id unknown to the
        // resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
