/*
 * Wraps one required AppCompatTextView, found by ID either under the view given to bind or under a
 * parent that inflate has just filled with the layout's content. It throws a NullPointerException
 * naming the ID when the text view is absent.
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

public final class SingleTextBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView textView;

    private SingleTextBinding(
            @NonNull View rootView,
            @NonNull AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View view) {
        AppCompatTextView textView = (AppCompatTextView) ViewFinder.findChildViewById(view, ErrorCodes.singleText);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.singleText));
        }

        return new SingleTextBinding(view, textView);
    }

    /**
     * Rejects a null parent first. The content is then attached to parent and bind runs on parent,
     * so rootView ends up being the caller's parent.
     */
    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(LayoutIds.singleText, parent);
        return bind(parent);
    }
}
