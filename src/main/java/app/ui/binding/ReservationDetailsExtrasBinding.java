/*
 * Binds a layout that holds one ReservationDetailsExtrasCardView. inflate puts the layout's views
 * inside the given parent, and bind, called with that parent, finds the card by id. It throws a
 * NullPointerException naming the resource when the card is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralretia.app.presentation.ui.reservation.details.ui.ReservationDetailsExtrasCardView;
import java.util.Objects;
import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class ReservationDetailsExtrasBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ReservationDetailsExtrasCardView extrasCard;

  private ReservationDetailsExtrasBinding(@NonNull View rootView,
      @NonNull ReservationDetailsExtrasCardView extrasCard) {
    this.rootView = rootView;
    this.extrasCard = extrasCard;
  }

  @NonNull
  public static ReservationDetailsExtrasBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold reservationDetailsExtrasCard when the error path
    // runs.
    missingId: {
      id = ErrorCodes.reservationDetailsExtrasCard;
      ReservationDetailsExtrasCardView extrasCard =
          (ReservationDetailsExtrasCardView) ViewFinder.findChildView(rootView, id);
      if (extrasCard == null) {
        break missingId;
      }

      return new ReservationDetailsExtrasBinding(rootView, extrasCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReservationDetailsExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent because the two-argument inflate does so for a non-null parent, which the
    // check above ensures.
    inflater.inflate(LayoutIds.reservationDetailsExtras, parent);
    return ReservationDetailsExtrasBinding.bind(parent);
  }
}
