/*
 * Binds a layout holding a single CMRadioButton that is inflated into a caller-supplied parent.
 * The parent becomes the binding's root, and the radio button is found among its children by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

import com.ralretia.app.common_presentation.ui.components.form.CMRadioButton;

public final class RadioButtonBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CMRadioButton radioButton;

    private RadioButtonBinding(@NonNull View rootView, @NonNull CMRadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit check because the non-null annotation is not enforced at runtime; parent is
        // needed both for inflating and for binding.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent. If parent already holds an
        // earlier view with the same id, the lookup in bind can return that earlier view instead
        // of the new one.
        inflater.inflate(LayoutIds.radio_button, parent);
        return bind(parent);
    }

    @NonNull
    public static RadioButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ErrorCodes.radio_button;
            CMRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            // rootView is the view passed in, so getRoot returns parent when this is called from
            // inflate.
            return new RadioButtonBinding(rootView, radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
