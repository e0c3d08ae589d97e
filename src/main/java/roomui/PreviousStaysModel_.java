package roomui;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Row for the rooms of earlier stays: a tag and a title.
 * Written by hand in the form of the generated Epoxy models: the view is built in code, so there is
 * no layout resource, and Epoxy gives the class its own view type.
 */
public class PreviousStaysModel_ extends EpoxyModel<TagTitleView> {
    private String name;
    private String tag;

    @Override
    public void bind(TagTitleView view) {
        super.bind(view);
        view.setTitle(name);
        view.setTag(tag);
    }

    @Override
    public TagTitleView buildView(ViewGroup parent) {
        TagTitleView v = new TagTitleView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public PreviousStaysModel_ name(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    public PreviousStaysModel_ tag(String tag) {
        onMutation();
        this.tag = tag;
        return this;
    }

    @Override
    public PreviousStaysModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PreviousStaysModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PreviousStaysModel_)) return false;
        if (!super.equals(o)) return false;
        PreviousStaysModel_ that = (PreviousStaysModel_) o;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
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
