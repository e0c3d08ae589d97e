/*
 * Binds a layout whose root is a constraint layout holding two control buttons, a title and two
 * guidelines. inflate builds the layout detached, optionally adds it to parent, and passes the new
 * root to bind. bind looks up the first button and the title, casts the root, then looks up the
 * second button and both guidelines. It throws with the resource name of the first view that is
 * missing. The root is stored twice, as rootLayout and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

import com.ralretia.app.presentation.ui.roomcontrol.ui.RoomControlButton;

public final class RoomControlBinding3 {
    /**
     * This is the same object as contentLayout; both are the root view cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final RoomControlButton firstButton;

    @NonNull
    public final RoomControlButton secondButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Guideline topGuideline;

    /**
     * firstButton and secondButton share a type, as do bottomGuideline and topGuideline, so a swap
     * at a call site compiles but binds the wrong view.
     */
    private RoomControlBinding3(@NonNull ConstraintLayout rootLayout,
            @NonNull RoomControlButton firstButton, @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout contentLayout, @NonNull RoomControlButton secondButton,
            @NonNull Guideline bottomGuideline, @NonNull Guideline topGuideline) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.secondButton = secondButton;
        this.bottomGuideline = bottomGuideline;
        this.topGuideline = topGuideline;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With attachToRoot true, parent must be non-null because addView is called on it after the
     * detached inflate.
     */
    @NonNull
    public static RoomControlBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(LayoutIds.roomControlCurtains, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomControlBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ErrorCodes.roomControlFirstButton;
            RoomControlButton firstButton = (RoomControlButton) ViewFinder.findChildView(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ErrorCodes.roomControlTitle;
            AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast sits between lookups. A missing first button or title is reported
            // before the root type is checked. A root of another type passes those two lookups and
            // then throws ClassCastException here.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = ErrorCodes.roomControlSecondButton;
            RoomControlButton secondButton = (RoomControlButton) ViewFinder.findChildView(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ErrorCodes.roomControlBottomGuideline;
            Guideline bottomGuideline = (Guideline) ViewFinder.findChildView(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = ErrorCodes.roomControlTopGuideline;
            Guideline topGuideline = (Guideline) ViewFinder.findChildView(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            return new RoomControlBinding3((ConstraintLayout) rootView, firstButton, titleText,
                    contentLayout, secondButton, bottomGuideline, topGuideline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
