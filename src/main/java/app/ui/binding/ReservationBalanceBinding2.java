/*
 * Binds the reservationBalance layout, whose root is a CMBackButtonFrameLayout, into one object
 * with twelve public view fields. inflate creates the layout, optionally adds it to a parent and
 * hands the root to bind. bind looks up the eleven child views one at a time in a fixed nested
 * order and throws, naming the first id it cannot find. The root is stored twice: as the private
 * root returned by getRoot and as the public backButtonFrame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import resources.ViewIds;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.text.CMTextView;
import com.ralretia.app.presentation.ui.reservation.balance.legacy_view.ReservationBalanceView;

public final class ReservationBalanceBinding2 {

    /**
     * Private and reachable only through getRoot; it holds the same object as backButtonFrame.
     */
    @NonNull
    private final CMBackButtonFrameLayout root;

    @NonNull
    public final ReservationBalanceView balanceView;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final CMButton confirmButton;

    @NonNull
    public final CMButton cancelButton;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final CMTextView amountText;

    @NonNull
    public final CMTextView labelText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    /**
     * Not a child view: bind assigns the root itself here, so this field and root always refer to
     * the same object.
     */
    @NonNull
    public final CMBackButtonFrameLayout backButtonFrame;

    @NonNull
    public final TextView messageText;

    /**
     * Private, so instances come only from bind, where every argument has already passed its null
     * check.
     */
    private ReservationBalanceBinding2(
        @NonNull CMBackButtonFrameLayout root,
        @NonNull ReservationBalanceView balanceView,
        @NonNull LinearLayout detailsLayout,
        @NonNull CMButton confirmButton,
        @NonNull CMButton cancelButton,
        @NonNull LinearLayout actionsLayout,
        @NonNull CMTextView amountText,
        @NonNull CMTextView labelText,
        @NonNull AppCompatTextView noteText,
        @NonNull Guideline guidelineStart,
        @NonNull Guideline guidelineEnd,
        @NonNull CMBackButtonFrameLayout backButtonFrame,
        @NonNull TextView messageText
    ) {
        this.root = root;
        this.balanceView = balanceView;
        this.detailsLayout = detailsLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.actionsLayout = actionsLayout;
        this.amountText = amountText;
        this.labelText = labelText;
        this.noteText = noteText;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.backButtonFrame = backButtonFrame;
        this.messageText = messageText;
    }

    @NonNull
    public static ReservationBalanceBinding2 inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating without attaching lets a non-null parent set the root's layout parameters
        // while attachToParent decides whether it is added. With that flag true, parent must not
        // be null.
        View root = inflater.inflate(LayoutIds.reservationBalance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReservationBalanceBinding2 bind(@NonNull View view) {
        // id is overwritten before every lookup so the throw below can name the view that failed.
        // For example, if every view up to cancelButton is found but actionsLayout is not, id is
        // ViewIds.balanceActionsLayout when control reaches the throw, and later ids such as
        // balanceAmountText are never looked up.
        int id = ViewIds.balanceView;
        ReservationBalanceView balanceView = (ReservationBalanceView) ViewBindings.findChildViewById(view, id);
        if (balanceView != null) {
            id = ViewIds.balanceDetailsLayout;
            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (detailsLayout != null) {
                id = ViewIds.balanceConfirmButton;
                // confirmButton and cancelButton share the CMButton type, so the casts cannot tell
                // them apart. Only their distinct ids keep the two fields from being swapped.
                CMButton confirmButton = (CMButton) ViewBindings.findChildViewById(view, id);
                if (confirmButton != null) {
                    id = ViewIds.balanceCancelButton;
                    CMButton cancelButton = (CMButton) ViewBindings.findChildViewById(view, id);
                    if (cancelButton != null) {
                        id = ViewIds.balanceActionsLayout;
                        LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (actionsLayout != null) {
                            id = ViewIds.balanceAmountText;
                            CMTextView amountText = (CMTextView) ViewBindings.findChildViewById(view, id);
                            if (amountText != null) {
                                id = ViewIds.balanceLabelText;
                                CMTextView labelText = (CMTextView) ViewBindings.findChildViewById(view, id);
                                if (labelText != null) {
                                    id = ViewIds.balanceNoteText;
                                    AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (noteText != null) {
                                        id = ViewIds.balanceGuidelineStart;
                                        // Both guidelines are required; removing one from the
                                        // layout makes bind throw at this point, before any of the
                                        // later views are looked up.
                                        Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(view, id);
                                        if (guidelineStart != null) {
                                            id = ViewIds.balanceGuidelineEnd;
                                            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(view, id);
                                            if (guidelineEnd != null) {
                                                // The root is cast only after ten lookups have
                                                // succeeded. A missing child is therefore reported
                                                // first, and a root of another class fails with
                                                // ClassCastException only once all those children
                                                // exist.
                                                CMBackButtonFrameLayout backButtonFrame = (CMBackButtonFrameLayout) view;
                                                id = ViewIds.balanceMessageText;
                                                // Typed as plain TextView, so any TextView subclass
                                                // declared under this id passes the cast.
                                                TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (messageText != null) {
                                                    // backButtonFrame appears twice in this call: first
                                                    // as root and again as the public field of the same
                                                    // name.
                                                    return new ReservationBalanceBinding2(
                                                        backButtonFrame,
                                                        balanceView,
                                                        detailsLayout,
                                                        confirmButton,
                                                        cancelButton,
                                                        actionsLayout,
                                                        amountText,
                                                        labelText,
                                                        noteText,
                                                        guidelineStart,
                                                        guidelineEnd,
                                                        backButtonFrame,
                                                        messageText
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; getResourceName expands the failed id into
        // its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as the public backButtonFrame field.
     */
    @NonNull
    public CMBackButtonFrameLayout getRoot() {
        return root;
    }
}
