/*
 * Holds typed references to the views of the booking calendar layout, so callers can reach each
 * view without repeated lookups. inflate builds the view tree from LayoutIds.bookingCalendar and
 * passes its root to bind. bind looks up each required child by id and casts the root, and only
 * then calls the private constructor. If a child is missing, bind throws a NullPointerException
 * that names the resource. Every field is final and set once, so an instance stays tied to one
 * view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.presentation.ui.booking.datepicker.view.BookingCalendarContainer;

import app.errors.LayoutIds;
import res.ViewIds;
import views.ViewFinder;

public final class BookingCalendarBinding2 {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final BookingCalendarContainer calendarContainer;

  @NonNull
  public final CMBackButtonFrameLayout backFrame;

  @NonNull
  public final CMButton confirmButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments are matched by position, and the two Guideline parameters share a type, so swapping
   * them would still compile. Keep this order in step with the call in bind.
   */
  private BookingCalendarBinding2(
      @NonNull CMBackButtonFrameLayout rootView,
      @NonNull BookingCalendarContainer calendarContainer,
      @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline,
      @NonNull CMBackButtonFrameLayout backFrame,
      @NonNull AppCompatTextView titleText,
      @NonNull CMButton confirmButton) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.backFrame = backFrame;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingCalendarBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = ViewIds.bookingCalendarContainer;
      BookingCalendarContainer calendarContainer = ViewFinder.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = ViewIds.bookingCalendarStartGuideline;
      Guideline startGuideline = ViewFinder.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.bookingCalendarEndGuideline;
      Guideline endGuideline = ViewFinder.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The root itself must be a CMBackButtonFrameLayout. Any other root type fails here with a
      // ClassCastException, after the first three lookups have already succeeded.
      CMBackButtonFrameLayout backFrame = (CMBackButtonFrameLayout) rootView;

      id = ViewIds.bookingCalendarTitle;
      AppCompatTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.bookingCalendarConfirmButton;
      CMButton confirmButton = ViewFinder.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new BookingCalendarBinding2((CMBackButtonFrameLayout) rootView, calendarContainer,
          startGuideline, endGuideline, backFrame, titleText, confirmButton);
    }
    // This line is reached only through a break, so id holds the lookup that failed. For example,
    // if the container and both guidelines exist but the title does not, id is
    // ViewIds.bookingCalendarTitle. getResourceName turns that id into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BookingCalendarBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent can supply layout parameters while the call returns the
    // layout's own root, so bind receives that root rather than parent. Attaching is done
    // separately when asked for, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.bookingCalendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
