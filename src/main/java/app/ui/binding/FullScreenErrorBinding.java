/*
 * Binds a FrameLayout root that contains one CMFullScreenError view. inflate builds the tree from
 * Layouts.fullScreenError, then bind performs the single lookup and throws a NullPointerException
 * with the id's resource name when the view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import res.Ids;
import res.Layouts;
import views.ViewFinder;

public final class FullScreenErrorBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;
    @NonNull
    public final com.ralretia.app.common_presentation.component.error.model.CMFullScreenError errorView;
    /**
     * Same FrameLayout as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    private FullScreenErrorBinding(@NonNull android.widget.FrameLayout rootView,
                                   @NonNull com.ralretia.app.common_presentation.component.error.model.CMFullScreenError errorView,
                                   @NonNull android.widget.FrameLayout contentLayout) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.contentLayout = contentLayout;
    }
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static FullScreenErrorBinding bind(@NonNull View view) {
        int id = Ids.fullScreenError;
        com.ralretia.app.common_presentation.component.error.model.CMFullScreenError errorView = (com.ralretia.app.common_presentation.component.error.model.CMFullScreenError) ViewFinder.findChildViewById(view, id);
        // With only one lookup there is no labeled block; the error is thrown straight from this
        // branch.
        if (errorView == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName)); }
        // The cast comes after the lookup succeeds, so a root of another class throws
        // ClassCastException rather than the missing-view error.
        android.widget.FrameLayout fl = (android.widget.FrameLayout) view;
        return new FullScreenErrorBinding(fl, errorView, fl);
    }
    @NonNull
    public static FullScreenErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                 android.view.ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated unattached so bind receives the new view. addView attaches it when asked, and
        // in that case parent must be non-null.
        View root = inflater.inflate(Layouts.fullScreenError, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
