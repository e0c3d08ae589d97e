/*
 * Gives typed access to twenty-two views of a form screen: header and footer texts, three input
 * fields each with its own input layout, three guidelines, a toggle with its group, several
 * buttons and a scroll view. inflate places the layout's views directly into the given parent and
 * then binds against that parent, so the parent becomes the binding's root. bind looks each view
 * up by ID in a fixed order. It either returns a binding holding all of them or throws naming the
 * first ID whose lookup returned null. No getRoot is exposed; the root is only kept privately.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.form.CMEditText;
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout;
import com.ralretia.app.common_presentation.ui.components.toggle.CMToggle;

public final class CMFormBinding {
    /**
     * Holds whatever view bind was given. When the binding comes from inflate, this is the parent
     * passed in, not a view produced by the inflater.
     */
    @NonNull
    private final View rootView;

    /**
     * Each input field is paired with firstInputLayout, secondInputLayout or thirdInputLayout. The
     * field and its layout are looked up separately, so both need their own ID in the layout for
     * bind to succeed.
     */
    @NonNull
    public final CMEditText firstInput;

    @NonNull
    public final FormInputLayout firstInputLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final AppCompatTextView footerLabel;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final CMEditText thirdInput;

    @NonNull
    public final FormInputLayout thirdInputLayout;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final CMButton primaryButton;

    /**
     * All three guidelines are required like any other view, so a layout lacking any one of them
     * fails bind.
     */
    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final Guideline middleGuideline;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CMEditText secondInput;

    @NonNull
    public final FormInputLayout secondInputLayout;

    @NonNull
    public final CMButton secondaryButton;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final CMButton submitButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CMToggle toggle;

    /**
     * The group is looked up and required on its own; this binding does not connect it to the
     * toggle in any way.
     */
    @NonNull
    public final Group toggleGroup;

    /**
     * Parameter order follows the lookup order in bind, not the field order. Three CMEditText,
     * three FormInputLayout, three Guideline and several text view parameters share types, so a
     * swap at a call site would compile and silently bind the wrong view.
     */
    private CMFormBinding(@NonNull View rootView, @NonNull TextView headerText,
            @NonNull TextView subtitleText, @NonNull LinearLayout formLayout,
            @NonNull CMButton submitButton, @NonNull CMEditText firstInput,
            @NonNull FormInputLayout firstInputLayout, @NonNull CMEditText secondInput,
            @NonNull FormInputLayout secondInputLayout, @NonNull Guideline startGuideline,
            @NonNull Guideline middleGuideline, @NonNull Guideline endGuideline,
            @NonNull CMEditText thirdInput, @NonNull FormInputLayout thirdInputLayout,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView hintText,
            @NonNull CMToggle toggle, @NonNull Group toggleGroup,
            @NonNull CMButton primaryButton, @NonNull CMButton secondaryButton,
            @NonNull TextView footerText, @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView footerLabel) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.footerText = footerText;
        this.footerLabel = footerLabel;
        this.headerText = headerText;
        this.hintText = hintText;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.labelText = labelText;
        this.primaryButton = primaryButton;
        this.endGuideline = endGuideline;
        this.formLayout = formLayout;
        this.middleGuideline = middleGuideline;
        this.scrollView = scrollView;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.secondaryButton = secondaryButton;
        this.startGuideline = startGuideline;
        this.submitButton = submitButton;
        this.subtitleText = subtitleText;
        this.toggle = toggle;
        this.toggleGroup = toggleGroup;
    }

    @NonNull
    public static CMFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.form, parent);
        return CMFormBinding.bind(parent);
    }

    @NonNull
    public static CMFormBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so at a break it names exactly the view that
        // failed, and lookups after it are never tried. For example, with header, subtitle and
        // form layout present but the submit button absent, the block stops at the fourth lookup
        // and the message names ErrorCodes.formSubmitButton.
        int id;
        missingId: {
            id = ErrorCodes.formHeader;
            // Each result is cast before the null check. A null passes the cast unchanged, but a
            // view of another type under this ID throws ClassCastException instead of the
            // missing-view message.
            TextView headerText = (TextView) ViewFinder.findChildView(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = ErrorCodes.formSubtitle;
            TextView subtitleText = (TextView) ViewFinder.findChildView(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ErrorCodes.formLayout;
            LinearLayout formLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = ErrorCodes.formSubmitButton;
            CMButton submitButton = (CMButton) ViewFinder.findChildView(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ErrorCodes.formFirstInput;
            CMEditText firstInput = (CMEditText) ViewFinder.findChildView(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ErrorCodes.formFirstInputLayout;
            FormInputLayout firstInputLayout = (FormInputLayout) ViewFinder.findChildView(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = ErrorCodes.formSecondInput;
            CMEditText secondInput = (CMEditText) ViewFinder.findChildView(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ErrorCodes.formSecondInputLayout;
            FormInputLayout secondInputLayout = (FormInputLayout) ViewFinder.findChildView(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = ErrorCodes.formStartGuideline;
            Guideline startGuideline = (Guideline) ViewFinder.findChildView(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ErrorCodes.formMiddleGuideline;
            Guideline middleGuideline = (Guideline) ViewFinder.findChildView(rootView, id);
            if (middleGuideline == null) {
                break missingId;
            }

            id = ErrorCodes.formEndGuideline;
            Guideline endGuideline = (Guideline) ViewFinder.findChildView(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = ErrorCodes.formThirdInput;
            CMEditText thirdInput = (CMEditText) ViewFinder.findChildView(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = ErrorCodes.formThirdInputLayout;
            FormInputLayout thirdInputLayout = (FormInputLayout) ViewFinder.findChildView(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            id = ErrorCodes.formLabel;
            AppCompatTextView labelText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ErrorCodes.formHint;
            AppCompatTextView hintText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ErrorCodes.formToggle;
            CMToggle toggle = (CMToggle) ViewFinder.findChildView(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = ErrorCodes.formToggleGroup;
            Group toggleGroup = (Group) ViewFinder.findChildView(rootView, id);
            if (toggleGroup == null) {
                break missingId;
            }

            id = ErrorCodes.formPrimaryButton;
            CMButton primaryButton = (CMButton) ViewFinder.findChildView(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ErrorCodes.formSecondaryButton;
            CMButton secondaryButton = (CMButton) ViewFinder.findChildView(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ErrorCodes.formFooter;
            TextView footerText = (TextView) ViewFinder.findChildView(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ErrorCodes.formScroll;
            NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildView(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // This is the last of the twenty-two lookups, so a binding is built only after every
            // check has passed.
            id = ErrorCodes.formFooterLabel;
            AppCompatTextView footerLabel = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
            if (footerLabel == null) {
                break missingId;
            }

            return new CMFormBinding(rootView, headerText, subtitleText, formLayout,
                    submitButton, firstInput, firstInputLayout, secondInput, secondInputLayout,
                    startGuideline, middleGuideline, endGuideline, thirdInput, thirdInputLayout,
                    labelText, hintText, toggle, toggleGroup, primaryButton, secondaryButton,
                    footerText, scrollView, footerLabel);
        }
        // Only the first missing view appears in the message. Views later in the order were not
        // checked, so correcting one missing ID may expose the next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
