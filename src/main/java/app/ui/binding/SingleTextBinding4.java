/*
 * Wraps the single text view of the single-text layout. inflate attaches the layout to a given
 * parent and binds against that parent. bind looks up the text view and throws with its resource
 * name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class SingleTextBinding4 {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView messageText;

    private SingleTextBinding4(@NonNull final View rootView,
            @NonNull final AppCompatTextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @NonNull
    public static SingleTextBinding4 bind(@NonNull View rootView) {
        // With only one child there is no labeled block; the missing-ID check is inline.
        int id = ErrorCodes.singleTextMessageText;
        AppCompatTextView messageText = ViewFinder.findChildViewById(rootView, id);
        if (messageText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SingleTextBinding4(rootView, messageText);
    }

    @NonNull
    public static SingleTextBinding4 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches to parent directly, so bind receives parent as the root.
        inflater.inflate(LayoutIds.singleText, parent);
        return bind(parent);
    }
}
