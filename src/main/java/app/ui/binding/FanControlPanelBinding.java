/*
 * Binds the fan control panel layout to typed fields. inflate creates the tree from
 * LayoutIds.fanControlPanel, and bind pulls out eight required children by id, checking each
 * before looking for the next. The ConstraintLayout root is stored twice, privately for getRoot
 * and publicly as contentLayout. If any child is not found, a NullPointerException names the first
 * absent id and nothing is built.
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

import app.errors.LayoutIds;
import res.ViewIds;

import com.ralretia.app.presentation.ui.roomcontrol.pages.temperature.ui.ClimateLabelSwitcher;
import com.ralretia.app.presentation.ui.roomcontrol.pages.temperature.ui.FanButton;
import com.ralretia.app.presentation.ui.roomcontrol.ui.RoomControlButton;

public final class FanControlPanelBinding {
    /**
     * Holds the same instance as contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FanButton fanButton;

    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Each button and label is found by its own id; neither is reached through the other.
     */
    @NonNull
    public final RoomControlButton roomButtonOne;

    @NonNull
    public final AppCompatTextView roomLabelOne;

    @NonNull
    public final RoomControlButton roomButtonTwo;

    @NonNull
    public final AppCompatTextView roomLabelTwo;

    @NonNull
    public final ClimateLabelSwitcher climateSwitcher;

    /**
     * Parameter order must match bind's constructor call. The two RoomControlButton and the two
     * AppCompatTextView arguments are interchangeable by type, so a swap would compile and
     * misbind.
     */
    private FanControlPanelBinding(@NonNull ConstraintLayout rootView, @NonNull FanButton fanButton,
            @NonNull Guideline startGuide, @NonNull Guideline endGuide,
            @NonNull ConstraintLayout contentLayout, @NonNull RoomControlButton roomButtonOne,
            @NonNull AppCompatTextView roomLabelOne, @NonNull RoomControlButton roomButtonTwo,
            @NonNull AppCompatTextView roomLabelTwo, @NonNull ClimateLabelSwitcher climateSwitcher) {
        this.rootLayout = rootView;
        this.fanButton = fanButton;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.contentLayout = contentLayout;
        this.roomButtonOne = roomButtonOne;
        this.roomLabelOne = roomLabelOne;
        this.roomButtonTwo = roomButtonTwo;
        this.roomLabelTwo = roomLabelTwo;
        this.climateSwitcher = climateSwitcher;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FanControlPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params for the new root. The addView below does the
        // attaching when asked and throws NullPointerException if parent is null.
        View root = inflater.inflate(LayoutIds.fanControlPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FanControlPanelBinding.bind(root);
    }

    @NonNull
    public static FanControlPanelBinding bind(@NonNull View rootView) {
        // Each child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = ViewIds.fanControlFanButton;
            FanButton fanButton = (FanButton) ViewBindings.findChildViewById(rootView, id);
            if (fanButton != null) {
                id = ViewIds.fanControlStartGuide;
                Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (startGuide != null) {
                    id = ViewIds.fanControlEndGuide;
                    Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (endGuide != null) {
                        // Taken from the root by cast, so it needs no id and never triggers the
                        // missing-view error. A non-ConstraintLayout root throws
                        // ClassCastException here, before the room buttons are searched.
                        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                        id = ViewIds.fanControlRoomButtonOne;
                        RoomControlButton roomButtonOne = (RoomControlButton) ViewBindings.findChildViewById(rootView, id);
                        if (roomButtonOne != null) {
                            id = ViewIds.fanControlRoomLabelOne;
                            AppCompatTextView roomLabelOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (roomLabelOne != null) {
                                id = ViewIds.fanControlRoomButtonTwo;
                                RoomControlButton roomButtonTwo = (RoomControlButton) ViewBindings.findChildViewById(rootView, id);
                                if (roomButtonTwo != null) {
                                    id = ViewIds.fanControlRoomLabelTwo;
                                    AppCompatTextView roomLabelTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (roomLabelTwo != null) {
                                        // This is the last lookup, so reaching the return below
                                        // means all eight children were found.
                                        id = ViewIds.fanControlClimateSwitcher;
                                        ClimateLabelSwitcher climateSwitcher = (ClimateLabelSwitcher) ViewBindings.findChildViewById(rootView, id);
                                        if (climateSwitcher != null) {
                                            return new FanControlPanelBinding((ConstraintLayout) rootView, fanButton, startGuide, endGuide, contentLayout, roomButtonOne, roomLabelOne, roomButtonTwo, roomLabelTwo, climateSwitcher);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: the fan button is found but the start guide is absent, so id stays at
        // ViewIds.fanControlStartGuide. getResourceName turns it into the full package:type/name
        // string used in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
