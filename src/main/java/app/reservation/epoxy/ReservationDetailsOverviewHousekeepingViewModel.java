/*
 * Epoxy model that fills a HousekeepingCardView, built in code, from a HousekeepingDisplay and
 * hands it an optional OverviewAction callback as listener. Setters notify Epoxy through
 * onMutation, and addTo rejects a model that never received an item. When Epoxy binds with a
 * previous model of this class, only changed values reach the view; otherwise both are bound. The
 * item counts fully in equals, hashCode and that diff, while the callback counts only as null or
 * non-null.
 */
package app.reservation.epoxy;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.reservation.overview.HousekeepingDisplay;
import app.reservation.overview.OverviewAction;

import com.airbnb.epoxy.EpoxyController;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model that binds a {@link HousekeepingDisplay} to a {@link HousekeepingCardView}.
 */
public class ReservationDetailsOverviewHousekeepingViewModel extends com.airbnb.epoxy.EpoxyModel<HousekeepingCardView> implements com.airbnb.epoxy.GeneratedModel<HousekeepingCardView>, ReservationDetailsOverviewHousekeepingModelBuilder {
    // Bit 0 is set once the required item has been assigned.
    private final BitSet setFlags = new BitSet(2);

    /**
     * Required field, null until setItem is called; addTo fails if it still has not been set.
     */
    @NonNull
    private HousekeepingDisplay item;
    private Function1<? super OverviewAction, Unit> styleBuilder = null;

    @Override
    public void  bind(HousekeepingCardView object) {
        super.bind(object);
        object.bind(item);
        object.setListener(styleBuilder);
    }

    @Override
    public void bind(@NonNull HousekeepingCardView object, @NonNull com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another type offers no fields to diff, so this falls back to the
        // full bind.
        if (!(previousModel instanceof ReservationDetailsOverviewHousekeepingViewModel)) {
            bind(object);
            return;
        }
        ReservationDetailsOverviewHousekeepingViewModel that = (ReservationDetailsOverviewHousekeepingViewModel) previousModel;
        super.bind(object);
        // The view is rebound only when the item is not equal to the previous model's item, with
        // null handled on both sides.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            object.bind(item);
        }
        if ((styleBuilder == null) != (that.styleBuilder == null)) {
            // Only a null/non-null flip resets the listener, so swapping between two non-null
            // callbacks keeps whichever one the view already holds.
            object.setListener(styleBuilder);
        }
    }

    @NonNull
    @Override
    public HousekeepingCardView buildView(@NonNull ViewGroup parent) {
        HousekeepingCardView view = new app.reservation.epoxy.HousekeepingCardView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public ReservationDetailsOverviewHousekeepingViewModel setStyleBuilder(Function1<? super OverviewAction, Unit> styleBuilder) {
        // onMutation precedes the assignment so Epoxy can reject changing a model after it was
        // added to a controller.
        onMutation();
        this.styleBuilder = styleBuilder;
        return this;
    }

    @Override
    public void  handlePostBind(@NonNull HousekeepingCardView object, int index) {
        // Compares the model's state with the state recorded when it was added. This hook flags
        // edits made during bind, and handlePreBind flags edits made between adding and binding.
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }
    @Override
    public void  handlePreBind(@NonNull com.airbnb.epoxy.EpoxyViewHolder controller, @NonNull HousekeepingCardView object, int index) {
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }


    @Override
    public ReservationDetailsOverviewHousekeepingViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ReservationDetailsOverviewHousekeepingViewModel setStableId(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Sets the required item bound to the model's view.
     *
     * @param item Argument to bind to the model's view.
     * @return This model instance.
     */
    @Override
    public ReservationDetailsOverviewHousekeepingViewModel setItem(@NonNull HousekeepingDisplay item) {
        // @NonNull gives no runtime check, so null is rejected here with IllegalArgumentException.
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        this.setFlags.set(0);
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public void  unbind(@NonNull HousekeepingCardView object) {
        super.unbind(object);
        // Removes the callback on unbind so a recycled card no longer calls this model's listener.
        object.setListener(null);
    }


      @Override
      public void  addTo(@NonNull EpoxyController controller) {
          super.addTo(controller);
        super.addWithDebugValidation(controller);
          // Evaluated after the add calls; without a prior setItem this throws
          // IllegalStateException.
          if (!setFlags.get(0)) {
              throw new IllegalStateException("A value is required for item");
          }
      }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReservationDetailsOverviewHousekeepingViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ReservationDetailsOverviewHousekeepingViewModel that = (ReservationDetailsOverviewHousekeepingViewModel) o;

        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }

        if ((styleBuilder == null) != (that.styleBuilder == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: super hash h, item hash i and a non-null callback yield 31 * (h * 28629151 + i)
        // + 1 in wrapping int arithmetic; a null callback adds 0.
        int result = super.hashCode() * 28629151;
        result = result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (styleBuilder != null ? 1 : 0);
        return result;
    }

    @Override
    protected int getDefaultLayout() {
        // The view is constructed in buildView, so no layout resource exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }


    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column, so the view takes a whole row in a grid.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "ReservationDetailsOverviewHousekeepingViewModel_{" +
                "item_ReservationDetailsOverviewHousekeepingDisplay=" + item +
                "}" + super.toString();
    }
}
