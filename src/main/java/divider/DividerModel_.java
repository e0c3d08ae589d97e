package divider;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralretia.app.presentation.ui.media.player.ui.MediaPlayerSpacer;

/**
 * Epoxy model for the full-width spacer row that keeps the last rows of a list clear of the mini
 * player (MediaPlayerSpacer). It has no fields of its own, so equality rests on the base model.
 */
public class DividerModel_ extends EpoxyModel<MediaPlayerSpacer> implements GeneratedModel<MediaPlayerSpacer> {
    @Override
    public MediaPlayerSpacer buildView(ViewGroup parent) {
        MediaPlayerSpacer view = new MediaPlayerSpacer(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MediaPlayerSpacer object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(MediaPlayerSpacer object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public DividerModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DividerModel_)) {
            return false;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 923521;
    }

    @Override
    public String toString() {
        return "DividerModel_{}" + super.toString();
    }
}
