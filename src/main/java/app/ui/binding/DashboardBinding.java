/*
 * Binds the dashboard layout: a ConstraintLayout root holding a TabLayout and a
 * DashboardViewPager, both required. inflate creates the layout, optionally adds it to parent and
 * passes the root to bind. bind finds the tab layout, then the pager, and throws naming the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import resources.ViewIds;
import com.ralretia.app.presentation.ui.dashboard.view.DashboardViewPager;
import com.google.android.material.tabs.TabLayout;

public final class DashboardBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * The same object as root; bind passes the cast root view for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final DashboardViewPager viewPager;

    private DashboardBinding(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout contentLayout,
        @NonNull TabLayout tabLayout,
        @NonNull DashboardViewPager viewPager
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DashboardBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // A null parent is allowed only with attachToParent false, because addView is called on it
        // otherwise.
        View root = inflater.inflate(LayoutIds.dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardBinding bind(@NonNull View view) {
        // The root is cast before either lookup, so a root of another class fails with
        // ClassCastException even when both children are present.
        ConstraintLayout content = (ConstraintLayout) view;
        int id = ViewIds.dashboardTabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = ViewIds.dashboardViewPager;
            DashboardViewPager viewPager = (DashboardViewPager) ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                return new DashboardBinding(content, content, tabLayout, viewPager);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
