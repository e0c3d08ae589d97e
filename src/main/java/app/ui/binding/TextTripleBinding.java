/*
 * Finds three required AppCompatTextView children, in the order first, second, third, inside a
 * hierarchy that inflate has just attached to a parent. bind either returns an instance holding
 * all three or throws a NullPointerException that names the first one missing. inflate rejects a
 * null parent, attaches the layout to it, and binds the parent, so the instance's rootView is that
 * parent.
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

public final class TextTripleBinding {
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * The view that was searched; with inflate it is the parent supplied by the caller.
     */
    private final View rootView;

    private TextTripleBinding(
        @NonNull View rootView,
        @NonNull AppCompatTextView firstText,
        @NonNull AppCompatTextView secondText,
        @NonNull AppCompatTextView thirdText
    ) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static TextTripleBinding bind(@NonNull View rootView) {
        // Written before each lookup, so after a break it names the text view that failed. For
        // example, if only thirdText is absent, the message names ErrorCodes.textTripleThirdText.
        int id;
        missingId: {
            // Lookups run strictly in this order, and a failure at any step skips the ones after
            // it.
            id = ErrorCodes.textTripleFirstText;
            AppCompatTextView firstText = ViewFinder.findViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ErrorCodes.textTripleSecondText;
            AppCompatTextView secondText = ViewFinder.findViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ErrorCodes.textTripleThirdText;
            AppCompatTextView thirdText = ViewFinder.findViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // Reached only when all three lookups returned a view, so every field of the new
            // instance is non-null.
            return new TextTripleBinding(rootView, firstText, secondText, thirdText);
        }
        // Reached only by a break; the numeric ID becomes a resource name for the message, and
        // Resources.NotFoundException is thrown instead if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextTripleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails early with the parameter's name, because the annotation does not enforce non-null
        // at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the three text views become reachable
        // from parent and bind searches there.
        inflater.inflate(LayoutIds.textTriple, parent);
        return bind(parent);
    }

}
