/*
 * Binds a screen layout whose root view is itself a CMBackButtonFrameLayout, giving typed access
 * to that root and to three of its descendants. inflate never attaches during inflation; it adds
 * the result to parent only when asked, then hands the new root to bind. bind checks each required
 * view by id and casts the root. In the resulting binding, root and frame are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.scrollview.CMNestedScrollView;
import com.ralretia.app.presentation.ui.completeRegisterprofile.views.CompleteRegisterProfileContainer;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class CompleteRegisterProfileBinding {
    /**
     * Same instance as frame; returned by getRoot.
     */
    @NonNull
    private final CMBackButtonFrameLayout root;

    @NonNull
    public final CompleteRegisterProfileContainer container;

    @NonNull
    public final View divider;

    @NonNull
    public final CMBackButtonFrameLayout frame;

    @NonNull
    public final CMNestedScrollView scrollView;

    private CompleteRegisterProfileBinding(@NonNull CMBackButtonFrameLayout root,
                                          @NonNull CompleteRegisterProfileContainer container,
                                          @NonNull View divider, @NonNull CMBackButtonFrameLayout frame,
                                          @NonNull CMNestedScrollView scrollView) {
        this.root = root;
        this.container = container;
        this.divider = divider;
        this.frame = frame;
        this.scrollView = scrollView;
    }

    @NonNull
    public CMBackButtonFrameLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false; with true, addView on a null parent
     * throws NullPointerException. Inflating with attach set to false and adding the view
     * afterwards means bind always receives the inflated root rather than the parent.
     */
    @NonNull
    public static CompleteRegisterProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.completeRegisterProfile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompleteRegisterProfileBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out to the error below.
        missingId: {
            id = ErrorCodes.completeRegisterProfileContainer;
            CompleteRegisterProfileContainer container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ErrorCodes.completeRegisterProfileDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root must be a CMBackButtonFrameLayout, or a ClassCastException is thrown here.
            // This check comes only after the container and divider were found, so a missing view
            // is reported before a wrong root type.
            CMBackButtonFrameLayout frame = (CMBackButtonFrameLayout) rootView;

            id = ErrorCodes.completeRegisterProfileScrollView;
            CMNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // frame is passed twice, once as the root and once as the public frame field.
            return new CompleteRegisterProfileBinding(frame, container, divider, frame, scrollView);
        }
        // Reached only through a break, with id still set to the failed lookup. For example, if
        // the scroll view is missing, the message names the scroll view id even though the root
        // cast already succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
