/*
 * Holds a row of seven day labels whose root is itself a LinearLayout. It has no inflate of its
 * own and is built only through bind, as CalendarBinding does for its nested header. bind checks
 * the labels in order 1 to 7 and throws on the first absent one. So a layout missing labels 3 and
 * 5 reports label 3.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.errors.ErrorCodes;
import views.ViewFinder;

public final class CalendarDayHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: bind casts the root view once and stores it under both this field
   * and rootView.
   */
  @NonNull
  public final LinearLayout weekRow;

  @NonNull
  public final AppCompatTextView dayLabel1;

  @NonNull
  public final AppCompatTextView dayLabel2;

  @NonNull
  public final AppCompatTextView dayLabel3;

  @NonNull
  public final AppCompatTextView dayLabel4;

  @NonNull
  public final AppCompatTextView dayLabel5;

  @NonNull
  public final AppCompatTextView dayLabel6;

  @NonNull
  public final AppCompatTextView dayLabel7;

  private CalendarDayHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout weekRow,
      @NonNull AppCompatTextView dayLabel1, @NonNull AppCompatTextView dayLabel2,
      @NonNull AppCompatTextView dayLabel3, @NonNull AppCompatTextView dayLabel4,
      @NonNull AppCompatTextView dayLabel5, @NonNull AppCompatTextView dayLabel6,
      @NonNull AppCompatTextView dayLabel7) {
    this.rootView = rootView;
    this.weekRow = weekRow;
    this.dayLabel1 = dayLabel1;
    this.dayLabel2 = dayLabel2;
    this.dayLabel3 = dayLabel3;
    this.dayLabel4 = dayLabel4;
    this.dayLabel5 = dayLabel5;
    this.dayLabel6 = dayLabel6;
    this.dayLabel7 = dayLabel7;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the row itself, the same instance exposed as weekRow.
    return rootView;
  }

  @NonNull
  public static CalendarDayHeaderBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException instead of the missing-view exception.
    LinearLayout weekRow = (LinearLayout) rootView;

    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = ErrorCodes.calendarDayLabel1;
      AppCompatTextView dayLabel1 = ViewFinder.findChildViewById(rootView, id);
      if (dayLabel1 == null) {
        break missingId;
      }

      id = ErrorCodes.calendarDayLabel2;
      AppCompatTextView dayLabel2 = ViewFinder.findChildViewById(rootView, id);
      if (dayLabel2 == null) {
        break missingId;
      }

      id = ErrorCodes.calendarDayLabel3;
      AppCompatTextView dayLabel3 = ViewFinder.findChildViewById(rootView, id);
      if (dayLabel3 == null) {
        break missingId;
      }

      id = ErrorCodes.calendarDayLabel4;
      AppCompatTextView dayLabel4 = ViewFinder.findChildViewById(rootView, id);
      if (dayLabel4 == null) {
        break missingId;
      }

      id = ErrorCodes.calendarDayLabel5;
      AppCompatTextView dayLabel5 = ViewFinder.findChildViewById(rootView, id);
      if (dayLabel5 == null) {
        break missingId;
      }

      id = ErrorCodes.calendarDayLabel6;
      AppCompatTextView dayLabel6 = ViewFinder.findChildViewById(rootView, id);
      if (dayLabel6 == null) {
        break missingId;
      }

      id = ErrorCodes.calendarDayLabel7;
      AppCompatTextView dayLabel7 = ViewFinder.findChildViewById(rootView, id);
      if (dayLabel7 == null) {
        break missingId;
      }

      // The second cast repeats the earlier one on the same view, so it cannot fail at this point.
      return new CalendarDayHeaderBinding((LinearLayout) rootView, weekRow, dayLabel1, dayLabel2,
          dayLabel3, dayLabel4, dayLabel5, dayLabel6, dayLabel7);
    }
    // id still holds the label whose lookup returned null, because every break follows the
    // assignment of that label's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
