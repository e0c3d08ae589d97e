/*
 * Binds a layout consisting of one text view inflated directly into a caller's parent. inflate
 * attaches the children and binds the parent, so the parent is the binding's root. bind throws a
 * NullPointerException naming the view's resource id if the text view cannot be found in the
 * parent's subtree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class SingleTextBinding2 {
    @NonNull
    private final View root;

    @NonNull
    public final AppCompatTextView text;

    private SingleTextBinding2(@NonNull View root, @NonNull AppCompatTextView text) {
        this.root = root;
        this.text = text;
    }

    /**
     * A null parent is rejected before inflation, because the two-argument inflate attaches the
     * children to it.
     */
    @NonNull
    public static SingleTextBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.singleText, parent);
        return bind(parent);
    }

    @NonNull
    public static SingleTextBinding2 bind(@NonNull View rootView) {
        // With only one view, a plain null check replaces the labeled block used for multi-view
        // bindings.
        int id = ErrorCodes.singleTextView;
        AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SingleTextBinding2(rootView, text);
    }
}
