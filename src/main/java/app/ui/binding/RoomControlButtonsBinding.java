/*
 * Binds five views, three animation images and two room buttons, that the roomControlButtons
 * layout adds into an existing parent. Unlike the inflate methods that take an attach flag, this
 * one requires a parent and inflates straight into it. It then searches the parent for the
 * children, so the holder's root is the parent, not a new view. bind stops at the first id not
 * found and throws a NullPointerException with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import res.ViewIds;

import com.ralretia.app.common_presentation.ui.components.imageview.CMAnimationImageView;
import com.ralretia.app.presentation.ui.roomcontrol.ui.RoomControlButton;

public final class RoomControlButtonsBinding {
    /**
     * Holds whatever view bind received; after inflate this is the parent passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final CMAnimationImageView imageOne;

    @NonNull
    public final RoomControlButton buttonOne;

    @NonNull
    public final CMAnimationImageView imageTwo;

    @NonNull
    public final RoomControlButton buttonTwo;

    @NonNull
    public final CMAnimationImageView imageThree;

    /**
     * Parameter order must match bind's call. imageOne, imageTwo and imageThree share a type, as
     * do the two buttons, so a swap compiles silently and binds the wrong views.
     */
    private RoomControlButtonsBinding(@NonNull View rootView,
            @NonNull CMAnimationImageView imageOne,
            @NonNull RoomControlButton buttonOne, @NonNull CMAnimationImageView imageTwo,
            @NonNull RoomControlButton buttonTwo, @NonNull CMAnimationImageView imageThree) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.buttonOne = buttonOne;
        this.imageTwo = imageTwo;
        this.buttonTwo = buttonTwo;
        this.imageThree = imageThree;
    }

    @NonNull
    public static RoomControlButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so this check fails fast with the message
        // "parent" before the inflater is used.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the inflated views to parent.
        // Its return value is not needed, because the children are then found under parent.
        inflater.inflate(LayoutIds.roomControlButtons, parent);
        // Binds parent itself, so the lookups below search everything that now sits under parent.
        return RoomControlButtonsBinding.bind(parent);
    }

    @NonNull
    public static RoomControlButtonsBinding bind(@NonNull View rootView) {
        // Each child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = ViewIds.roomControlImageOne;
            CMAnimationImageView imageOne = (CMAnimationImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageOne != null) {
                id = ViewIds.roomControlButtonOne;
                RoomControlButton buttonOne = (RoomControlButton) ViewBindings.findChildViewById(rootView, id);
                if (buttonOne != null) {
                    id = ViewIds.roomControlImageTwo;
                    CMAnimationImageView imageTwo = (CMAnimationImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageTwo != null) {
                        id = ViewIds.roomControlButtonTwo;
                        RoomControlButton buttonTwo = (RoomControlButton) ViewBindings.findChildViewById(rootView, id);
                        if (buttonTwo != null) {
                            id = ViewIds.roomControlImageThree;
                            CMAnimationImageView imageThree = (CMAnimationImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageThree != null) {
                                // rootView is stored uncast, so any View type is accepted as the
                                // root here.
                                return new RoomControlButtonsBinding(rootView, imageOne, buttonOne, imageTwo, buttonTwo, imageThree);
                            }
                        }
                    }
                }
            }
        }
        // Example: images one and two and buttonOne are found but buttonTwo is absent, so id is
        // ViewIds.roomControlButtonTwo when the message is built.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
