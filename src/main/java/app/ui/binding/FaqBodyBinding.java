/*
 * Inflates the FAQ body layout straight into a parent and keeps that parent as the binding's root,
 * with no references to child views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralretia.app.R;

/**
 * Binding for the FAQ body. The root is the parent the layout was inflated into.
 */
public final class FaqBodyBinding {

    @NonNull
    private final View root;

    private FaqBodyBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FaqBodyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent; bind then gets parent itself, so
        // getRoot returns the container and not the inflated layout.
        inflater.inflate(R.layout.faq_body, parent);
        return bind(parent);
    }

    @NonNull
    public static FaqBodyBinding bind(@NonNull View view) {
        return new FaqBodyBinding(view);
    }
}
