/*
 * Epoxy model that shows a GuestsDisplay in an ItemListView built in code and passes the view an
 * optional OverviewAction callback. Setters go through onMutation, and addTo refuses a model whose
 * item was never set. Binding pushes both values, or only the changed ones when the previous model
 * has the same class. equals, hashCode and partial binding look at the item, but only at whether
 * the callback is null.
 */
package app.reservation.epoxy;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.reservation.overview.GuestsDisplay;
import app.reservation.overview.OverviewAction;

import com.airbnb.epoxy.EpoxyController;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model that binds a {@link GuestsDisplay} to an {@link ItemListView}.
 */
public class ReservationDetailsOverviewGuestsViewModel extends com.airbnb.epoxy.EpoxyModel<ItemListView> implements com.airbnb.epoxy.GeneratedModel<ItemListView>, ReservationDetailsOverviewGuestsModelBuilder {
    // Bit 0 is set once the required item has been assigned.
    private final BitSet setFlags = new BitSet(2);

    /**
     * Required value that stays null until setItem runs; addTo throws if it never does.
     */
    @NonNull
    private GuestsDisplay item;
    private Function1<? super OverviewAction, Unit> styleBuilder = null;

    @Override
    public void  bind(ItemListView object) {
        super.bind(object);
        object.bind(item);
        object.setListener(styleBuilder);
    }

    @Override
    public void bind(@NonNull ItemListView object, @NonNull com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another class cannot be compared field by field, so the view gets a
        // full bind.
        if (!(previousModel instanceof ReservationDetailsOverviewGuestsViewModel)) {
            bind(object);
            return;
        }
        ReservationDetailsOverviewGuestsViewModel that = (ReservationDetailsOverviewGuestsViewModel) previousModel;
        super.bind(object);
        // Rebinds only when the items differ under a null-safe equals check, so an equal item
        // leaves the view untouched.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            object.bind(item);
        }
        // Only a switch between null and non-null resets the listener. Replacing one non-null
        // callback with another keeps the view's current one.
        if ((styleBuilder == null) != (that.styleBuilder == null)) {
            object.setListener(styleBuilder);
        }
    }

    @NonNull
    @Override
    public ItemListView buildView(@NonNull ViewGroup parent) {
        ItemListView view = new app.reservation.epoxy.ItemListView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public ReservationDetailsOverviewGuestsViewModel setStyleBuilder(Function1<? super OverviewAction, Unit> styleBuilder) {
        // onMutation runs before the field changes so Epoxy can reject edits to a model already
        // added to a controller.
        onMutation();
        this.styleBuilder = styleBuilder;
        return this;
    }

    @Override
    public void  handlePostBind(@NonNull ItemListView object, int index) {
        // Compares the model's state with the state recorded when it was added. This hook catches
        // edits made during bind, and handlePreBind catches edits made between adding and binding.
        super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }
    @Override
    public void  handlePreBind(@NonNull com.airbnb.epoxy.EpoxyViewHolder controller, @NonNull ItemListView object, int index) {
        super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }


    @Override
    public ReservationDetailsOverviewGuestsViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ReservationDetailsOverviewGuestsViewModel setStableId(CharSequence key) {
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
    public ReservationDetailsOverviewGuestsViewModel setItem(@NonNull GuestsDisplay item) {
        // @NonNull is not enforced at runtime, so a null argument is rejected here explicitly.
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        this.setFlags.set(0);
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public void  unbind(@NonNull ItemListView object) {
        super.unbind(object);
        // Clears the callback so a recycled view stops calling this model's listener.
        object.setListener(null);
    }


      @Override
      public void  addTo(@NonNull EpoxyController controller) {
          super.addTo(controller);
        super.addWithDebugValidation(controller);
          // Runs after the add calls. A model whose setItem was never called throws
          // IllegalStateException here.
          if (!setFlags.get(0)) {
              throw new IllegalStateException("A value is required for item");
          }
      }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReservationDetailsOverviewGuestsViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ReservationDetailsOverviewGuestsViewModel that = (ReservationDetailsOverviewGuestsViewModel) o;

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
        // Example: with super hash h, item hash i and a non-null callback, the result is 31 * (h *
        // 28629151 + i) + 1 in wrapping int arithmetic. A null callback adds 0 instead.
        int result = super.hashCode() * 28629151;
        result = result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (styleBuilder != null ? 1 : 0);
        return result;
    }

    @Override
    protected int getDefaultLayout() {
        // buildView constructs the view in code, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }


    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a grid the view fills the whole row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "ReservationDetailsOverviewGuestsViewModel_{" +
                "item_ReservationDetailsOverviewGuestsDisplay=" + item +
                "}" + super.toString();
    }
}
