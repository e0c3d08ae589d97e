/*
 * Binds two input fields and their surrounding input layouts from a layout that is inflated
 * straight into a given parent. inflate attaches the layout's children to parent and then binds
 * parent, so the binding's root is the parent and every lookup searches its subtree. bind resolves
 * the four views in a fixed order and stops at the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.form.CMEditText;
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class FormInputsBinding {
    /**
     * The view given to bind; for inflate this is the parent, not a view created by the inflation.
     */
    @NonNull
    private final View root;

    @NonNull
    public final CMEditText firstInput;

    @NonNull
    public final FormInputLayout firstInputLayout;

    @NonNull
    public final CMEditText secondInput;

    @NonNull
    public final FormInputLayout secondInputLayout;

    private FormInputsBinding(@NonNull View root, @NonNull CMEditText firstInput,
                             @NonNull FormInputLayout firstInputLayout, @NonNull CMEditText secondInput,
                             @NonNull FormInputLayout secondInputLayout) {
        this.root = root;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
    }

    /**
     * The null check guards at runtime, since the non-null annotation is not enforced. The
     * two-argument inflate then attaches the inflated children to parent.
     */
    @NonNull
    public static FormInputsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.formInputs, parent);
        return bind(parent);
    }

    /**
     * The order is first input, first layout, second input, second layout. If the second pair is
     * missing entirely, the message names the second input's id, not its layout's.
     */
    @NonNull
    public static FormInputsBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out to the error below.
        missingId: {
            id = ErrorCodes.formFirstInput;
            CMEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ErrorCodes.formFirstInputLayout;
            FormInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = ErrorCodes.formSecondInput;
            CMEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ErrorCodes.formSecondInputLayout;
            FormInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            // Only reached after all four lookups returned non-null views.
            return new FormInputsBinding(rootView, firstInput, firstInputLayout, secondInput, secondInputLayout);
        }
        // Turns the id of the failed lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
