/*
 * Wraps an inflated floor-selection view tree in one object whose final fields give typed access
 * to its child views. The static bind looks up each child by id under a given root, casts it to
 * its widget type, and builds the object only when every lookup succeeds. If any lookup fails, it
 * throws and names the id that was missing. The static inflate creates the tree from the
 * LayoutIds.floorSelection layout, can add it to a parent, and then hands it to bind. All fields
 * are set once in the private constructor, so a binding stays tied to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

import com.ralretia.app.common_presentation.ui.components.form.CMFloorRadioButton;
import com.ralretia.app.presentation.ui.checkin_flow.selectroom.floor.animation.CMFloorButton;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;

public final class FloorSelectionBinding {
    /**
     * Root of the bound tree, kept private and read through getRootFrame. bind stores the same
     * view object here and in backButtonFrame.
     */
    @NonNull
    private final ProgressBackButtonFrameLayout rootFrame;

    @NonNull
    public final CMFloorButton confirmButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Public alias of the root. bind passes the root view for both this field and rootFrame, so
     * changes made through either one reach the same frame.
     */
    @NonNull
    public final ProgressBackButtonFrameLayout backButtonFrame;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * bind looks up the two radio buttons and two labels in the order first radio, second radio,
     * first label, second label. The constructor takes them in that same order.
     */
    @NonNull
    public final CMFloorRadioButton firstRadio;

    @NonNull
    public final CMFloorRadioButton secondRadio;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    /**
     * Arguments are positional and several share a type. Swapping two AppCompatTextView or two
     * CMFloorRadioButton arguments still compiles but wires the wrong view to a field, so the call
     * in bind must follow this list exactly.
     */
    private FloorSelectionBinding(
            @NonNull ProgressBackButtonFrameLayout progressBackButtonFrameLayout,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ProgressBackButtonFrameLayout progressBackButtonFrameLayout2,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull CMFloorRadioButton cMFloorRadioButton,
            @NonNull CMFloorRadioButton cMFloorRadioButton2,
            @NonNull AppCompatTextView appCompatTextView3,
            @NonNull AppCompatTextView appCompatTextView4,
            @NonNull CMFloorButton cMFloorButton) {
        this.rootFrame = progressBackButtonFrameLayout;
        this.contentLayout = constraintLayout;
        this.backButtonFrame = progressBackButtonFrameLayout2;
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.firstRadio = cMFloorRadioButton;
        this.secondRadio = cMFloorRadioButton2;
        this.firstLabel = appCompatTextView3;
        this.secondLabel = appCompatTextView4;
        this.confirmButton = cMFloorButton;
    }

    /**
     * Each lookup is nested inside the null check of the one before it. Lookups therefore stop at
     * the first child that is not found, and later ids are never queried. A binding is returned
     * only when all ten children are found; any null falls out of the nesting to the throw at the
     * end.
     */
    @NonNull
    public static FloorSelectionBinding bind(@NonNull View view) {
        // id is reassigned just before every lookup. When a lookup returns null, id still holds
        // that lookup's id, so the exception can name it.
        int id = ErrorCodes.floorContent;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
        if (constraintLayout != null) {
            // The root itself is cast rather than searched for. The cast runs only after the
            // content layout is found, so a root of another type that also lacks the content
            // layout gives the missing-view exception instead of a ClassCastException.
            ProgressBackButtonFrameLayout progressBackButtonFrameLayout = (ProgressBackButtonFrameLayout) view;
            id = ErrorCodes.floorLeftImage;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageView != null) {
                id = ErrorCodes.floorRightImage;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = ErrorCodes.floorTitle;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                    if (appCompatTextView != null) {
                        id = ErrorCodes.floorSubtitle;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                        if (appCompatTextView2 != null) {
                            id = ErrorCodes.floorFirstRadio;
                            CMFloorRadioButton cMFloorRadioButton = (CMFloorRadioButton) ViewFinder.findChildViewById(view, id);
                            if (cMFloorRadioButton != null) {
                                id = ErrorCodes.floorSecondRadio;
                                CMFloorRadioButton cMFloorRadioButton2 = (CMFloorRadioButton) ViewFinder.findChildViewById(view, id);
                                if (cMFloorRadioButton2 != null) {
                                    id = ErrorCodes.floorFirstLabel;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                    if (appCompatTextView3 != null) {
                                        id = ErrorCodes.floorSecondLabel;
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                        if (appCompatTextView4 != null) {
                                            id = ErrorCodes.floorConfirmButton;
                                            CMFloorButton cMFloorButton = (CMFloorButton) ViewFinder.findChildViewById(view, id);
                                            if (cMFloorButton != null) {
                                                // The root is passed twice, first for rootFrame and
                                                // again as the third argument for backButtonFrame.
                                                return new FloorSelectionBinding(
                                                        progressBackButtonFrameLayout,
                                                        constraintLayout,
                                                        progressBackButtonFrameLayout,
                                                        imageView,
                                                        imageView2,
                                                        appCompatTextView,
                                                        appCompatTextView2,
                                                        cMFloorRadioButton,
                                                        cMFloorRadioButton2,
                                                        appCompatTextView3,
                                                        appCompatTextView4,
                                                        cMFloorButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: every child up to the second radio is found, but the floorFirstLabel lookup
        // returns null. id still equals floorFirstLabel, and the message ends with that id's
        // resource name as reported by Resources.getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the layout and binds it in one call. viewGroup may be null only when attachToParent
     * is false, because passing true calls addView on it.
     */
    @NonNull
    public static FloorSelectionBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view itself. A non-null viewGroup
        // still lets it build layout params for the new root, and attaching is done explicitly
        // below only when requested.
        View inflate = layoutInflater.inflate(LayoutIds.floorSelection, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs on the new root, so a layout that lacks any required child makes inflate throw
        // the same NullPointerException.
        return bind(inflate);
    }

    /**
     * Returns the root frame, which is the same object held in backButtonFrame.
     */
    @NonNull
    public ProgressBackButtonFrameLayout getRootFrame() {
        return this.rootFrame;
    }
}
