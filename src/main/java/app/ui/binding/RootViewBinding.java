/*
 * Wraps the root of LayoutIds.rootView without binding any children. inflate creates the view and
 * optionally adds it to parent, and bind only checks that it is non-null before storing it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.errors.LayoutIds;

public final class RootViewBinding {
    @NonNull
    private final View rootView;

    private RootViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static RootViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes layout params; attachToParent true with a null parent makes addView
        // throw.
        View root = inflater.inflate(LayoutIds.rootView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RootViewBinding.bind(root);
    }

    @NonNull
    public static RootViewBinding bind(@NonNull View rootView) {
        // The parameter annotation is not enforced at run time, so this check throws a
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RootViewBinding(rootView);
    }
}
