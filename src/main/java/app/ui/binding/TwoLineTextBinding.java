/*
 * Binds two stacked text views from a layout inflated straight into a given parent. inflate
 * attaches the children to parent and binds parent, which becomes the binding's root. bind looks
 * up the first text, then the second, and throws on the first one missing, so both must exist for
 * a binding to be returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class TwoLineTextBinding {
    @NonNull
    private final View root;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    private TwoLineTextBinding(@NonNull View root, @NonNull AppCompatTextView firstText,
                              @NonNull AppCompatTextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * A null parent is rejected up front, because the two-argument inflate attaches the inflated
     * children to it.
     */
    @NonNull
    public static TwoLineTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.twoLineText, parent);
        return bind(parent);
    }

    /**
     * If both texts are missing, the message names only the first, since the labeled block exits
     * at the first null.
     */
    @NonNull
    public static TwoLineTextBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out to the error below.
        missingId: {
            id = ErrorCodes.twoLineFirstText;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ErrorCodes.twoLineSecondText;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null views.
            return new TwoLineTextBinding(rootView, firstText, secondText);
        }
        // id still holds the failed lookup's id, which getResourceName converts to a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
