/*
 * Holds typed references to the nine child views of the check_box_item layout so callers don't
 * repeat lookups. inflate adds the layout's views straight into a given parent and then hands that
 * parent to bind. bind looks up each child by id in a fixed order and builds an instance only when
 * every lookup succeeds, so the parent becomes the binding's root and every public field is fixed
 * once construction returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.app.common_presentation.ui.components.form.CMCheckBoxView;

import resources.LayoutIds;
import resources.NavigationIds;
import views.ViewFinder;

public final class CheckBoxItemBinding {
    /**
     * The view that bind was called on. After inflate this is the caller's parent, not a separate
     * root inflated from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Declared as CMCheckBoxView, so the view with this id must be that class or a subclass, or
     * the cast in bind throws ClassCastException.
     */
    @NonNull
    public final CMCheckBoxView checkBox;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final ImageView secondImage;

    /**
     * Private, so instances come only from bind, which has already checked that each argument is
     * non-null.
     */
    private CheckBoxItemBinding(@NonNull View rootView, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText, @NonNull ConstraintLayout container, @NonNull CMCheckBoxView checkBox, @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText, @NonNull ImageView firstImage, @NonNull AppCompatTextView fifthText, @NonNull ImageView secondImage) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
        this.checkBox = checkBox;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstImage = firstImage;
        this.fifthText = fifthText;
        this.secondImage = secondImage;
    }

    /**
     * Lookups run from first text to second image, and id is reassigned before each one so that on
     * failure it still holds the id of the view not found. For example, if the container lookup
     * returns null, id is check_box_item_container and the message reports that resource's name.
     * Views found before the miss are dropped.
     */
    @NonNull
    public static CheckBoxItemBinding bind(@NonNull View view) {
        int id = NavigationIds.check_box_item_first_text;
        AppCompatTextView firstText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
        if (firstText != null) {
            id = NavigationIds.check_box_item_second_text;
            AppCompatTextView secondText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
            if (secondText != null) {
                id = NavigationIds.check_box_item_container;
                ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (container != null) {
                    id = NavigationIds.check_box_item_check_box;
                    CMCheckBoxView checkBox = (CMCheckBoxView) ViewFinder.findChildViewById(view, id);
                    if (checkBox != null) {
                        id = NavigationIds.check_box_item_third_text;
                        AppCompatTextView thirdText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                        if (thirdText != null) {
                            id = NavigationIds.check_box_item_fourth_text;
                            AppCompatTextView fourthText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                            if (fourthText != null) {
                                id = NavigationIds.check_box_item_first_image;
                                ImageView firstImage = (ImageView) ViewFinder.findChildViewById(view, id);
                                if (firstImage != null) {
                                    id = NavigationIds.check_box_item_fifth_text;
                                    AppCompatTextView fifthText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                    if (fifthText != null) {
                                        id = NavigationIds.check_box_item_second_image;
                                        ImageView secondImage = (ImageView) ViewFinder.findChildViewById(view, id);
                                        if (secondImage != null) {
                                            return new CheckBoxItemBinding(view, firstText, secondText, container, checkBox, thirdText, fourthText, firstImage, fifthText, secondImage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the inflated views to viewGroup, so they
     * cannot be left detached. The explicit null check throws a NullPointerException with the
     * message 'parent' before any inflation happens.
     */
    @NonNull
    public static CheckBoxItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(LayoutIds.check_box_item, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
