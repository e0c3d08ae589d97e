/*
 * Gives typed access to two text views, two guidelines and a divider view from the
 * LayoutIds.splitText layout. Unlike the bindings that own their root, inflate adds the layout's
 * content straight into a parent supplied by the caller, and bind then searches that parent. The
 * stored root view is therefore the parent itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class SplitTextBinding {
    /**
     * Holds the view bind received; when the binding comes from inflate, this is the parent passed
     * in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final View dividerView;

    private SplitTextBinding(
            @NonNull View view,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull Guideline guideline,
            @NonNull Guideline guideline2,
            @NonNull View view2) {
        this.rootView = view;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.dividerView = view2;
    }

    /**
     * Five lookups, each nested in the previous null check, end at the first missing child. The
     * divider is kept as a plain View with no cast, so any view type with that id is accepted.
     */
    @NonNull
    public static SplitTextBinding bind(@NonNull View view) {
        int id = ErrorCodes.splitTitle;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
        if (appCompatTextView != null) {
            id = ErrorCodes.splitSubtitle;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
            if (appCompatTextView2 != null) {
                id = ErrorCodes.splitStartGuideline;
                Guideline guideline = (Guideline) ViewFinder.findChildViewById(view, id);
                if (guideline != null) {
                    id = ErrorCodes.splitEndGuideline;
                    Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(view, id);
                    if (guideline2 != null) {
                        id = ErrorCodes.divider;
                        View view2 = ViewFinder.findChildViewById(view, id);
                        if (view2 != null) {
                            return new SplitTextBinding(view, appCompatTextView, appCompatTextView2, guideline, guideline2, view2);
                        }
                    }
                }
            }
        }
        // Example: if both text views and the start guideline are found but splitEndGuideline
        // returns null, id still holds splitEndGuideline and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SplitTextBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The @NonNull annotation is not checked at run time. This explicit test makes a null
        // parent fail with a NullPointerException whose message is "parent".
        if (viewGroup != null) {
            // The two-argument inflate attaches the new views to viewGroup because it is non-null.
            // Its return value is not kept, since bind is handed viewGroup directly.
            layoutInflater.inflate(LayoutIds.splitText, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
