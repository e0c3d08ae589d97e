/*
 * Binds the views of the form layout (the text fields, input layout, guidelines, divider, submit
 * button, snackbar, title texts and three image buttons) into one holder rooted at a
 * CoordinatorLayout. inflate creates the layout unattached, adds it to the parent when asked, and
 * passes the new root to bind. bind finds each child in a fixed order and throws with the resource
 * name of the first one missing. The root doubles as the coordinatorLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.button.CMImageButton;
import com.ralretia.app.common_presentation.ui.components.form.CMEditText;
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout;
import com.ralretia.app.common_presentation.ui.components.snackbar.CMStaticSnackbar;
import views.ViewFinder;

public final class FormBinding2 {
    /**
     * Same object as coordinatorLayout; bind casts the root once for each.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatEditText textField;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Not looked up: bind assigns the root view itself, so it always matches what getRootView
     * returns.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CMEditText formEditText;

    @NonNull
    public final FormInputLayout formInputLayout;

    @NonNull
    public final Guideline firstGuideline;

    @NonNull
    public final Guideline secondGuideline;

    @NonNull
    public final View divider;

    @NonNull
    public final CMButton submitButton;

    @NonNull
    public final CMStaticSnackbar snackbar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CMImageButton closeButton;

    @NonNull
    public final CMImageButton backButton;

    @NonNull
    public final CMImageButton infoButton;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Private; only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private FormBinding2(@NonNull final CoordinatorLayout rootView, @NonNull final AppCompatEditText textField,
            @NonNull final ConstraintLayout contentLayout, @NonNull final CoordinatorLayout coordinatorLayout,
            @NonNull final CMEditText formEditText, @NonNull final FormInputLayout formInputLayout,
            @NonNull final Guideline firstGuideline, @NonNull final Guideline secondGuideline,
            @NonNull final View divider, @NonNull final CMButton submitButton,
            @NonNull final CMStaticSnackbar snackbar, @NonNull final AppCompatTextView titleText,
            @NonNull final CMImageButton closeButton, @NonNull final CMImageButton backButton,
            @NonNull final CMImageButton infoButton, @NonNull final AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.textField = textField;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.formEditText = formEditText;
        this.formInputLayout = formInputLayout;
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.divider = divider;
        this.submitButton = submitButton;
        this.snackbar = snackbar;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.infoButton = infoButton;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FormBinding2 bind(@NonNull View rootView) {
        // Tracks the ID being searched. If the submit button is missing, the block is left with id
        // equal to its constant, and the snackbar, titles and buttons after it are never searched.
        int id;
        missingId: {
            // Lookups run in the order the fields are declared, with the cast root slotted in
            // third, so the first absent view in that order is the one reported.
            id = ErrorCodes.formTextField;
            AppCompatEditText textField = ViewFinder.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }

            id = ErrorCodes.formContentLayout;
            ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The cast sits between the content-layout and edit-text lookups, so a root that is
            // not a CoordinatorLayout throws ClassCastException before the remaining twelve views
            // are searched.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = ErrorCodes.formEditText;
            CMEditText formEditText = ViewFinder.findChildViewById(rootView, id);
            if (formEditText == null) {
                break missingId;
            }

            id = ErrorCodes.formInputLayout;
            FormInputLayout formInputLayout = ViewFinder.findChildViewById(rootView, id);
            if (formInputLayout == null) {
                break missingId;
            }

            // Guidelines are looked up like any other child, so a layout that drops either one
            // fails binding even though guidelines draw nothing.
            id = ErrorCodes.formFirstGuideline;
            Guideline firstGuideline = ViewFinder.findChildViewById(rootView, id);
            if (firstGuideline == null) {
                break missingId;
            }

            id = ErrorCodes.formSecondGuideline;
            Guideline secondGuideline = ViewFinder.findChildViewById(rootView, id);
            if (secondGuideline == null) {
                break missingId;
            }

            id = ErrorCodes.formDivider;
            View divider = ViewFinder.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ErrorCodes.formSubmitButton;
            CMButton submitButton = ViewFinder.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ErrorCodes.formSnackbar;
            CMStaticSnackbar snackbar = ViewFinder.findChildViewById(rootView, id);
            if (snackbar == null) {
                break missingId;
            }

            id = ErrorCodes.formTitleText;
            AppCompatTextView titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The close, back and info buttons share the CMImageButton type, so only the ID
            // constant tells them apart; swapping two constants would bind the wrong button
            // without any error.
            id = ErrorCodes.formCloseButton;
            CMImageButton closeButton = ViewFinder.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ErrorCodes.formBackButton;
            CMImageButton backButton = ViewFinder.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ErrorCodes.formInfoButton;
            CMImageButton infoButton = ViewFinder.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = ErrorCodes.formSubtitleText;
            AppCompatTextView subtitleText = ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast again for the rootView field; it is the same object as
            // coordinatorLayout.
            return new FormBinding2((CoordinatorLayout) rootView, textField, contentLayout, coordinatorLayout,
                    formEditText, formInputLayout, firstGuideline, secondGuideline, divider, submitButton, snackbar,
                    titleText, closeButton, backButton, infoButton, subtitleText);
        }
        // Reached only through a break; getResourceName turns the numeric ID into a readable
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from parent without
        // adding the view; attaching happens below only on request.
        View root = inflater.inflate(LayoutIds.form, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
