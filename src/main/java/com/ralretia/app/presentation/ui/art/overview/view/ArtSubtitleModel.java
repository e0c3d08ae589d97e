/*
 * Epoxy model that builds an ArtOverviewSubtitleView and binds an ArtDisplayItem.Subtitle to it,
 * with no other state. display must be set before the model is added, and addTo enforces this
 * through the single required flag. Rebinding against a previous ArtSubtitleModel pushes the
 * subtitle only when it differs. equals and hashCode compare the same field, so diffing and
 * partial rebinding agree.
 */
package com.ralretia.app.presentation.ui.art.overview.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import artitems.ArtDisplayItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class ArtSubtitleModel extends EpoxyModel<ArtOverviewSubtitleView>
        implements GeneratedModel<ArtOverviewSubtitleView>, ArtSubtitleModelBuilder {

    private final BitSet requiredFlags = new BitSet(1);
    @NonNull
    private ArtDisplayItem.Subtitle display;


    /**
     * Full bind for a new view or a previous model of another type; it always binds display.
     */
    @Override
    public void bind(ArtOverviewSubtitleView object) {
        super.bind(object);
        object.bind(display);
    }

    @Override
    public void bind(ArtOverviewSubtitleView artOverviewSubtitleView, EpoxyModel previousModel) {
        if (!(previousModel instanceof ArtSubtitleModel)) {
            bind(artOverviewSubtitleView);
            return;
        }

        ArtSubtitleModel that = (ArtSubtitleModel) previousModel;
        // Calls the base bind, not this class's, so an unchanged display is not rebound.
        super.bind(artOverviewSubtitleView);

        // Rebinds when exactly one display is null, or both are present and not equal.
        if (display != null ? !display.equals(that.display) : that.display != null) {
            artOverviewSubtitleView.bind(display);
        }
    }

    @Override
    public ArtOverviewSubtitleView buildView(ViewGroup parent) {
        ArtOverviewSubtitleView view = new ArtOverviewSubtitleView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return view;
    }


    /**
     * Display
     */
    @Override
    public ArtSubtitleModel display(@NonNull ArtDisplayItem.Subtitle display) {
        // @NonNull is not enforced at run time, so this test is what rejects null.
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
    public void handlePostBind(ArtOverviewSubtitleView object, int position) {
        // With handlePreBind this checks that the model has not changed since it was added to the
        // controller; the message names the window in which a change was found.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ArtOverviewSubtitleView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ArtSubtitleModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ArtSubtitleModel ids(Number... ids) {
        // The base model combines the numbers into one id, so the same list of numbers always
        // yields the same id.
        super.id(ids);
        return this;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returns the first argument unchanged, so the subtitle takes the whole row, for example
        // all 2 spans of a 2-span grid.
        return width;
    }

    @Override
    public void unbind(ArtOverviewSubtitleView object) {
        super.unbind(object);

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
        // Checked after adding, so a model without display still fails the build.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for display");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ArtSubtitleModel)) return false;
        if (!super.equals(o)) return false;
        ArtSubtitleModel that = (ArtSubtitleModel) o;
        if (display != null ? !display.equals(that.display) : that.display != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Only display is added to the base hash, because display is the only field equals
        // compares beyond the base fields.
        _result = 28629151 * _result + (display != null ? display.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        return "CMArtSubtitleModel_{"
                + "display_Subtitle=" + display
                + "}"
                + super.toString();
    }
}
