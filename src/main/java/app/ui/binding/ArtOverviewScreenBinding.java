/*
 * Wraps the art overview layout in a typed holder. inflate builds the view tree from
 * LayoutIds.artOverviewScreen and hands its root to bind, which looks up five required children by
 * id and stores them with the root in final fields. The root must be a CMBackButtonFrameLayout. It
 * is kept both as the private root returned by getRoot and as the public backLayout, so both refer
 * to the same object. Binding fails with a NullPointerException naming the first child id not
 * found, so callers get either a complete holder or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import res.ViewIds;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMBigImageFAB;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.presentation.ui.art.overview.view.ArtOverviewHeaderLayout;

public final class ArtOverviewScreenBinding {
    /**
     * Same instance as backLayout; outside code reaches it only through getRoot.
     */
    @NonNull
    private final CMBackButtonFrameLayout rootLayout;

    @NonNull
    public final CMBackButtonFrameLayout backLayout;

    @NonNull
    public final CMFullScreenError errorView;

    @NonNull
    public final CMBigImageFAB floatingButton;

    @NonNull
    public final ArtOverviewHeaderLayout headerLayout;

    @NonNull
    public final CMLoadingView loadingView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    /**
     * Called only from bind, after every child lookup has returned non-null, so no argument here
     * is null.
     */
    private ArtOverviewScreenBinding(@NonNull CMBackButtonFrameLayout rootView,
            @NonNull CMBackButtonFrameLayout backLayout, @NonNull CMFullScreenError errorView,
            @NonNull CMBigImageFAB floatingButton, @NonNull ArtOverviewHeaderLayout headerLayout,
            @NonNull CMLoadingView loadingView, @NonNull EpoxyRecyclerView recyclerView) {
        this.rootLayout = rootView;
        this.backLayout = backLayout;
        this.errorView = errorView;
        this.floatingButton = floatingButton;
        this.headerLayout = headerLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public CMBackButtonFrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ArtOverviewScreenBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params suited to it. attachToRoot is
        // false because with true the call would return parent rather than the new view, and bind
        // needs the new view. With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.artOverviewScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the freshly inflated tree, so a layout lacking any required id fails here
        // instead of returning a partial holder.
        return ArtOverviewScreenBinding.bind(root);
    }

    @NonNull
    public static ArtOverviewScreenBinding bind(@NonNull View rootView) {
        // Each child is looked up in turn; the id of the first missing one is reported.
        int id;
        // No statement leaves this block early. When a lookup returns null, control falls past the
        // remaining nested ifs to the end of the block, and id still holds the id that was just
        // searched.
        missingId: {
            id = ViewIds.artOverviewErrorView;
            CMFullScreenError errorView = (CMFullScreenError) ViewBindings.findChildViewById(rootView, id);
            if (errorView != null) {
                id = ViewIds.artOverviewFloatingButton;
                CMBigImageFAB floatingButton = (CMBigImageFAB) ViewBindings.findChildViewById(rootView, id);
                if (floatingButton != null) {
                    id = ViewIds.artOverviewHeaderLayout;
                    ArtOverviewHeaderLayout headerLayout = (ArtOverviewHeaderLayout) ViewBindings.findChildViewById(rootView, id);
                    if (headerLayout != null) {
                        id = ViewIds.artOverviewLoadingView;
                        CMLoadingView loadingView = (CMLoadingView) ViewBindings.findChildViewById(rootView, id);
                        if (loadingView != null) {
                            id = ViewIds.artOverviewRecyclerView;
                            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                // Taken from rootView itself by cast rather than searched, so it
                                // cannot be reported missing. A root of any other type throws
                                // ClassCastException.
                                CMBackButtonFrameLayout backLayout = (CMBackButtonFrameLayout) rootView;
                                return new ArtOverviewScreenBinding((CMBackButtonFrameLayout) rootView, backLayout, errorView, floatingButton, headerLayout, loadingView, recyclerView);
                            }
                        }
                    }
                }
            }
        }
        // Example: the error view and floating button are found but the header layout is not, so
        // id holds ViewIds.artOverviewHeaderLayout. getResourceName turns that id into the full
        // name that goes into the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
