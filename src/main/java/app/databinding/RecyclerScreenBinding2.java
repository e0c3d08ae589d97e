/*
 * Binds the recycler_screen layout, whose root is a CMBackButtonFrameLayout containing a CMButton
 * and an EpoxyRecyclerView. inflate builds the root detached and attaches it when asked; bind then
 * fetches the two children and casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;

import resources.LayoutIds;
import resources.NavigationIds;
import views.ViewFinder;

public final class RecyclerScreenBinding2 {
    @NonNull
    private final CMBackButtonFrameLayout rootView;

    @NonNull
    public final CMButton button;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    /**
     * Refers to the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final CMBackButtonFrameLayout backButtonLayout;

    private RecyclerScreenBinding2(@NonNull CMBackButtonFrameLayout rootView, @NonNull CMButton button, @NonNull EpoxyRecyclerView recyclerView, @NonNull CMBackButtonFrameLayout backButtonLayout) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.backButtonLayout = backButtonLayout;
    }

    /**
     * Only the button and the recycler view are looked up by id. The root is cast directly without
     * a lookup, so a root of the wrong type fails with ClassCastException even when both children
     * exist.
     */
    @NonNull
    public static RecyclerScreenBinding2 bind(@NonNull View view) {
        int id = NavigationIds.recycler_screen_button;
        CMButton button = (CMButton) ViewFinder.findChildViewById(view, id);
        if (button != null) {
            id = NavigationIds.recycler_screen_recycler_view;
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewFinder.findChildViewById(view, id);
            if (recyclerView != null) {
                CMBackButtonFrameLayout backButtonLayout = (CMBackButtonFrameLayout) view;
                return new RecyclerScreenBinding2(backButtonLayout, button, recyclerView, backButtonLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * viewGroup may be null when attachToParent is false. The layout is inflated detached and
     * added with addView only when attachToParent is true.
     */
    @NonNull
    public static RecyclerScreenBinding2 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.recycler_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public CMBackButtonFrameLayout getRoot() {
        return this.rootView;
    }
}
