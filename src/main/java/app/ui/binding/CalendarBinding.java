/*
 * Binds a calendar layout made of a calendar widget, a month title and a nested day-header row,
 * and fails if any of them is absent. bind looks the three up in a fixed order and hands the
 * header view to CalendarDayHeaderBinding.bind, so its seven labels are checked too. Only then is
 * the object built. inflate attaches the layout's views to the parent and binds the parent itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.kizitonwose.calendarview.CalendarView;
import views.ViewFinder;

public final class CalendarBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CalendarDayHeaderBinding dayHeader;

  @NonNull
  public final AppCompatTextView monthTitle;

  private CalendarBinding(@NonNull View rootView, @NonNull CalendarView calendarView,
      @NonNull CalendarDayHeaderBinding dayHeader, @NonNull AppCompatTextView monthTitle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.dayHeader = dayHeader;
    this.monthTitle = monthTitle;
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = ErrorCodes.calendarView;
      CalendarView calendarView = ViewFinder.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ErrorCodes.calendarDayHeader;
      View dayHeader = ViewFinder.findChildViewById(rootView, id);
      if (dayHeader == null) {
        break missingId;
      }
      // The nested bind runs before the month title is looked up. So a header that lacks one of
      // its labels throws from there with that label's id, even if the title is also absent.
      CalendarDayHeaderBinding binding_dayHeader = CalendarDayHeaderBinding.bind(dayHeader);

      id = ErrorCodes.calendarMonthTitle;
      AppCompatTextView monthTitle = ViewFinder.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      return new CalendarBinding(rootView, calendarView, binding_dayHeader, monthTitle);
    }
    // Reached only through a break, so id names the first view that was null. For example, if only
    // the month title is missing, the calendar and header lookups succeed and the title's name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches into parent, which is why bind is given parent rather than
    // the returned view.
    inflater.inflate(LayoutIds.calendar, parent);
    return CalendarBinding.bind(parent);
  }
}
