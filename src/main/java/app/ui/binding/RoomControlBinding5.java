/*
 * Binds a layout of two RoomControlButtons, a row container, an icon and a status text to final
 * fields. inflate places the layout's views into a required parent and binds against that parent.
 * bind resolves all five children by id in a fixed order and returns the holder, or throws naming
 * the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.presentation.ui.roomcontrol.ui.RoomControlButton;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class RoomControlBinding5 {
    @NonNull
    public final RoomControlButton firstControl;

    @NonNull
    public final LinearLayout controlRow;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RoomControlButton secondControl;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    private final View root;

    /**
     * Only the five child views are public; root is kept without an accessor.
     */
    private RoomControlBinding5(@NonNull View root, @NonNull RoomControlButton firstControl,
            @NonNull LinearLayout controlRow, @NonNull ImageView iconView,
            @NonNull RoomControlButton secondControl, @NonNull AppCompatTextView statusText) {
        this.root = root;
        this.firstControl = firstControl;
        this.controlRow = controlRow;
        this.iconView = iconView;
        this.secondControl = secondControl;
        this.statusText = statusText;
    }

    @NonNull
    public static RoomControlBinding5 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The NonNull annotation is not checked at run time, so a null parent is rejected here
        // with the parameter name before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is named directly through the app's R class, and the two-argument inflate
        // attaches its views to parent. That is why bind is handed parent rather than an inflated
        // root.
        inflater.inflate(com.ralretia.app.R.layout.media_player_volume, parent);
        return bind(parent);
    }

    @NonNull
    public static RoomControlBinding5 bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out of this block leaves it naming the absent
        // view. A full pass returns from inside the block instead.
        missingId: {
            id = ErrorCodes.roomControlFirstControl;
            // findChildViewById is generic; the cast to RoomControlButton happens at this
            // assignment, so a view with this id but another class raises ClassCastException.
            RoomControlButton firstControl = ViewBindings.findChildViewById(rootView, id);
            if (firstControl == null) {
                break missingId;
            }

            id = ErrorCodes.roomControlControlRow;
            LinearLayout controlRow = ViewBindings.findChildViewById(rootView, id);
            if (controlRow == null) {
                break missingId;
            }

            id = ErrorCodes.roomControlIconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ErrorCodes.roomControlSecondControl;
            RoomControlButton secondControl = ViewBindings.findChildViewById(rootView, id);
            if (secondControl == null) {
                break missingId;
            }

            id = ErrorCodes.roomControlStatusText;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new RoomControlBinding5(rootView, firstControl, controlRow, iconView,
                    secondControl, statusText);
        }
        // Reached only via a break. For example, if iconView is absent, the first two lookups
        // passed and id holds iconView's id, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
