/*
 * Binds a layout holding a single reservation balance card view, inflated directly into a caller's
 * parent. inflate attaches the children and then binds the parent, which becomes the binding's
 * root. With only one required view, bind uses a plain null check instead of a labeled block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.presentation.ui.reservation.details.ui.ReservationDetailsOpenBalanceCardView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class OpenBalanceCardBinding {
    @NonNull
    private final View root;

    @NonNull
    public final ReservationDetailsOpenBalanceCardView balanceCard;

    private OpenBalanceCardBinding(@NonNull View root,
                                  @NonNull ReservationDetailsOpenBalanceCardView balanceCard) {
        this.root = root;
        this.balanceCard = balanceCard;
    }

    /**
     * A null parent is rejected before inflation, because the two-argument inflate attaches the
     * children to it.
     */
    @NonNull
    public static OpenBalanceCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.openBalanceCard, parent);
        return bind(parent);
    }

    /**
     * Searches rootView's subtree for the card. If the card is absent, the message reports its
     * resource name.
     */
    @NonNull
    public static OpenBalanceCardBinding bind(@NonNull View rootView) {
        int id = ErrorCodes.openBalanceCardView;
        ReservationDetailsOpenBalanceCardView balanceCard = ViewBindings.findChildViewById(rootView, id);
        if (balanceCard == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new OpenBalanceCardBinding(rootView, balanceCard);
    }
}
