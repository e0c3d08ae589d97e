/*
 * Binds a room-control layout whose root is a ConstraintLayout holding two control buttons, a
 * label and two guidelines. inflate always inflates without attaching, optionally adds the root to
 * parent, and binds that root. bind looks up the button and the label, then casts the root, then
 * looks up the second button and both guidelines. In the binding, root and container are the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.presentation.ui.roomcontrol.ui.RoomControlButton;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class RoomControlBinding2 {
    /**
     * Same instance as container; returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RoomControlButton button;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RoomControlButton secondButton;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    private RoomControlBinding2(@NonNull ConstraintLayout root, @NonNull RoomControlButton button,
                               @NonNull AppCompatTextView label, @NonNull ConstraintLayout container,
                               @NonNull RoomControlButton secondButton, @NonNull Guideline startGuideline,
                               @NonNull Guideline endGuideline) {
        this.root = root;
        this.button = button;
        this.label = label;
        this.container = container;
        this.secondButton = secondButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false; with true, addView on a null parent
     * throws NullPointerException.
     */
    @NonNull
    public static RoomControlBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.roomControlBlinds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the most recent lookup, so the code after the labeled block names the view that
     * failed. A missing view is reported only if it comes before the first failure in the order
     * button, label, second button, start guideline, end guideline.
     */
    @NonNull
    public static RoomControlBinding2 bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out to the error below.
        missingId: {
            id = ErrorCodes.roomControlButton;
            RoomControlButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ErrorCodes.roomControlLabel;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException only when the button and label exist, yet before the second
            // button and the guidelines are checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ErrorCodes.roomControlSecondButton;
            RoomControlButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ErrorCodes.roomControlStartGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ErrorCodes.roomControlEndGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            // container is passed twice, as the root and as the public container field.
            return new RoomControlBinding2(container, button, label, container, secondButton,
                startGuideline, endGuideline);
        }
        // For example, if only the end guideline is missing, id still holds that guideline's id
        // here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
