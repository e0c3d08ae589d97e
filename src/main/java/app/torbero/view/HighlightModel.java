package app.torbero.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.torbero.legacy2.TorbeRoLegacyHighlight;

/**
 * Epoxy model of the legacy menu's highlight card (HighlightView), in the form of its generated
 * siblings. highlight is its only field and must be set before the model is added.
 */
public class HighlightModel extends EpoxyModel<HighlightView> implements GeneratedModel<HighlightView> {
    private final BitSet assignedAttributes = new BitSet(1);
    @NonNull
    private TorbeRoLegacyHighlight highlight;

    public HighlightModel highlight(@NonNull TorbeRoLegacyHighlight highlight) {
        if (highlight == null) {
            throw new IllegalArgumentException("highlight cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.highlight = highlight;
        return this;
    }

    @Override
    public HighlightModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HighlightView buildView(ViewGroup parent) {
        HighlightView view = new HighlightView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(HighlightView view) {
        super.bind(view);
        view.bindHighlight(highlight);
    }

    @Override
    public void bind(HighlightView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof HighlightModel)) {
            bind(view);
            return;
        }
        HighlightModel that = (HighlightModel) previousModel;
        super.bind(view);
        if (highlight != null ? !highlight.equals(that.highlight) : that.highlight != null) {
            view.bindHighlight(highlight);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, HighlightView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(HighlightView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for highlight");
        }
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HighlightModel)) return false;
        if (!super.equals(o)) return false;
        HighlightModel that = (HighlightModel) o;
        return highlight != null ? highlight.equals(that.highlight) : that.highlight == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + (highlight != null ? highlight.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HighlightModel_{highlight=" + highlight + "}" + super.toString();
    }
}
