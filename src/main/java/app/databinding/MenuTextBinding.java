/*
 * Gives typed access to the text_view of the menu_text layout. inflate adds the layout's views
 * straight into the given parent, with no separate root view, and then binds against that parent.
 * bind searches the root's descendants rather than the root itself, and the private constructor
 * means every instance has passed that lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.R;

/**
 * Binding for a hotel menu row. The root is the parent the layout was inflated into.
 */
public final class MenuTextBinding {

    @NonNull
    private final View root;

    @NonNull
    public final TextView textView;

    private MenuTextBinding(@NonNull View root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MenuTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.menu_text, parent);
        return bind(parent);
    }

    @NonNull
    public static MenuTextBinding bind(@NonNull View view) {
        int id = R.id.text_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new MenuTextBinding(view, textView);
        }
        String missingId = view.getResources().getResourceName(id);
        // A missing view fails here with the resource name in package:type/entry form, instead of
        // leaving textView null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
