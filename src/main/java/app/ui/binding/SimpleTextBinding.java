/*
 * Binds a ConstraintLayout root and its single TextView. inflate builds Layouts.simpleText, and
 * bind looks up the text view, throwing a NullPointerException with the id's resource name if it
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import res.Ids;
import res.Layouts;
import views.ViewFinder;

public final class SimpleTextBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView textView;
    private SimpleTextBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                              @NonNull android.widget.TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static SimpleTextBinding bind(@NonNull View view) {
        int id = Ids.simpleText;
        android.widget.TextView textView = (android.widget.TextView) ViewFinder.findChildViewById(view, id);
        // This check runs before the root cast, so a missing text view is reported even when the
        // root would also fail the cast.
        if (textView == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The root is cast, not looked up; a root of another class throws ClassCastException.
        return new SimpleTextBinding((androidx.constraintlayout.widget.ConstraintLayout) view,
                textView);
    }
    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
                                            android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the inflated root. addView attaches it afterwards
        // when asked, and this needs a non-null parent.
        View root = inflater.inflate(Layouts.simpleText, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
