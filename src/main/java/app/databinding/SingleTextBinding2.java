/*
 * Gives typed access to the single AppCompatTextView in the single text layout. inflate attaches
 * the layout to the given parent and then binds that parent, so the parent is the root. bind finds
 * the contentText id and throws, naming that id, if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import res.LayoutIds;

public final class SingleTextBinding2 {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView contentText;

    private SingleTextBinding2(@NonNull View rootView, @NonNull AppCompatTextView contentText) {
        this.rootView = rootView;
        this.contentText = contentText;
    }

    @NonNull
    public static SingleTextBinding2 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not checked at run time, so a null parent fails here, with the message
        // "parent", before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.singleText, parent);
        return bind(parent);
    }

    @NonNull
    public static SingleTextBinding2 bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        // id is set before the lookup, so the shared error path after the block knows which view
        // was not found.
        missingId: {
            id = res.NavigationIds.contentText;
            AppCompatTextView contentText = views.ViewFinder.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            return new SingleTextBinding2(rootView, contentText);
        }
        // Uses the id's resource name for the message; an unknown id throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
