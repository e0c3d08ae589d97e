/*
 * Looks up the eleven required child views of the check-in form layout and keeps them in final
 * public fields, with the root exposed through getRoot as a ProgressBackButtonFrameLayout. bind
 * checks each ID in a fixed sequence and stops at the first view it cannot find, throwing with
 * that view's resource name. inflate builds the layout from LayoutIds.CHECK_IN_FORM and then
 * defers to bind. The root is cast once and stored in both rootLayout and containerLayout, so
 * getRoot() and containerLayout always refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.form.CMCheckBoxView;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;

import app.errors.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class CheckInFormBinding {
    /**
     * Returned by getRoot and identical to containerLayout.
     */
    @NonNull
    private final ProgressBackButtonFrameLayout rootLayout;

    @NonNull
    public final CMButton submitButton;

    @NonNull
    public final CMButton cancelButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CMFullScreenError errorView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final CMCheckBoxView checkBox;

    @NonNull
    public final AppCompatTextView checkBoxLabel;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Not found by ID: it is the root view itself, cast in bind.
     */
    @NonNull
    public final ProgressBackButtonFrameLayout containerLayout;

    @NonNull
    public final CMButton nextButton;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Only bind calls this. Three parameters are CMButton and three are AppCompatTextView, so
     * argument order alone decides, for example, which button becomes submitButton and which
     * becomes nextButton; a swap compiles without error.
     */
    private CheckInFormBinding(
            @NonNull final ProgressBackButtonFrameLayout rootLayout,
            @NonNull final CMButton submitButton,
            @NonNull final CMButton cancelButton,
            @NonNull final AppCompatTextView titleText,
            @NonNull final CMFullScreenError errorView,
            @NonNull final ConstraintLayout headerLayout,
            @NonNull final ConstraintLayout formLayout,
            @NonNull final CMCheckBoxView checkBox,
            @NonNull final AppCompatTextView checkBoxLabel,
            @NonNull final LottieAnimationView animationView,
            @NonNull final ProgressBackButtonFrameLayout containerLayout,
            @NonNull final CMButton nextButton,
            @NonNull final AppCompatTextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.errorView = errorView;
        this.headerLayout = headerLayout;
        this.formLayout = formLayout;
        this.checkBox = checkBox;
        this.checkBoxLabel = checkBoxLabel;
        this.animationView = animationView;
        this.containerLayout = containerLayout;
        this.nextButton = nextButton;
        this.footerText = footerText;
    }

    @NonNull
    public static CheckInFormBinding bind(@NonNull final View rootView) {
        // Before each lookup, id is set to the ID being searched, so the exception after the
        // nesting names the first view found missing. For example, if the header layout and the
        // submit and cancel buttons are found but the title text is not, the message names
        // ViewIds.CHECK_IN_TITLE_TEXT.
        int id = ViewIds.CHECK_IN_HEADER_LAYOUT;
        final ConstraintLayout headerLayout = ViewFinder.find(rootView, id);
        if (headerLayout != null) {
            id = ViewIds.CHECK_IN_SUBMIT_BUTTON;
            final CMButton submitButton = ViewFinder.find(rootView, id);
            if (submitButton != null) {
                id = ViewIds.CHECK_IN_CANCEL_BUTTON;
                final CMButton cancelButton = ViewFinder.find(rootView, id);
                if (cancelButton != null) {
                    id = ViewIds.CHECK_IN_TITLE_TEXT;
                    final AppCompatTextView titleText = ViewFinder.find(rootView, id);
                    if (titleText != null) {
                        id = ViewIds.CHECK_IN_ERROR_VIEW;
                        final CMFullScreenError errorView = ViewFinder.find(rootView, id);
                        if (errorView != null) {
                            id = ViewIds.CHECK_IN_FORM_LAYOUT;
                            final ConstraintLayout formLayout = ViewFinder.find(rootView, id);
                            if (formLayout != null) {
                                id = ViewIds.CHECK_IN_CHECK_BOX;
                                final CMCheckBoxView checkBox = ViewFinder.find(rootView, id);
                                if (checkBox != null) {
                                    id = ViewIds.CHECK_IN_CHECK_BOX_LABEL;
                                    final AppCompatTextView checkBoxLabel = ViewFinder.find(rootView, id);
                                    if (checkBoxLabel != null) {
                                        id = ViewIds.CHECK_IN_ANIMATION_VIEW;
                                        final LottieAnimationView animationView = ViewFinder.find(rootView, id);
                                        if (animationView != null) {
                                            // The cast runs only after nine lookups have succeeded
                                            // and before the next button and footer are checked. A
                                            // root of the wrong type therefore throws
                                            // ClassCastException, and a missing next button or
                                            // footer is not reported.
                                            final ProgressBackButtonFrameLayout containerLayout = (ProgressBackButtonFrameLayout) rootView;
                                            id = ViewIds.CHECK_IN_NEXT_BUTTON;
                                            final CMButton nextButton = ViewFinder.find(rootView, id);
                                            if (nextButton != null) {
                                                id = ViewIds.CHECK_IN_FOOTER_TEXT;
                                                final AppCompatTextView footerText = ViewFinder.find(rootView, id);
                                                if (footerText != null) {
                                                    // The root is passed twice, first as rootLayout and
                                                    // again as containerLayout.
                                                    return new CheckInFormBinding(
                                                            containerLayout,
                                                            submitButton,
                                                            cancelButton,
                                                            titleText,
                                                            errorView,
                                                            headerLayout,
                                                            formLayout,
                                                            checkBox,
                                                            checkBoxLabel,
                                                            animationView,
                                                            containerLayout,
                                                            nextButton,
                                                            footerText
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
        }
        // getResourceName yields the package:type/entry form of the ID for the message, and it
        // throws Resources.NotFoundException if the ID is not a known resource.
        final String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull
    public static CheckInFormBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // With attachToRoot false, parent only supplies layout parameters, so root is always the
        // inflated form root, never parent.
        final View root = inflater.inflate(LayoutIds.CHECK_IN_FORM, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws while the root is already a
        // child of parent.
        return bind(root);
    }

    @NonNull
    public ProgressBackButtonFrameLayout getRoot() {
        return rootLayout;
    }
}
