/*
 * Collects the root and eight child views of the bookingCalendar layout into one object of public
 * final fields. inflate builds the layout, adds it to parent when asked and passes the new root to
 * bind. bind finds the children in a fixed nested order, stops at the first one that is absent and
 * throws naming its id. Only when all eight exist is the root cast to
 * ProgressBackButtonFrameLayout and the binding built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import resources.ViewIds;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.snackbar.CMStaticSnackbar;
import com.ralretia.app.common_presentation.ui.components.text.CMTextView;
import com.ralretia.app.presentation.ui.booking.datepicker.view.BookingCalendarContainer;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;

public final class BookingCalendarBinding {

    /**
     * Private and returned by getRoot; it is the very view handed to bind, cast to its layout
     * class.
     */
    @NonNull
    private final ProgressBackButtonFrameLayout root;

    @NonNull
    public final View overlayView;

    @NonNull
    public final CMStaticSnackbar snackbar;

    @NonNull
    public final BookingCalendarContainer calendarContainer;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final CMButton confirmButton;

    @NonNull
    public final CMTextView titleText;

    @NonNull
    public final CMTextView descriptionText;

    /**
     * Private, so bind is its only caller, and each argument has passed a null check there before
     * it is stored.
     */
    private BookingCalendarBinding(
        @NonNull ProgressBackButtonFrameLayout root,
        @NonNull View overlayView,
        @NonNull CMStaticSnackbar snackbar,
        @NonNull BookingCalendarContainer calendarContainer,
        @NonNull Guideline guidelineStart,
        @NonNull Guideline guidelineEnd,
        @NonNull CMButton confirmButton,
        @NonNull CMTextView titleText,
        @NonNull CMTextView descriptionText
    ) {
        this.root = root;
        this.overlayView = overlayView;
        this.snackbar = snackbar;
        this.calendarContainer = calendarContainer;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static BookingCalendarBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false here, so a non-null parent only supplies layout parameters to the
        // root, and attachToParent decides whether it is added. parent may be null only when that
        // flag is false, because addView is called on it otherwise.
        View root = inflater.inflate(LayoutIds.bookingCalendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingCalendarBinding bind(@NonNull View view) {
        // Each lookup first stores its id here, so when one returns null, control drops out of the
        // nested ifs with id naming that view. For example, with the overlay and snackbar found
        // but the container absent, id is ViewIds.calendarContainer at the throw, and the five
        // later ids are never looked up.
        int id = ViewIds.calendarOverlayView;
        View overlayView = ViewBindings.findChildViewById(view, id);
        if (overlayView != null) {
            id = ViewIds.calendarSnackbar;
            CMStaticSnackbar snackbar = (CMStaticSnackbar) ViewBindings.findChildViewById(view, id);
            if (snackbar != null) {
                id = ViewIds.calendarContainer;
                BookingCalendarContainer calendarContainer =
                    (BookingCalendarContainer) ViewBindings.findChildViewById(view, id);
                if (calendarContainer != null) {
                    id = ViewIds.calendarGuidelineStart;
                    // The two guidelines are required like every other child, so removing either
                    // from the layout makes bind throw, even though guidelines are only
                    // ConstraintLayout positioning helpers.
                    Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (guidelineStart != null) {
                        id = ViewIds.calendarGuidelineEnd;
                        Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (guidelineEnd != null) {
                            id = ViewIds.calendarConfirmButton;
                            CMButton confirmButton = (CMButton) ViewBindings.findChildViewById(view, id);
                            if (confirmButton != null) {
                                id = ViewIds.calendarTitleText;
                                CMTextView titleText = (CMTextView) ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = ViewIds.calendarDescriptionText;
                                    CMTextView descriptionText = (CMTextView) ViewBindings.findChildViewById(view, id);
                                    if (descriptionText != null) {
                                        // Reached only after all eight lookups succeed. The root
                                        // cast comes last, so a root of another class fails with
                                        // ClassCastException rather than with the missing-view
                                        // message.
                                        return new BookingCalendarBinding(
                                            (ProgressBackButtonFrameLayout) view,
                                            overlayView,
                                            snackbar,
                                            calendarContainer,
                                            guidelineStart,
                                            guidelineEnd,
                                            confirmButton,
                                            titleText,
                                            descriptionText
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed numeric id into its full package:type/name form for the
        // exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ProgressBackButtonFrameLayout getRoot() {
        return root;
    }
}
