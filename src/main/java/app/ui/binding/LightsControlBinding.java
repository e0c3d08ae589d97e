/*
 * Binds a lights-control layout whose root is a ConstraintLayout holding a brightness slider, a
 * color wheel and a guideline. inflate always inflates without attaching, optionally adds the root
 * to parent, and passes that root to bind. bind first finds the three children by id and only then
 * casts the root, so a missing child is reported before a wrong root type. In the resulting
 * binding, root and layout are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.presentation.ui.roomcontrol.pages.lights.ui.BrightnessSlider;
import com.ralretia.app.presentation.ui.roomcontrol.pages.lights.ui.ColorWheelPicker;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class LightsControlBinding {
    /**
     * Same instance as layout; returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BrightnessSlider brightnessSlider;

    @NonNull
    public final ColorWheelPicker colorWheel;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout layout;

    private LightsControlBinding(@NonNull ConstraintLayout root, @NonNull BrightnessSlider brightnessSlider,
                                @NonNull ColorWheelPicker colorWheel, @NonNull Guideline guideline,
                                @NonNull ConstraintLayout layout) {
        this.root = root;
        this.brightnessSlider = brightnessSlider;
        this.colorWheel = colorWheel;
        this.guideline = guideline;
        this.layout = layout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false; passing true with a null parent makes
     * addView throw NullPointerException.
     */
    @NonNull
    public static LightsControlBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.lightsControl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LightsControlBinding bind(@NonNull View rootView) {
        int id;
        // Any missing view breaks out to the error below.
        missingId: {
            id = ErrorCodes.lightsBrightnessSlider;
            BrightnessSlider brightnessSlider = ViewBindings.findChildViewById(rootView, id);
            if (brightnessSlider == null) {
                break missingId;
            }

            id = ErrorCodes.lightsColorWheel;
            ColorWheelPicker colorWheel = ViewBindings.findChildViewById(rootView, id);
            if (colorWheel == null) {
                break missingId;
            }

            id = ErrorCodes.lightsGuideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout; this is
            // reached only after all three child lookups succeeded.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // layout is passed both as the root and as the public layout field.
            return new LightsControlBinding(layout, brightnessSlider, colorWheel, guideline, layout);
        }
        // id still holds the failed lookup's id. For example, a missing guideline is reported by
        // the guideline's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
