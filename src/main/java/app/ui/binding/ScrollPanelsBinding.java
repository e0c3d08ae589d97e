/*
 * Binds a layout made of four text-list panels and four CMNestedScrollView children into one
 * holder. inflate attaches the layout directly into a given parent and runs bind over that parent.
 * bind finds each panel root and wraps it in its own TextListBinding, then finds the four scroll
 * views. It throws with the resource name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.ui.components.scrollview.CMNestedScrollView;
import views.ViewFinder;

public final class ScrollPanelsBinding {
    @NonNull
    private final View rootView;

    /**
     * Each panel field holds a nested binding, not a view; the panel's views are reached through
     * that binding.
     */
    @NonNull
    public final TextListBinding firstPanel;

    @NonNull
    public final TextListBinding secondPanel;

    @NonNull
    public final TextListBinding thirdPanel;

    @NonNull
    public final TextListBinding fourthPanel;

    @NonNull
    public final CMNestedScrollView scrollOne;

    @NonNull
    public final CMNestedScrollView scrollTwo;

    @NonNull
    public final CMNestedScrollView scrollThree;

    @NonNull
    public final CMNestedScrollView scrollFour;

    private ScrollPanelsBinding(@NonNull final View rootView, @NonNull final TextListBinding firstPanel,
            @NonNull final TextListBinding secondPanel, @NonNull final TextListBinding thirdPanel,
            @NonNull final TextListBinding fourthPanel, @NonNull final CMNestedScrollView scrollOne,
            @NonNull final CMNestedScrollView scrollTwo, @NonNull final CMNestedScrollView scrollThree,
            @NonNull final CMNestedScrollView scrollFour) {
        this.rootView = rootView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.scrollOne = scrollOne;
        this.scrollTwo = scrollTwo;
        this.scrollThree = scrollThree;
        this.scrollFour = scrollFour;
    }

    @NonNull
    public static ScrollPanelsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the first view that was not found.
        int id;
        missingId: {
            id = ErrorCodes.scrollPanelsFirstPanel;
            View firstPanel = ViewFinder.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }
            // The panel is bound as soon as its root is found; any exception from
            // TextListBinding.bind leaves this method at once and skips the missing-ID message
            // below.
            TextListBinding binding_firstPanel = TextListBinding.bind(firstPanel);

            id = ErrorCodes.scrollPanelsSecondPanel;
            View secondPanel = ViewFinder.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }
            TextListBinding binding_secondPanel = TextListBinding.bind(secondPanel);

            id = ErrorCodes.scrollPanelsThirdPanel;
            View thirdPanel = ViewFinder.findChildViewById(rootView, id);
            if (thirdPanel == null) {
                break missingId;
            }
            TextListBinding binding_thirdPanel = TextListBinding.bind(thirdPanel);

            id = ErrorCodes.scrollPanelsFourthPanel;
            View fourthPanel = ViewFinder.findChildViewById(rootView, id);
            if (fourthPanel == null) {
                break missingId;
            }
            TextListBinding binding_fourthPanel = TextListBinding.bind(fourthPanel);

            // Scroll views are searched only after all four panels bind, so a missing scroll view
            // is reported only when every panel succeeded.
            id = ErrorCodes.scrollPanelsScrollOne;
            CMNestedScrollView scrollOne = ViewFinder.findChildViewById(rootView, id);
            if (scrollOne == null) {
                break missingId;
            }

            id = ErrorCodes.scrollPanelsScrollTwo;
            CMNestedScrollView scrollTwo = ViewFinder.findChildViewById(rootView, id);
            if (scrollTwo == null) {
                break missingId;
            }

            id = ErrorCodes.scrollPanelsScrollThree;
            CMNestedScrollView scrollThree = ViewFinder.findChildViewById(rootView, id);
            if (scrollThree == null) {
                break missingId;
            }

            id = ErrorCodes.scrollPanelsScrollFour;
            CMNestedScrollView scrollFour = ViewFinder.findChildViewById(rootView, id);
            if (scrollFour == null) {
                break missingId;
            }

            // rootView is kept as passed, with no cast, so any View type is accepted as root.
            return new ScrollPanelsBinding(rootView, binding_firstPanel, binding_secondPanel, binding_thirdPanel, binding_fourthPanel, scrollOne, scrollTwo, scrollThree, scrollFour);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScrollPanelsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // An explicit null check in spite of @NonNull, since the annotation does not stop a null
        // argument at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent and returns parent, so the
        // binding's root is parent and not the inflated layout.
        inflater.inflate(LayoutIds.scrollPanels, parent);
        return bind(parent);
    }
}
