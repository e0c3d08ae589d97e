/*
 * An Epoxy model that shows one room selection category in a TagTextView built in code. display
 * and onClick are set through chained setters, and bind passes both to the view on every bind.
 * equals and hashCode combine the superclass state with display and onClick, so Epoxy treats a
 * change in either as a changed model and rebinds it.
 */
package roomui;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;

/**
 * One category tag of the room list header; onClick hears the tapped category id.
 * Written by hand in the form of the generated Epoxy models: the view is built in code, so there is
 * no layout resource, and Epoxy gives the class its own view type.
 */
public class CategoryHeaderModel_ extends EpoxyModel<TagTextView> {
    /**
     * Stays null until display() is called, and bind passes it to the view as it is.
     */
    private roomselection.RoomSelectionCategoryButtonDisplay display;
    private kotlin.jvm.functions.Function1<String, kotlin.Unit> onClick;

    @Override
    public void bind(TagTextView view) {
        super.bind(view);
        view.bind(display);
        view.setOnTextSelectedListener(onClick);
    }

    @Override
    public TagTextView buildView(ViewGroup parent) {
        TagTextView v = new TagTextView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public CategoryHeaderModel_ display(roomselection.RoomSelectionCategoryButtonDisplay display) {
        // Epoxy's onMutation check runs before the field changes, as in the other setter.
        onMutation();
        this.display = display;
        return this;
    }

    public CategoryHeaderModel_ onClick(kotlin.jvm.functions.Function1<String, kotlin.Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public CategoryHeaderModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CategoryHeaderModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryHeaderModel_)) return false;
        if (!super.equals(o)) return false;
        CategoryHeaderModel_ that = (CategoryHeaderModel_) o;
        if (display != null ? !display.equals(that.display) : that.display != null) return false;
        // Unless the function's class overrides equals, a function object that is not the same
        // instance compares unequal here. A new lambda on each build therefore makes Epoxy see a
        // changed model.
        if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (display != null ? display.hashCode() : 0);
        result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
        return result;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning spanCount makes the tag take the whole row of a grid.
        return spanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        // The view comes from buildView, so there is no layout id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
