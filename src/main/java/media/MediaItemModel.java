/*
 * Describes one media card for an Epoxy list: buildView makes a MediaItemView in code, bind pushes
 * the content and the selection listener into it, and unbind clears the listener when the view is
 * recycled. Setters call onMutation, so a change made after the model was added can be caught in
 * handlePreBind and handlePostBind. equals and hashCode decide whether a rebuilt model counts as
 * changed. The two-argument bind compares the same fields to update only what differs.
 */
package media;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.media.overview.model.MediaContent;
import app.ui.media.MediaItemView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated model for a media item card ({@link MediaItemView}) in Android Epoxy.
 */
public class MediaItemModel extends EpoxyModel<MediaItemView> implements GeneratedModel<MediaItemView> {
    /** Bit 0 records that media was set; addTo checks it because the field starts out null. */
    private final BitSet assignedFields = new BitSet(1);

    @NonNull
    private MediaContent media;

    /**
     * Optional; null leaves the card without a listener. Only whether it is set, not which lambda
     * it is, takes part in equals and hashCode.
     */
    private Function1<? super String, Unit> onItemSelected = null;

    @Override
    public void bind(MediaItemView view) {
        super.bind(view);
        view.setItemListener(onItemSelected);
        view.bind(media);
    }

    @Override
    public void bind(MediaItemView view, EpoxyModel<?> previousModel) {
        // Epoxy passes the model that was last bound to this view. A model of another class gives
        // nothing to compare, so a full bind is done.
        if (!(previousModel instanceof MediaItemModel)) {
            bind(view);
            return;
        }
        MediaItemModel that = (MediaItemModel) previousModel;
        super.bind(view);
        // A listener is compared by presence only, as lambdas are rebuilt with each model.
        if ((this.onItemSelected == null) != (that.onItemSelected == null)) {
            view.setItemListener(this.onItemSelected);
        }
        // Once addTo has passed its check, media is not null here, so equals can be called on it
        // directly.
        if (!this.media.equals(that.media)) {
            view.bind(this.media);
        }
    }

    @Override
    public MediaItemView buildView(ViewGroup parent) {
        MediaItemView view = new MediaItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public MediaItemModel media(@NonNull MediaContent media) {
        // The @NonNull annotation is not enforced at run time, so a null from Java is rejected
        // here, before the assigned bit is set.
        if (media == null) {
            throw new IllegalArgumentException("media cannot be null");
        }
        this.assignedFields.set(0);
        // onMutation comes before the assignment, so if it rejects a change to a model that was
        // already added, the old value stays.
        onMutation();
        this.media = media;
        return this;
    }

    public MediaItemModel onItemSelected(Function1<? super String, Unit> onItemSelected) {
        onMutation();
        this.onItemSelected = onItemSelected;
        return this;
    }

    @Override
    public void handlePostBind(MediaItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MediaItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MediaItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public void unbind(MediaItemView view) {
        super.unbind(view);
        // Clearing the listener keeps a recycled view from calling back into a model it no longer
        // shows.
        view.setItemListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The missing-media check runs only after super.addTo and the debug validation have both
        // run.
        addWithDebugValidation(controller);
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for media");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MediaItemModel) || !super.equals(o)) {
            return false;
        }
        MediaItemModel that = (MediaItemModel) o;
        if ((this.media != null ? !this.media.equals(that.media) : that.media != null)) {
            return false;
        }
        return (this.onItemSelected == null) == (that.onItemSelected == null);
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
    public int hashCode() {
        int result = super.hashCode() * 923521;
        result = 31 * result + (this.media != null ? this.media.hashCode() : 0);
        result = 31 * result + (this.onItemSelected != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MediaItemModel_{media_MediaContent=" + media + "}" + super.toString();
    }
}
