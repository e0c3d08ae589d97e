/*
 * Binds a row made of a LinearLayout container and one AppCompatTextView label from the
 * LayoutIds.textRow layout. inflate attaches the layout to the given parent and binds against that
 * parent, so rootView is the parent. bind throws with the resource name of whichever of the two
 * ids it fails to find first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class TextRowBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView label;

    private TextRowBinding(
            @NonNull View view,
            @NonNull LinearLayout linearLayout,
            @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = view;
        this.container = linearLayout;
        this.label = appCompatTextView;
    }

    @NonNull
    public static TextRowBinding bind(@NonNull View view) {
        // id is set before each lookup so the throw can name the one that failed. Example: if the
        // container is found but textRowLabel is not, the message names textRowLabel.
        int id = ErrorCodes.textRowContainer;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (linearLayout != null) {
            id = ErrorCodes.textRowLabel;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
            if (appCompatTextView != null) {
                return new TextRowBinding(view, linearLayout, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The runtime test rejects a null parent with a NullPointerException whose message is
        // "parent", because the annotation alone does not enforce it.
        if (viewGroup != null) {
            // The two-argument inflate attaches to the non-null parent, and bind then searches the
            // parent for both children.
            layoutInflater.inflate(LayoutIds.textRow, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
