/*
 * Wraps a layout whose binding exposes no child views, only the root. inflate attaches the layout
 * to the given parent and binds that parent, and bind needs no lookups, so it cannot fail on a
 * missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import res.LayoutIds;

public final class RootOnlyBinding {
    @NonNull
    private final View rootView;

    private RootOnlyBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.rootOnly, parent);
        return bind(parent);
    }

    @NonNull
    public static RootOnlyBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at run time, so this is the one null check in bind, with
        // the message "rootView"; it is the only way bind can fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RootOnlyBinding(rootView);
    }
}
