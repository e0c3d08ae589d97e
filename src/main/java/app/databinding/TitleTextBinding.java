/*
 * Gives typed access to the title text view in the title text layout. inflate attaches the layout
 * to the caller's parent and then binds that parent, so the parent is the root. bind looks up the
 * cardTitleText id and throws a NullPointerException naming it if the view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import res.LayoutIds;

public final class TitleTextBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView titleText;

    private TitleTextBinding(@NonNull View rootView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent fails here, with the message
        // "parent", before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.titleText, parent);
        return bind(parent);
    }

    @NonNull
    public static TitleTextBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        // id is set before the lookup, so after the break it still holds the id that was not
        // found.
        missingId: {
            id = res.NavigationIds.cardTitleText;
            AppCompatTextView titleText = views.ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new TitleTextBinding(rootView, titleText);
        }
        // Builds the message from the resource name; an id with no resource entry throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
