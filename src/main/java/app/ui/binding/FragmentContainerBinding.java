/*
 * Wraps a ConstraintLayout root that holds one FragmentContainerView. inflate builds it from
 * Layouts.fragmentContainer, and bind finds the container by id, throwing a NullPointerException
 * that names the id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import res.Ids;
import res.Layouts;
import views.ViewFinder;

public final class FragmentContainerBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    /**
     * Same object as rootView; both come from the cast root in bind.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    private FragmentContainerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.fragment.app.FragmentContainerView fragmentContainer,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout layout) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.layout = layout;
    }
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static FragmentContainerBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = Ids.fragmentContainer;
            androidx.fragment.app.FragmentContainerView fragmentContainer = (androidx.fragment.app.FragmentContainerView) ViewFinder.findChildViewById(view, id);
            // The only lookup; on null the break leaves id set to the container's id for the
            // message below.
            if (fragmentContainer == null) break missingId;
            androidx.constraintlayout.widget.ConstraintLayout layout = (androidx.constraintlayout.widget.ConstraintLayout) view;
            // The cast root is passed for both rootView and layout.
            return new FragmentContainerBinding(layout, fragmentContainer,
            layout);
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the new root. addView attaches it afterwards when
        // asked, which requires a non-null parent.
        View root = inflater.inflate(Layouts.fragmentContainer, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
