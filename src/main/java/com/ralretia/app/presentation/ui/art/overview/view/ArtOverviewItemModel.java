/*
 * Epoxy model that builds and binds one ArtOverviewItemView showing an ArtDisplayItem.Art, with an
 * optional image/text binder set as the view's image click listener. Setters call onMutation, and
 * display also records that it was set, since addTo refuses a model without it. When Epoxy rebinds
 * a view against a previous model, bind compares the two and pushes only what changed. equals and
 * hashCode follow the same rule, so diffing and partial rebinding agree.
 */
package com.ralretia.app.presentation.ui.art.overview.view;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import artitems.ArtDisplayItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ArtOverviewItemModel extends EpoxyModel<ArtOverviewItemView>
        implements GeneratedModel<ArtOverviewItemView>, ArtOverviewItemModelBuilder {
    private final BitSet requiredFlags = new BitSet(2);
    @NonNull
    private ArtDisplayItem.Art display;
    /**
     * Optional; null means no click listener, and unbind also puts null back on the view.
     */
    private Function2<? super ImageView, ? super TextView, Unit> imageTextBinder;

    public ArtOverviewItemModel() {
        imageTextBinder = null;
    }

    /**
     * Full bind, used for a fresh view or a previous model of another type: it always sets both
     * the listener and the display.
     */
    @Override
    public void bind(ArtOverviewItemView object) {
        super.bind(object);
        object.setOnImageClickListener(imageTextBinder);
        object.bind(display);
    }

    @Override
    public void bind(ArtOverviewItemView artOverviewItemView, EpoxyModel previousModel) {
        if (!(previousModel instanceof ArtOverviewItemModel)) {
            bind(artOverviewItemView);
            return;
        }

        ArtOverviewItemModel that = (ArtOverviewItemModel) previousModel;
        // Calls the base bind, not this class's, which would reset the listener and data
        // unconditionally.
        super.bind(artOverviewItemView);

        // The listener is set again only when one model has a binder and the other has none.
        if ((this.imageTextBinder == null) != (that.imageTextBinder == null)) {
            artOverviewItemView.setOnImageClickListener(this.imageTextBinder);
        }

        // Null-safe comparison: rebinds when exactly one display is null, or both are set and not
        // equal.
        if (display != null ? !display.equals(that.display) : that.display != null) {
            artOverviewItemView.bind(display);
        }
    }

    @Override
    public ArtOverviewItemView buildView(ViewGroup parent) {
        ArtOverviewItemView view = new ArtOverviewItemView(parent.getContext());
        // Width matches the parent and height wraps the content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return view;
    }


    /**
     * Display
     */
    @Override
    public ArtOverviewItemModel display(@NonNull ArtDisplayItem.Art display) {
        // The @NonNull annotation is not checked at run time, so this explicit test is what
        // rejects null.
        if (display == null) {
            throw new IllegalArgumentException("display cannot be null");
        }
        // addTo throws if this bit is still clear.
        this.requiredFlags.set(0);
        onMutation();
        this.display = display;
        return this;
    }

    @Override
    public void handlePostBind(ArtOverviewItemView object, int position) {
        // Together with handlePreBind this checks that the model still matches the state it had
        // when added to the controller; each message names the window in which a change was seen.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ArtOverviewItemView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ArtOverviewItemModel id(long id) {
        super.id(id);
        return this;
    }


    /**
     * Sets the model id from a char sequence.
     */
    @Override
    public ArtOverviewItemModel idText(CharSequence idText) {
        super.id(idText);
        return this;
    }


    /**
     * Method to bind image and textView
     */
    @Override
    public ArtOverviewItemModel imageTextBinder(Function2<? super ImageView, ? super TextView, Unit> imageTextBinder) {
        onMutation();
        this.imageTextBinder = imageTextBinder;
        return this;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returns its first argument unchanged, so the item spans the whole row: with 3 spans
        // available it takes all 3.
        return width;
    }

    @Override
    public void unbind(ArtOverviewItemView object) {
        super.unbind(object);

        // Clearing the listener keeps a recycled view from holding this model's binder.
        object.setOnImageClickListener(null);
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        // Views come from buildView only, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model is added, so a model without display still makes the
        // build fail.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for display");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ArtOverviewItemModel)) return false;
        if (!super.equals(o)) return false;
        ArtOverviewItemModel that = (ArtOverviewItemModel) o;
        if (display != null ? !display.equals(that.display) : that.display != null) return false;
        // Matches bind with a previous model: models that differ only in which non-null binder they hold compare equal.
        return (this.imageTextBinder == null) == (that.imageTextBinder == null);
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 28629151 * _result + (display != null ? display.hashCode() : 0);
        // The binder adds only 1 or 0 by null-ness, so models that equals treats as equal get
        // equal hashes.
        _result = 31 * _result + (imageTextBinder != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        return "CMArtOverviewItemModel_{"
                + "display_Art=" + display
                + "}"
                + super.toString();
    }
}
