package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.app.R;
import com.ralretia.app.common_presentation.ui.components.button.CMBottomStickyButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.snackbar.CMStaticSnackbar;
import com.ralretia.app.presentation.ui.booking.datepicker.view.BookingCalendarContainer;

import views.ViewFinder;

/**
 * Binding for the change-dates calendar (layout booking_calendar_modify): its title, the
 * calendar, and below it the error banner, the selected dates and the review button, inside a back
 * button layout, which is the root.
 */
public final class BookingCalendarBinding {
    @NonNull
    private final CMBackButtonFrameLayout rootView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final BookingCalendarContainer calendarContainer;

    @NonNull
    public final CMStaticSnackbar snackbar;

    @NonNull
    public final View overlayView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CMBottomStickyButton confirmButton;

    private BookingCalendarBinding(@NonNull CMBackButtonFrameLayout rootView,
            @NonNull TextView descriptionText,
            @NonNull BookingCalendarContainer calendarContainer,
            @NonNull CMStaticSnackbar snackbar,
            @NonNull View overlayView,
            @NonNull TextView titleText,
            @NonNull CMBottomStickyButton confirmButton) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.calendarContainer = calendarContainer;
        this.snackbar = snackbar;
        this.overlayView = overlayView;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public CMBackButtonFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.booking_calendar_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingCalendarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.descriptionText;
            TextView descriptionText = ViewFinder.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.calendarContainer;
            BookingCalendarContainer calendarContainer = ViewFinder.findChildViewById(rootView, id);
            if (calendarContainer == null) {
                break missingId;
            }

            id = R.id.snackbar;
            CMStaticSnackbar snackbar = ViewFinder.findChildViewById(rootView, id);
            if (snackbar == null) {
                break missingId;
            }

            id = R.id.overlayView;
            View overlayView = ViewFinder.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            CMBottomStickyButton confirmButton = ViewFinder.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            return new BookingCalendarBinding((CMBackButtonFrameLayout) rootView, descriptionText, calendarContainer, snackbar, overlayView, titleText, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
