/*
 * Wraps a layout whose root is a back-button frame holding one recycler view. inflate creates the
 * layout detached, optionally adds it to parent, and passes the new root to bind. bind casts the
 * root and requires the recycler view, throwing with its resource name when the lookup returns
 * null. getRoot and backButtonLayout return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;

public final class EpoxyListBinding {
    @NonNull
    private final CMBackButtonFrameLayout rootLayout;

    @NonNull
    public final CMBackButtonFrameLayout backButtonLayout;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    private EpoxyListBinding(@NonNull CMBackButtonFrameLayout rootLayout,
            @NonNull CMBackButtonFrameLayout backButtonLayout,
            @NonNull EpoxyRecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.backButtonLayout = backButtonLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public CMBackButtonFrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * With attachToRoot true, parent must be non-null, since addView is then called on it. With
     * false, the new view stays detached for the caller to place.
     */
    @NonNull
    public static EpoxyListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(LayoutIds.epoxyList, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpoxyListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before the recycler lookup, so a root of another type throws
            // ClassCastException before the ID is checked.
            CMBackButtonFrameLayout backButtonLayout = (CMBackButtonFrameLayout) rootView;
            id = ErrorCodes.epoxyListRecycler;
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewFinder.findChildView(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new EpoxyListBinding((CMBackButtonFrameLayout) rootView, backButtonLayout,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
