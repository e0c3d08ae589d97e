/*
 * Gives typed access to a balance container and its ReservationBalanceHeader, both found under the
 * view passed to bind. inflate attaches the layout's content to a caller-supplied parent and binds
 * against that parent, so the parent acts as the root. Each lookup that finds nothing throws a
 * NullPointerException naming the missing ID, and the container is checked before the header.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.presentation.ui.reservation.balance.legacy_view.ReservationBalanceHeader;
import views.ViewFinder;

public final class ReservationBalanceBinding {

    /**
     * After inflate this is the caller's parent rather than a newly created view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout balanceContainer;

    @NonNull
    public final ReservationBalanceHeader balanceHeader;

    private ReservationBalanceBinding(
            @NonNull View rootView,
            @NonNull LinearLayout balanceContainer,
            @NonNull ReservationBalanceHeader balanceHeader
    ) {
        this.rootView = rootView;
        this.balanceContainer = balanceContainer;
        this.balanceHeader = balanceHeader;
    }

    /**
     * If both views are absent, only the container is reported, since the method throws on the
     * first failed lookup.
     */
    @NonNull
    public static ReservationBalanceBinding bind(@NonNull View view) {
        LinearLayout balanceContainer = (LinearLayout) ViewFinder.findChildViewById(view, ErrorCodes.balanceContainer);
        if (balanceContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.balanceContainer));
        }

        ReservationBalanceHeader balanceHeader = (ReservationBalanceHeader) ViewFinder.findChildViewById(view, ErrorCodes.balanceHeader);
        if (balanceHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ErrorCodes.balanceHeader));
        }

        return new ReservationBalanceBinding(
                view,
                balanceContainer,
                balanceHeader
        );
    }

    /**
     * A null parent is rejected with the message "parent". Otherwise the two-argument inflate
     * attaches the content because the parent is non-null, and bind then searches the parent.
     */
    @NonNull
    public static ReservationBalanceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        inflater.inflate(LayoutIds.reservationBalance, parent);
        return bind(parent);
    }

}
