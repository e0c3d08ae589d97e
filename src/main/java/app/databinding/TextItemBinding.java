/*
 * Gives typed access to the AppCompatTextView in the text item layout. inflate attaches the layout
 * to the caller's parent and then binds that parent, so the parent is the root. bind looks up the
 * itemText id and throws, naming it, when the view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import res.LayoutIds;

public final class TextItemBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView itemText;

    private TextItemBinding(@NonNull View rootView, @NonNull AppCompatTextView itemText) {
        this.rootView = rootView;
        this.itemText = itemText;
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so a null parent is rejected here with the
        // message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.textItem, parent);
        return bind(parent);
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        // id is assigned before the lookup so the error path after the block can name the view
        // that was not found.
        missingId: {
            id = res.NavigationIds.itemText;
            AppCompatTextView itemText = views.ViewFinder.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            return new TextItemBinding(rootView, itemText);
        }
        // Turns the id into its resource name for the message; an id with no entry throws
        // Resources.NotFoundException here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
