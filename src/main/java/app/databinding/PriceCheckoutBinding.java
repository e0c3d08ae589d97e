/*
 * Gives typed access to the eight child views of the price checkout layout: three
 * guideline-aligned or label texts, a price container, three more texts and a checkbox. inflate
 * attaches the layout to the caller's parent and then runs bind on it. bind looks up each id in
 * field order, and a binding exists only when all eight views are present; the first one that is
 * absent is reported by its resource name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.ralretia.app.common_presentation.ui.components.form.CMCheckBox;
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.order.view.TorbeRoLegacyOrderPriceContainer;
import res.LayoutIds;

/**
 * Holds the price checkout views, including a TorbeRoLegacyOrderPriceContainer and a
 * CMCheckBox. The root is the parent passed to inflate, because the layout is attached to it.
 */
public final class PriceCheckoutBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final Guideline startGuideline;

    /**
     * Typed to the custom price container class, so callers reach its own methods without a cast.
     */
    @NonNull
    public final TorbeRoLegacyOrderPriceContainer priceContainer;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final AppCompatTextView taxText;

    @NonNull
    public final AppCompatTextView discountText;

    /**
     * The only form control in this binding; the rest are text, a guideline and the price
     * container.
     */
    @NonNull
    public final CMCheckBox checkBox;

    private PriceCheckoutBinding(@NonNull View rootView, @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView valueText, @NonNull Guideline startGuideline,
            @NonNull TorbeRoLegacyOrderPriceContainer priceContainer,
            @NonNull AppCompatTextView totalText, @NonNull AppCompatTextView taxText,
            @NonNull AppCompatTextView discountText, @NonNull CMCheckBox checkBox) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.startGuideline = startGuideline;
        this.priceContainer = priceContainer;
        this.totalText = totalText;
        this.taxText = taxText;
        this.discountText = discountText;
        this.checkBox = checkBox;
    }

    @NonNull
    public static PriceCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so this makes a null parent fail with the
        // message "parent" before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent and returns parent, so bind searches from parent,
        // not from a detached view.
        inflater.inflate(LayoutIds.priceCheckout, parent);
        return bind(parent);
    }

    @NonNull
    public static PriceCheckoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        // id is updated before each lookup so that, after a break, it holds the id of the view
        // that was not found.
        missingId: {
            id = res.NavigationIds.priceLabelText;
            AppCompatTextView labelText = views.ViewFinder.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = res.NavigationIds.priceValueText;
            AppCompatTextView valueText = views.ViewFinder.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = res.NavigationIds.priceStartGuideline;
            Guideline startGuideline = views.ViewFinder.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            // The price container is looked up by its own id like the plain views, so it must be
            // declared with this id in the layout.
            id = res.NavigationIds.priceContainer;
            TorbeRoLegacyOrderPriceContainer priceContainer = views.ViewFinder.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }

            id = res.NavigationIds.priceTotalText;
            AppCompatTextView totalText = views.ViewFinder.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = res.NavigationIds.priceTaxText;
            AppCompatTextView taxText = views.ViewFinder.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }

            id = res.NavigationIds.priceDiscountText;
            AppCompatTextView discountText = views.ViewFinder.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = res.NavigationIds.priceCheckBox;
            CMCheckBox checkBox = views.ViewFinder.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null; four AppCompatTextView
            // parameters sit among the arguments, so their order must follow the constructor.
            return new PriceCheckoutBinding(rootView, labelText, valueText,
                    startGuideline, priceContainer, totalText, taxText, discountText, checkBox);
        }
        // Converts the failing id into its package:type/name form for the message; an unknown id
        // throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
