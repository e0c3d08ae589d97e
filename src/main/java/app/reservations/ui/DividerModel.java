/*
 * Supplies an Epoxy list row that carries no data of its own and renders an empty, full-width
 * ReservationListContainer. Because the class declares no fields, its equality, hash and bind
 * logic reduce to what EpoxyModel itself tracks. As a result, two dividers differ only where that
 * superclass state, such as the id, differs.
 */
package app.reservations.ui;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class DividerModel extends EpoxyModel<ReservationListContainer> implements GeneratedModel<ReservationListContainer>, DividerModelBuilder   {


    @Override
    public void bind(ReservationListContainer object) {
        super.bind(object);
    }

    @Override
    public void bind(ReservationListContainer object, EpoxyModel previousModel) {
        if (!(previousModel instanceof DividerModel)) {
            bind(object);
            return;
        }
        DividerModel that = (DividerModel) previousModel;
        // There are no fields to compare, so a rebind from another DividerModel only runs the
        // superclass bind.
        super.bind(object);
    }

    @Override
    public ReservationListContainer buildView(ViewGroup parent) {
        // The view is created in code at full width and content height; no layout resource backs
        // it, hence the exception in getDefaultLayout.
        ReservationListContainer v = new ReservationListContainer(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(ReservationListContainer object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder boundObservable, ReservationListContainer object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DividerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DividerModel setIds(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public void unbind(ReservationListContainer object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Unlike the other row models in this package, this one has nothing required, so there is
        // no required-value check after adding.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DividerModel)) return false;
        if (!super.equals(o)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        // The hash is the superclass hash times 31^4, so a super hash of 2 gives 1847042. This
        // value is what the pre- and post-bind state checks compare against the one recorded when
        // the model was added.
        return result;
    }

    @Override
    public String toString() {
        return "CMReservationOverviewDividerModel_{"
        + "}"
         + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // The divider always spans the full grid row.
        return spanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
