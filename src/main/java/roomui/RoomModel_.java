/*
 * Epoxy model for one room row that holds the room and its click callback. The setters record
 * values, buildView creates a RoomItemView in code, and bind passes both values to the view.
 * equals and hashCode cover both fields plus EpoxyModel's own state, so a change to either one
 * makes Epoxy's diffing treat the row as changed.
 */
package roomui;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

/**
 * One room of the room list; onSelected hears a click on it.
 * Written by hand in the form of the generated Epoxy models: the view is built in code, so there is
 * no layout resource, and Epoxy gives the class its own view type.
 */
public class RoomModel_ extends EpoxyModel<RoomItemView> {
    private roomselection.RoomSelectionListItem.Room room;
    private kotlin.jvm.functions.Function1<roomselection.RoomSelectionListItem.Room, kotlin.Unit> onSelected;

    @Override
    public void bind(RoomItemView view) {
        super.bind(view);
        // Both values are set on every bind, so a recycled view shows this row's room and reports
        // to this row's callback.
        view.bindRoom(room);
        view.setOnRoomClickListener(onSelected);
    }

    @Override
    public RoomItemView buildView(ViewGroup parent) {
        RoomItemView v = new RoomItemView(parent.getContext());
        // A view built in code gets no layout params from a resource, so it is given full width
        // and content height here.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public RoomModel_ room(roomselection.RoomSelectionListItem.Room room) {
        // onMutation runs before the field changes so Epoxy can check a change to a model it
        // already holds; returning this keeps setup calls chained.
        onMutation();
        this.room = room;
        return this;
    }

    public RoomModel_ onSelected(kotlin.jvm.functions.Function1<roomselection.RoomSelectionListItem.Room, kotlin.Unit> onSelected) {
        onMutation();
        this.onSelected = onSelected;
        return this;
    }

    @Override
    public RoomModel_ id(long id) {
        // Overridden only to return RoomModel_, so a chain that starts with id can go on to room
        // and onSelected.
        super.id(id);
        return this;
    }

    @Override
    public RoomModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RoomModel_)) return false;
        // EpoxyModel's own fields, such as the id, must match before the room and callback are
        // compared.
        if (!super.equals(o)) return false;
        RoomModel_ that = (RoomModel_) o;
        if (room != null ? !room.equals(that.room) : that.room != null) return false;
        if (onSelected != null ? !onSelected.equals(that.onSelected) : that.onSelected != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (room != null ? room.hashCode() : 0);
        result = 31 * result + (onSelected != null ? onSelected.hashCode() : 0);
        return result;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Taking every span makes the row fill the whole width in a grid layout.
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
