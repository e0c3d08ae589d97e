package roomui;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Divider row between the room list groups.
 * Written by hand in the form of the generated Epoxy models: the view is built in code, so there is
 * no layout resource, and Epoxy gives the class its own view type.
 */
public class DividerModel_ extends EpoxyModel<StubLayoutView> {

    @Override
    public void bind(StubLayoutView view) {
        super.bind(view);
    }

    @Override
    public StubLayoutView buildView(ViewGroup parent) {
        StubLayoutView v = new StubLayoutView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public DividerModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DividerModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DividerModel_)) return false;
        if (!super.equals(o)) return false;
        DividerModel_ that = (DividerModel_) o;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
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
