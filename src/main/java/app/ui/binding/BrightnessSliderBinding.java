/*
 * Binds the brightnessSlider layout, a ConstraintLayout root around one required BrightnessSlider
 * child. inflate creates the layout, optionally adds it to parent and passes the root to bind,
 * which throws naming the slider id when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import resources.ViewIds;
import com.ralretia.app.presentation.ui.roomcontrol.pages.lights.ui.BrightnessSlider;

public final class BrightnessSliderBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BrightnessSlider brightnessSlider;

    /**
     * Not looked up by id: bind passes the cast root for both this field and root, so the two
     * refer to one object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    private BrightnessSliderBinding(
        @NonNull ConstraintLayout root,
        @NonNull BrightnessSlider brightnessSlider,
        @NonNull ConstraintLayout contentLayout
    ) {
        this.root = root;
        this.brightnessSlider = brightnessSlider;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static BrightnessSliderBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // parent may be null only when attachToParent is false, since addView is then called on
        // it; a non-null parent still supplies the root's layout parameters.
        View root = inflater.inflate(LayoutIds.brightnessSlider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrightnessSliderBinding bind(@NonNull View view) {
        int id = ViewIds.brightnessSlider;
        BrightnessSlider brightnessSlider = (BrightnessSlider) ViewBindings.findChildViewById(view, id);
        if (brightnessSlider != null) {
            ConstraintLayout content = (ConstraintLayout) view;
            return new BrightnessSliderBinding(content, brightnessSlider, content);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
