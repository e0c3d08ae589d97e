package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralretia.app.R;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.presentation.ui.booking.datepicker.view.BookingCalendarContainer;

import views.ViewFinder;

/**
 * Binding for the booking date picker (layout booking_calendar): the calendar, the selected range
 * text and the confirm button inside a back button layout, which is the root.
 */
public final class BookingCalendarBinding {
    @NonNull
    private final CMBackButtonFrameLayout rootView;

    @NonNull
    public final BookingCalendarContainer calendarContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CMButton confirmButton;

    private BookingCalendarBinding(@NonNull CMBackButtonFrameLayout rootView,
            @NonNull BookingCalendarContainer calendarContainer, @NonNull TextView titleText,
            @NonNull CMButton confirmButton) {
        this.rootView = rootView;
        this.calendarContainer = calendarContainer;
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
        View root = inflater.inflate(R.layout.booking_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingCalendarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.calendarContainer;
            BookingCalendarContainer calendarContainer = ViewFinder.findChildViewById(rootView, id);
            if (calendarContainer == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            CMButton confirmButton = ViewFinder.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            return new BookingCalendarBinding((CMBackButtonFrameLayout) rootView, calendarContainer,
                    titleText, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
