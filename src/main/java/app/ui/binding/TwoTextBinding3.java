/*
 * Binds two text views found in a caller's parent, either after inflate adds the layout's views to
 * that parent or when bind is called on an existing tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import resources.ViewIds;

public final class TwoTextBinding3 {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private TwoTextBinding3(
        @NonNull View rootView,
        @NonNull TextView firstText,
        @NonNull TextView secondText
    ) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * After inflate this returns the caller's parent, since the views are added into it rather
     * than under a new root.
     */
    @NonNull
    public View getRootView() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent
    ) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.twoText, parent);
        return bind(parent);
    }

    @NonNull
    public static TwoTextBinding3 bind(@NonNull View rootView) {
        // If the first text is missing the chain stops there and id names it; the second is
        // checked only once the first exists.
        int id = ViewIds.twoTextFirst;
        TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ViewIds.twoTextSecond;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                return new TwoTextBinding3(rootView, firstText, secondText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
