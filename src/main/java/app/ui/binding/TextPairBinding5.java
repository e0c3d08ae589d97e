/*
 * Binds a layout of a TextView and an AppCompatTextView label, inflated directly into a non-null
 * parent that then serves as the root. bind looks up the text first and the label second, and
 * throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class TextPairBinding5 {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final AppCompatTextView labelText;

    private TextPairBinding5(@NonNull View rootView, @NonNull TextView textView,
            @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.textView = textView;
        this.labelText = labelText;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding5 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit check because a null parent would otherwise reach inflate, and bind would then
        // have no root to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.text_pair, parent);
        return bind(parent);
    }

    @NonNull
    public static TextPairBinding5 bind(@NonNull View rootView) {
        int id;
        // If text_pair_text is missing, the label is never looked up, so the exception names
        // text_pair_text even when both views are absent.
        missingId: {
            id = ErrorCodes.text_pair_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = ErrorCodes.text_pair_label;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Both lookups succeeded; rootView is kept as given, which after inflate is the
            // caller's parent.
            return new TextPairBinding5(rootView, textView, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
