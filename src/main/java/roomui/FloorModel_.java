package roomui;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Floor header row of the room list.
 * Written by hand in the form of the generated Epoxy models: the view is built in code, so there is
 * no layout resource, and Epoxy gives the class its own view type.
 */
public class FloorModel_ extends EpoxyModel<FloorView> {
    private String name;

    @Override
    public void bind(FloorView view) {
        super.bind(view);
        view.setFloor(name);
    }

    @Override
    public FloorView buildView(ViewGroup parent) {
        FloorView v = new FloorView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public FloorModel_ name(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    @Override
    public FloorModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FloorModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FloorModel_)) return false;
        if (!super.equals(o)) return false;
        FloorModel_ that = (FloorModel_) o;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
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
