/*
 * Gives callers the title text view of the torbe_ro_order_title layout as a typed field. The
 * constructor is private, so every instance comes from bind, which looks the view up under the
 * given root with views.ViewFinder and throws when it is absent. inflate reaches bind only after
 * the layout has been added to the parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralretia.app.R;

/**
 * Binding for the food and drinks menu's category title (layout torbe_ro_order_title), a merge
 * layout with one text view. inflate attaches the layout to the parent and binds to that parent.
 */
public final class TorbeRoOrderTitleBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView textView;

    private TorbeRoOrderTitleBinding(@NonNull View rootView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TorbeRoOrderTitleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check is there because @NonNull does not stop a Java caller from passing
        // null; it fails before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.torbe_ro_order_title, parent);
        return bind(parent);
    }

    @NonNull
    public static TorbeRoOrderTitleBinding bind(@NonNull View rootView) {
        int id = R.id.torbe_ro_order_title_text;
        AppCompatTextView textView = views.ViewFinder.findChildViewById(rootView, id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TorbeRoOrderTitleBinding(rootView, textView);
    }
}
