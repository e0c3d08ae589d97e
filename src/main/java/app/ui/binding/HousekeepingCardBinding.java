/*
 * Wraps one required housekeeping card so callers get it already cast to
 * ReservationDetailsHousekeepingCardView. inflate adds the layout's content directly to the given
 * parent and binds against that parent. bind throws a NullPointerException naming the card's ID
 * when no such child is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.presentation.ui.reservation.details.ui.ReservationDetailsHousekeepingCardView;
import views.ViewFinder;

public final class HousekeepingCardBinding {

    /**
     * After inflate this is the caller's parent, since bind is run on it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ReservationDetailsHousekeepingCardView housekeepingCard;

    private HousekeepingCardBinding(
            @NonNull View rootView,
            @NonNull ReservationDetailsHousekeepingCardView housekeepingCard
    ) {
        this.rootView = rootView;
        this.housekeepingCard = housekeepingCard;
    }

    @NonNull
    public static HousekeepingCardBinding bind(@NonNull View view) {
        ReservationDetailsHousekeepingCardView housekeepingCard =
                (ReservationDetailsHousekeepingCardView) ViewFinder.findChildViewById(view, ErrorCodes.housekeepingCard);

        if (housekeepingCard == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            view.getResources()
                                    .getResourceName(ErrorCodes.housekeepingCard)
            );
        }

        return new HousekeepingCardBinding(view, housekeepingCard);
    }

    /**
     * Rejects a null parent with the message "parent" before inflating. The content must be
     * attached to the parent for bind, which searches the parent, to find the card.
     */
    @NonNull
    public static HousekeepingCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(LayoutIds.housekeepingCard, parent);
        return bind(parent);
    }

}
