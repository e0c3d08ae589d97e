/*
 * Wraps a view that has no required children. bind only rejects a null view, and inflate builds
 * the layout detached, adds it to parent when attachToParent is true, and wraps the new root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.errors.LayoutIds;

public final class RootBinding2 {
    private final View rootView;

    private RootBinding2(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static RootBinding2 bind(@NonNull View rootView) {
        // The annotation is not checked at run time, so a null view is caught here with its
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RootBinding2(rootView);
    }

    @NonNull
    public static RootBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.root2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
