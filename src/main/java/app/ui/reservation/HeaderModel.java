/*
 * Epoxy model that renders a ReservationListItem.Header in a full-width ReservationHeaderView
 * built in code. A controller must call setHeader before addTo: a BitSet flag records that the
 * required value was set, and addTo throws otherwise. On bind the header is pushed to the view.
 * When Epoxy supplies the previously bound model, the header is pushed only if it differs by
 * equals. equals and hashCode include the header, so Epoxy's diffing sees a changed header as a
 * changed model.
 */
package app.ui.reservation;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import reservation.ui.model.ReservationListItem;

public class HeaderModel extends EpoxyModel<ReservationHeaderView> implements GeneratedModel<ReservationHeaderView>,
        HeaderModelBuilder {
    /**
     * Bit 0 records that setHeader was called. It is never cleared, so once set the model passes
     * the addTo check.
     */
    private final BitSet requiredFlags = new BitSet(1);

    /**
     * Stays null until setHeader runs; addTo rejects a model whose flag was never set.
     */
    @NonNull
    private ReservationListItem.Header header;

    @Override
    public void bind(ReservationHeaderView object) {
        super.bind(object);
        object.bindHeader(header);
    }

    /**
     * Receives the model previously bound to this view; a model of a different class falls back to
     * a full bind.
     */
    @Override
    public void bind(ReservationHeaderView object, EpoxyModel model) {
        if (!(model instanceof HeaderModel)) {
            bind(object);
            return;
        }
        HeaderModel that = (HeaderModel) model;
        super.bind(object);
        // Null-safe comparison: an equal header skips bindHeader, while a changed header, or null
        // on only one side, pushes the new one.
        if ((header != null) ? !header.equals(that.header) : that.header != null) {
            object.bindHeader(header);
        }
    }

    @Override
    public ReservationHeaderView buildView(ViewGroup parent) {
        ReservationHeaderView view = new ReservationHeaderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }


    @Override
    public void handlePostBind(ReservationHeaderView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ReservationHeaderView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public HeaderModel setHeader(@NonNull ReservationListItem.Header header) {
        // Rejects null at runtime as well as through the annotation, so the required flag can only
        // be set by a real header.
        if (header == null) {
            throw new IllegalArgumentException("header cannot be null");
        }
        this.requiredFlags.set(0);
        // Called before the field changes, so Epoxy's validation can reject edits to a model that
        // has already been added to a controller.
        onMutation();
        this.header = header;
        return this;
    }

    @Override
    public HeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HeaderModel setIds(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public void unbind(ReservationHeaderView object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required check runs after the model has been added, so a missing header surfaces as
        // an IllegalStateException thrown from addTo itself.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for header");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HeaderModel that = (HeaderModel) o;
        // Header equality is part of model equality, so a new Header that equals the old one
        // leaves the model unchanged for diffing.
        if ((header != null) ? !header.equals(that.header) : that.header != null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 923521; // 31^4
        // A null header contributes 0, which is consistent with equals treating two null headers
        // as equal.
        result = 31 * result + (header != null ? header.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CMReservationMultiSegmentHeaderModel_{"
                + "header_Header=" + header
                + "}"
                + super.toString();
    }


    /**
     * Spans every column of a grid layout.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }
}
