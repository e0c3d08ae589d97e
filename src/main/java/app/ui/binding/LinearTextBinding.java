/*
 * Binds a small layout of two text views and a LinearLayout. The layout is inflated straight into
 * a given parent, and the parent is then bound as the root. bind checks the three ids in order and
 * throws on the first that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class LinearTextBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final AppCompatTextView secondText;

    private LinearTextBinding(@NonNull View rootView, @NonNull AppCompatTextView firstText,
            @NonNull LinearLayout linearLayout, @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.linearLayout = linearLayout;
        this.secondText = secondText;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null: the two-argument inflate attaches the layout's views to it, and the
     * same parent is then passed to bind.
     */
    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.linear_text, parent);
        return bind(parent);
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the error path after the block can name the missing
        // view. For example, if firstText exists but the LinearLayout does not, the message names
        // linear_text_layout.
        int id;
        missingId: {
            id = ErrorCodes.linear_text_first;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ErrorCodes.linear_text_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ErrorCodes.linear_text_second;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // rootView is stored as given, so after inflate getRoot returns the parent, not a view
            // created from the layout.
            return new LinearTextBinding(rootView, firstText, linearLayout, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
