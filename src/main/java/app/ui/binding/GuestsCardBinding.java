/*
 * Binds a layout holding one GuestsCardView, inflated straight into a caller's parent, with that
 * parent serving as the binding's root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralretia.app.presentation.ui.components.card.GuestsCardView;
import java.util.Objects;
import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class GuestsCardBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GuestsCardView guestsCard;

  private GuestsCardBinding(@NonNull View rootView, @NonNull GuestsCardView guestsCard) {
    this.rootView = rootView;
    this.guestsCard = guestsCard;
  }

  @NonNull
  public static GuestsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ErrorCodes.guestsCard;
      GuestsCardView guestsCard = (GuestsCardView) ViewFinder.findChildView(rootView, id);
      if (guestsCard == null) {
        break missingId;
      }

      return new GuestsCardBinding(rootView, guestsCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuestsCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because this method always inflates into it. A null parent fails here
    // with a message naming it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to parent. That
    // is why bind below searches parent rather than a returned view.
    inflater.inflate(LayoutIds.guestsCard, parent);
    return GuestsCardBinding.bind(parent);
  }
}
