/*
 * Finds six labelled room-control buttons and a horizontal scroll view inside a given view and
 * keeps them in final fields. bind checks them in a fixed order, first through sixth button and
 * then the scroll view, and throws naming the first one missing. inflate adds the layout's views
 * directly into parent and binds against parent, so the binding's root is parent itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;

import com.ralretia.app.presentation.ui.roomcontrol.ui.RoomControlButtonWithLabel;

import app.errors.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class RoomControlButtonsBinding2 {
    @NonNull
    private final View rootView;

    @NonNull
    public final RoomControlButtonWithLabel firstButton;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final RoomControlButtonWithLabel fourthButton;

    @NonNull
    public final RoomControlButtonWithLabel fifthButton;

    @NonNull
    public final RoomControlButtonWithLabel sixthButton;

    @NonNull
    public final RoomControlButtonWithLabel secondButton;

    @NonNull
    public final RoomControlButtonWithLabel thirdButton;

    /**
     * Six parameters share the type RoomControlButtonWithLabel, so only position decides which
     * view becomes firstButton through sixthButton. bind passes them in lookup order, which
     * matches this parameter order.
     */
    private RoomControlButtonsBinding2(
            @NonNull final View rootView,
            @NonNull final RoomControlButtonWithLabel firstButton,
            @NonNull final RoomControlButtonWithLabel secondButton,
            @NonNull final RoomControlButtonWithLabel thirdButton,
            @NonNull final RoomControlButtonWithLabel fourthButton,
            @NonNull final RoomControlButtonWithLabel fifthButton,
            @NonNull final RoomControlButtonWithLabel sixthButton,
            @NonNull final HorizontalScrollView scrollView
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.scrollView = scrollView;
    }

    @NonNull
    public static RoomControlButtonsBinding2 bind(@NonNull final View rootView) {
        // id is reset before each lookup, so the exception after the nesting names the first
        // missing view. For example, if the first three buttons are found but the fourth is not,
        // id equals ViewIds.FOURTH_BUTTON at the throw.
        int id = ViewIds.FIRST_BUTTON;
        final RoomControlButtonWithLabel firstButton = ViewFinder.find(rootView, id);
        if (firstButton != null) {
            id = ViewIds.SECOND_BUTTON;
            final RoomControlButtonWithLabel secondButton = ViewFinder.find(rootView, id);
            if (secondButton != null) {
                id = ViewIds.THIRD_BUTTON;
                final RoomControlButtonWithLabel thirdButton = ViewFinder.find(rootView, id);
                if (thirdButton != null) {
                    id = ViewIds.FOURTH_BUTTON;
                    final RoomControlButtonWithLabel fourthButton = ViewFinder.find(rootView, id);
                    if (fourthButton != null) {
                        id = ViewIds.FIFTH_BUTTON;
                        final RoomControlButtonWithLabel fifthButton = ViewFinder.find(rootView, id);
                        if (fifthButton != null) {
                            id = ViewIds.SIXTH_BUTTON;
                            final RoomControlButtonWithLabel sixthButton = ViewFinder.find(rootView, id);
                            if (sixthButton != null) {
                                // Checked last, so a layout missing both a button and the scroll
                                // view reports the button.
                                id = ViewIds.SCROLL_VIEW;
                                final HorizontalScrollView scrollView = ViewFinder.find(rootView, id);
                                if (scrollView != null) {
                                    return new RoomControlButtonsBinding2(
                                            rootView,
                                            firstButton,
                                            secondButton,
                                            thirdButton,
                                            fourthButton,
                                            fifthButton,
                                            sixthButton,
                                            scrollView
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry name of the missing ID, and it throws
        // Resources.NotFoundException for an unknown ID.
        final String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull
    public static RoomControlButtonsBinding2 inflate(
            @NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent
    ) {
        // Rejects a null parent with message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent.
        inflater.inflate(LayoutIds.ROOM_CONTROL_BUTTONS, parent);
        // Binding against parent works because the inflated views now sit under it.
        return bind(parent);
    }
}
