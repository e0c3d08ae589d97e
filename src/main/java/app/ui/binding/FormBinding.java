/*
 * Binds a form layout that is inflated directly into a caller-supplied parent. inflate adds the
 * layout's content to parent and then binds parent itself, so parent becomes the root. bind
 * resolves twenty child views by id in a fixed order, including helper views such as a Group, a
 * Space and two Guidelines. It throws on the first one missing. The private constructor sets every
 * field once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

import com.ralretia.app.common_presentation.component.error.CMErrorBox;
import com.ralretia.app.common_presentation.ui.components.form.CMEditText;
import com.ralretia.app.common_presentation.ui.components.form.DropDownFormInputLayout;
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout;
import com.ralretia.app.presentation.ui.components.form.gdpr.container.FormPhoneNumberInput;
import com.ralretia.app.presentation.ui.components.form.gdpr.container.GDPRConsentContainer;

public final class FormBinding {
    /**
     * Whatever view was passed to bind; after inflate this is the caller's parent, not a view
     * created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final CMEditText firstEdit;

    @NonNull
    public final FormInputLayout firstLayout;

    @NonNull
    public final CMEditText secondEdit;

    @NonNull
    public final DropDownFormInputLayout dropDownLayout;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final CMEditText thirdEdit;

    @NonNull
    public final FormInputLayout thirdLayout;

    @NonNull
    public final CMErrorBox errorBox;

    /**
     * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation changes
     * to the views it references.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final Space spacer;

    @NonNull
    public final CMEditText fourthEdit;

    @NonNull
    public final FormInputLayout fourthLayout;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final GDPRConsentContainer consentContainer;

    /**
     * Guidelines are invisible positioning anchors, but they are still required here: a layout
     * without them fails bind like any other missing view.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final CMEditText fifthEdit;

    @NonNull
    public final FormInputLayout fifthLayout;

    @NonNull
    public final FormPhoneNumberInput phoneInput;

    @NonNull
    public final AppCompatTextView labelThree;

    /**
     * Private: only bind calls it, after every argument has been found.
     */
    private FormBinding(@NonNull View rootView, @NonNull CMEditText firstEdit,
            @NonNull FormInputLayout firstLayout, @NonNull CMEditText secondEdit,
            @NonNull DropDownFormInputLayout dropDownLayout, @NonNull AppCompatTextView labelOne,
            @NonNull CMEditText thirdEdit, @NonNull FormInputLayout thirdLayout,
            @NonNull CMErrorBox errorBox, @NonNull Group group, @NonNull Space spacer,
            @NonNull CMEditText fourthEdit, @NonNull FormInputLayout fourthLayout,
            @NonNull AppCompatTextView labelTwo,
            @NonNull GDPRConsentContainer consentContainer,
            @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
            @NonNull CMEditText fifthEdit, @NonNull FormInputLayout fifthLayout,
            @NonNull FormPhoneNumberInput phoneInput, @NonNull AppCompatTextView labelThree) {
        this.rootView = rootView;
        this.firstEdit = firstEdit;
        this.firstLayout = firstLayout;
        this.secondEdit = secondEdit;
        this.dropDownLayout = dropDownLayout;
        this.labelOne = labelOne;
        this.thirdEdit = thirdEdit;
        this.thirdLayout = thirdLayout;
        this.errorBox = errorBox;
        this.group = group;
        this.spacer = spacer;
        this.fourthEdit = fourthEdit;
        this.fourthLayout = fourthLayout;
        this.labelTwo = labelTwo;
        this.consentContainer = consentContainer;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.fifthEdit = fifthEdit;
        this.fifthLayout = fifthLayout;
        this.phoneInput = phoneInput;
        this.labelThree = labelThree;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No attachToParent flag: the content is always added to parent, so parent cannot be omitted.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked explicitly because the annotation does not stop a null at runtime; without this
        // check the null would reach the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to a non-null parent and returns
        // parent, so no separate addView call is needed.
        inflater.inflate(LayoutIds.form, parent);
        // Binding parent covers the newly added children, because the lookups search among
        // parent's children and parent becomes getRoot's result.
        return bind(parent);
    }

    /**
     * Any view whose children carry all twenty ids can be bound, not only one produced by inflate.
     * The lookups stop at the first missing id.
     */
    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so that when a break leaves this block it names
        // the view that was not found.
        missingId: {
            id = ErrorCodes.form_first_edit;
            CMEditText firstEdit = ViewBindings.findChildViewById(rootView, id);
            if (firstEdit == null) {
                break missingId;
            }

            id = ErrorCodes.form_first_layout;
            FormInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = ErrorCodes.form_second_edit;
            CMEditText secondEdit = ViewBindings.findChildViewById(rootView, id);
            if (secondEdit == null) {
                break missingId;
            }

            id = ErrorCodes.form_drop_down;
            DropDownFormInputLayout dropDownLayout = ViewBindings.findChildViewById(rootView, id);
            if (dropDownLayout == null) {
                break missingId;
            }

            id = ErrorCodes.form_label_one;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ErrorCodes.form_third_edit;
            CMEditText thirdEdit = ViewBindings.findChildViewById(rootView, id);
            if (thirdEdit == null) {
                break missingId;
            }

            id = ErrorCodes.form_third_layout;
            FormInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = ErrorCodes.form_error_box;
            CMErrorBox errorBox = ViewBindings.findChildViewById(rootView, id);
            if (errorBox == null) {
                break missingId;
            }

            id = ErrorCodes.form_group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = ErrorCodes.form_spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = ErrorCodes.form_fourth_edit;
            CMEditText fourthEdit = ViewBindings.findChildViewById(rootView, id);
            if (fourthEdit == null) {
                break missingId;
            }

            id = ErrorCodes.form_fourth_layout;
            FormInputLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }

            id = ErrorCodes.form_label_two;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ErrorCodes.form_consent_container;
            GDPRConsentContainer consentContainer = ViewBindings.findChildViewById(rootView, id);
            if (consentContainer == null) {
                break missingId;
            }

            id = ErrorCodes.form_start_guideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ErrorCodes.form_end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = ErrorCodes.form_fifth_edit;
            CMEditText fifthEdit = ViewBindings.findChildViewById(rootView, id);
            if (fifthEdit == null) {
                break missingId;
            }

            id = ErrorCodes.form_fifth_layout;
            FormInputLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthLayout == null) {
                break missingId;
            }

            id = ErrorCodes.form_phone_input;
            FormPhoneNumberInput phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = ErrorCodes.form_label_three;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            // All twenty lookups succeeded. The argument order must match the constructor's
            // parameter order. Swapping two arguments of the same type, such as two CMEditTexts,
            // two FormInputLayouts, two labels or the two Guidelines, would still compile.
            return new FormBinding(rootView, firstEdit, firstLayout, secondEdit, dropDownLayout,
                    labelOne, thirdEdit, thirdLayout, errorBox, group, spacer, fourthEdit,
                    fourthLayout, labelTwo, consentContainer, startGuideline, endGuideline,
                    fifthEdit, fifthLayout, phoneInput, labelThree);
        }
        // Reached only via break. The message names the first missing view. If rootView is not a
        // ViewGroup, findChildViewById finds nothing, so the first lookup already leads here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
