/*
 * Gives typed access to a caption text view and the two guidelines around it in the guided text
 * layout. inflate attaches the layout to the given parent and then binds that parent, so the
 * parent is the root. bind looks up the caption and then the start and end guidelines, and returns
 * a binding only when all three are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import res.LayoutIds;

public final class GuidedTextBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    private GuidedTextBinding(@NonNull View rootView, @NonNull AppCompatTextView captionText,
            @NonNull Guideline startGuideline, @NonNull Guideline endGuideline) {
        this.rootView = rootView;
        this.captionText = captionText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
    }

    @NonNull
    public static GuidedTextBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not checked at run time; this makes a null parent fail with the message
        // "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this call attaches the views to parent and returns parent, which
        // is why bind is given parent.
        inflater.inflate(LayoutIds.guidedText, parent);
        return bind(parent);
    }

    @NonNull
    public static GuidedTextBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        // Each id is set before its lookup, so when a lookup returns null and the block is left,
        // id names that view; later lookups are skipped.
        missingId: {
            id = res.NavigationIds.captionText;
            AppCompatTextView captionText = views.ViewFinder.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = res.NavigationIds.captionStartGuideline;
            Guideline startGuideline = views.ViewFinder.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = res.NavigationIds.captionEndGuideline;
            Guideline endGuideline = views.ViewFinder.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            // Reached only when all three views were found; the two Guideline arguments share a
            // type, so their order must match the constructor.
            return new GuidedTextBinding(rootView, captionText, startGuideline,
                    endGuideline);
        }
        // Builds the message from the resource name of the first id that failed, in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
