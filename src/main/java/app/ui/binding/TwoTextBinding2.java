/*
 * Finds two required AppCompatTextView children inside a hierarchy that inflate has attached to a
 * parent. bind looks up the first and then the second, and throws naming whichever is missing
 * first. Otherwise it returns an instance holding both and the searched root. inflate checks
 * parent, attaches the layout to it, and binds parent.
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

public final class TwoTextBinding2 {
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    /**
     * The searched view, which is the caller's parent when the instance comes from inflate.
     */
    private final View rootView;

    private TwoTextBinding2(
        @NonNull View rootView,
        @NonNull AppCompatTextView firstText,
        @NonNull AppCompatTextView secondText
    ) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static TwoTextBinding2 bind(@NonNull View rootView) {
        // Written before each lookup, so if only secondText is absent, the error names
        // ErrorCodes.twoText2SecondText rather than the first ID.
        int id;
        missingId: {
            id = ErrorCodes.twoText2FirstText;
            AppCompatTextView firstText = ViewFinder.findViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ErrorCodes.twoText2SecondText;
            AppCompatTextView secondText = ViewFinder.findViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // Only reachable when both lookups found a view.
            return new TwoTextBinding2(rootView, firstText, secondText);
        }
        // Turns the failing ID into its resource name; an ID unknown to the resources makes this
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit because @NonNull is not enforced at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout's views directly to parent, which is why parent, not a new root, is
        // passed to bind.
        inflater.inflate(LayoutIds.twoText2, parent);
        return bind(parent);
    }

}
