/*
 * Adapts a ReservationListHeader.CategoryHeader into a full-width StyledTextView row of an Epoxy
 * list. setHeader must be called before addTo, which enforces it through the required-flag bit.
 * Once the model is in a controller, onMutation and the pre- and post-bind state checks report any
 * further change. On a rebind, the two-argument bind compares against the model being replaced and
 * pushes the header to the view only if it differs.
 */
package app.reservations.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.reservation2.ReservationListHeader;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class CategoryHeaderModel extends EpoxyModel<StyledTextView> implements GeneratedModel<StyledTextView>, CategoryHeaderModelBuilder    {

    /**
     * Bit 0 records whether setHeader ran, and addTo throws while it is still clear.
     */
    private final BitSet requiredFlags = new BitSet(1);

    @NonNull
    private ReservationListHeader .CategoryHeader header;

    @Override
    public void bind(StyledTextView object) {
        super.bind(object);
        object.bind(header);
    }

    @Override
    public void bind(StyledTextView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof CategoryHeaderModel)) {
            bind(object);
            return;
        }
        CategoryHeaderModel that = (CategoryHeaderModel) previousModel;
        super.bind(object);
        // The view is left untouched when both headers are equal. For example, rebinding the same
        // category header after an unrelated list change does not rewrite the text.
        if ((header != null ? !header.equals(that.header) : that.header != null)) {
            object.bind(header);
        }
    }

    @Override
    public StyledTextView buildView(ViewGroup parent) {
        // The view is built in code at full width and content height, which is why
        // getDefaultLayout refuses to supply a layout resource.
        StyledTextView v = new StyledTextView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(StyledTextView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder boundObservable, StyledTextView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CategoryHeaderModel setHeader(@NonNull ReservationListHeader .CategoryHeader header) {
        if (header == null) {
            throw new IllegalArgumentException("header cannot be null");
        }
        // onMutation runs before the field is written, so a change that Epoxy rejects leaves the
        // previous header in place.
        this.requiredFlags.set(0);
        onMutation();
        this.header = header;
        return this;
    }

    @Override
    public CategoryHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CategoryHeaderModel setIds(Number... ids) {
        // Delegates to Epoxy's varargs id, which derives one id from all the numbers given.
        super.id(ids);
        return this;
    }

    @Override
    public void unbind(StyledTextView object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // This is the only place the required header is checked, so a model built without it fails
        // when it is added to a controller rather than when it is constructed.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for header");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryHeaderModel)) return false;
        if (!super.equals(o)) return false;

        CategoryHeaderModel that = (CategoryHeaderModel) o;

        if ((header != null ? !header.equals(that.header) : that.header != null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // For example, a super hash of 1 and a header hash of 5 give 28629151 + 5 = 28629156;
        // larger values wrap in int arithmetic.
        result = result + (header != null ? header.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CMReservationOverviewCategoryHeaderModel_{"
        + "header_CategoryHeader=" + header
        + "}"
         + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the whole span count makes the header fill a complete row in a grid layout.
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
