/*
 * Wraps a FrameLayout root that holds a full-screen error view, a loading view and a
 * FragmentContainerView, and gives typed access to all three. inflate builds the layout detached,
 * optionally adds it to the parent, and passes the new root to bind, which checks each child in
 * turn.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;

import resources.LayoutIds;
import resources.NavigationIds;
import views.ViewFinder;

public final class FragmentContainerBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CMFullScreenError fullScreenError;

    @NonNull
    public final CMLoadingView loadingView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerBinding(@NonNull FrameLayout rootView, @NonNull CMFullScreenError fullScreenError, @NonNull CMLoadingView loadingView, @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fullScreenError = fullScreenError;
        this.loadingView = loadingView;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Missing children are reported in lookup order: error view, then loading view, then fragment
     * container, and id always names the first one absent. The root itself is cast to FrameLayout,
     * so binding a view of another type fails with ClassCastException instead.
     */
    @NonNull
    public static FragmentContainerBinding bind(@NonNull View view) {
        int id = NavigationIds.fragment_container_error;
        CMFullScreenError fullScreenError = (CMFullScreenError) ViewFinder.findChildViewById(view, id);
        if (fullScreenError != null) {
            id = NavigationIds.fragment_container_loading;
            CMLoadingView loadingView = (CMLoadingView) ViewFinder.findChildViewById(view, id);
            if (loadingView != null) {
                id = NavigationIds.fragment_container_view;
                FragmentContainerView fragmentContainer = (FragmentContainerView) ViewFinder.findChildViewById(view, id);
                if (fragmentContainer != null) {
                    return new FragmentContainerBinding((FrameLayout) view, fullScreenError, loadingView, fragmentContainer);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflating with attachToRoot false lets viewGroup supply layout parameters without attaching
     * the layout; addView then attaches it only on request. viewGroup may be null only when
     * attachToParent is false, because otherwise addView is called on it.
     */
    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.fragment_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
