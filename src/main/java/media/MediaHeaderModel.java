/*
 * Describes a single header row titled by a string. The header setter is the only way to set the
 * title, and it marks the title as assigned. addTo fails with an IllegalStateException when a
 * model reaches a controller without one. bind writes the title, and the variant that receives the
 * previous model skips setTitle when the title is unchanged.
 */
package media;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.media.TitleView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Generated model for a media list header ({@link TitleView}) in Android Epoxy.
 */
public class MediaHeaderModel extends EpoxyModel<TitleView> implements GeneratedModel<TitleView> {
    /** Bit 0 records that header was set; addTo checks it because the field starts out null. */
    private final BitSet assignedFields = new BitSet(1);

    @NonNull
    private String header;

    @Override
    public void bind(TitleView view) {
        super.bind(view);
        view.setTitle(header);
    }

    @Override
    public void bind(TitleView view, EpoxyModel<?> previousModel) {
        // Without a previous MediaHeaderModel there is nothing to compare against, so the full
        // bind runs.
        if (!(previousModel instanceof MediaHeaderModel)) {
            bind(view);
            return;
        }
        super.bind(view);
        // header is not null here, because addTo required it and the setter refuses null.
        if (!this.header.equals(((MediaHeaderModel) previousModel).header)) {
            view.setTitle(this.header);
        }
    }

    @Override
    public TitleView buildView(ViewGroup parent) {
        TitleView view = new TitleView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public MediaHeaderModel header(@NonNull String header) {
        // @NonNull is only an annotation and is not checked at run time, so null is rejected by
        // hand.
        if (header == null) {
            throw new IllegalArgumentException("header cannot be null");
        }
        this.assignedFields.set(0);
        onMutation();
        this.header = header;
        return this;
    }

    @Override
    public void handlePostBind(TitleView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TitleView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MediaHeaderModel id(Number... ids) {
        // Overridden only to return this type, so the id call can be chained with header.
        super.id(ids);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for header");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MediaHeaderModel) || !super.equals(o)) {
            return false;
        }
        MediaHeaderModel that = (MediaHeaderModel) o;
        return this.header != null ? this.header.equals(that.header) : that.header == null;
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
        // 923521 is 31 to the fourth power. With the next line, the result is the base hash times
        // 31 to the fifth (28629151) plus the header's hash, and int overflow simply wraps.
        int result = super.hashCode() * 923521;
        result = 31 * result + (this.header != null ? this.header.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the header is listed here; the base class appends its own fields after it.
        return "MediaHeaderModel_{header_String=" + header + "}" + super.toString();
    }
}
