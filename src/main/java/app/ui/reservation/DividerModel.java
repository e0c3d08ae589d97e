/*
 * Epoxy model for a full-width FrameContainerView divider row that carries no data besides its id.
 * buildView creates the view in code, and bind and unbind only defer to the base class because
 * there is nothing to push into the view. equals and hashCode look only at base-class state, so
 * Epoxy treats two dividers as unchanged whenever that state matches. The pre-bind and post-bind
 * hooks make Epoxy's validation fail if the model is changed after being added to a controller.
 */
package app.ui.reservation;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class DividerModel extends EpoxyModel<FrameContainerView> implements GeneratedModel<FrameContainerView>,
        DividerModelBuilder {
    @Override
    public void bind(FrameContainerView object) {
        super.bind(object);
    }

    /**
     * Receives the model previously bound to this view. With no fields to diff, both branches end
     * in a plain base bind.
     */
    @Override
    public void bind(FrameContainerView object, EpoxyModel model) {
        if (!(model instanceof DividerModel)) {
            bind(object);
            return;
        }
        DividerModel that = (DividerModel) model;
        super.bind(object);
    }

    @Override
    public FrameContainerView buildView(ViewGroup parent) {
        // The view is built in code, so these layout params, full width and wrapped height, are
        // the only sizing this model gives the row.
        FrameContainerView view = new FrameContainerView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }


    @Override
    public void handlePostBind(FrameContainerView object, int position) {
        // Runs after bind, so a mutation made inside bind trips Epoxy's state check for this
        // position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, FrameContainerView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public DividerModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Combines several numbers into one id and returns this type, so calls keep chaining through
     * the builder interface.
     */
    @Override
    public DividerModel setIds(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public void unbind(FrameContainerView object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo registers the model first. The debug validation then records its state so
        // the bind hooks can detect later mutations.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DividerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DividerModel that = (DividerModel) o;
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        // Not reached when buildView supplies the view; any path that asks for a layout resource
        // fails immediately.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 923521; // 31^4
        return result;
    }

    @Override
    public String toString() {
        return "CMReservationMultiSegmentDividerModel_{}"
                + super.toString();
    }



    /**
     * Returning the full span count makes the divider fill a whole row of a grid; for example,
     * with a spanCount of 3 it takes all 3 columns.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }
}
