/*
 * Gives typed access to the fourteen child views of the receipt summary layout: four plain Views,
 * two guidelines, seven AppCompatTextViews and a CMButton. inflate attaches the layout to the
 * given parent and then binds that parent, so the parent serves as the root. bind searches for
 * each id in field order and builds a binding only when every view is present; otherwise it throws
 * with the name of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;

public final class ReceiptSummaryBinding {
    @NonNull
    private final View rootView;

    /**
     * Typed as plain View, so any view class declared with this id in the layout satisfies the
     * lookup.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView amountText;

    /**
     * The only button in the summary; it is found by summaryActionButton, not by the
     * actionRowButton id used by ActionButtonBinding.
     */
    @NonNull
    public final CMButton actionButton;

    @NonNull
    public final View separatorView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final AppCompatTextView footnoteText;

    @NonNull
    public final View footerView;

    @NonNull
    public final AppCompatTextView hintText;

    /**
     * Private, so instances come only from bind after all fourteen views were found; values are
     * stored as given.
     */
    private ReceiptSummaryBinding(@NonNull View rootView, @NonNull View dividerView,
            @NonNull AppCompatTextView titleText, @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView amountText, @NonNull CMButton actionButton,
            @NonNull View separatorView, @NonNull View overlayView,
            @NonNull AppCompatTextView footnoteText, @NonNull View footerView,
            @NonNull AppCompatTextView hintText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.amountText = amountText;
        this.actionButton = actionButton;
        this.separatorView = separatorView;
        this.overlayView = overlayView;
        this.footnoteText = footnoteText;
        this.footerView = footerView;
        this.hintText = hintText;
    }

    @NonNull
    public static ReceiptSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not checked at run time, so a null parent fails here, with the message
        // "parent", before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Referenced through the fully qualified res.LayoutIds, since this file has no import for
        // it. With a non-null root this inflate attaches the views to parent and returns parent.
        inflater.inflate(res.LayoutIds.receiptSummary, parent);
        return bind(parent);
    }

    @NonNull
    public static ReceiptSummaryBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        // The first lookup that returns null ends the block, so only that id is reported and later
        // views are not searched.
        missingId: {
            // The divider, title, guideline and subtitle ids here are also used by
            // DetailsPanelBinding, so renaming one in a layout affects both bindings.
            id = res.NavigationIds.summaryDivider;
            View dividerView = views.ViewFinder.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = res.NavigationIds.summaryTitleText;
            AppCompatTextView titleText = views.ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = res.NavigationIds.summaryStartGuideline;
            Guideline startGuideline = views.ViewFinder.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = res.NavigationIds.summaryEndGuideline;
            Guideline endGuideline = views.ViewFinder.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = res.NavigationIds.summarySubtitleText;
            AppCompatTextView subtitleText = views.ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = res.NavigationIds.summaryValueText;
            AppCompatTextView valueText = views.ViewFinder.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = res.NavigationIds.summaryLabelText;
            AppCompatTextView labelText = views.ViewFinder.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = res.NavigationIds.summaryAmountText;
            AppCompatTextView amountText = views.ViewFinder.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            // The button sits between the text views and the remaining plain Views in the lookup
            // order, which decides which id is reported when several are absent.
            id = res.NavigationIds.summaryActionButton;
            CMButton actionButton = views.ViewFinder.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = res.NavigationIds.summarySeparator;
            View separatorView = views.ViewFinder.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = res.NavigationIds.summaryOverlay;
            View overlayView = views.ViewFinder.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = res.NavigationIds.summaryFootnoteText;
            AppCompatTextView footnoteText = views.ViewFinder.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }

            id = res.NavigationIds.summaryFooter;
            View footerView = views.ViewFinder.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = res.NavigationIds.summaryHintText;
            AppCompatTextView hintText = views.ViewFinder.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. Many parameters share a type
            // (seven texts, four Views, two guidelines), so a swapped argument would compile; the
            // order must match the constructor.
            return new ReceiptSummaryBinding(rootView, dividerView, titleText,
                    startGuideline, endGuideline, subtitleText, valueText, labelText, amountText,
                    actionButton, separatorView, overlayView, footnoteText, footerView, hintText);
        }
        // id holds the first failing id; for example, if only summaryOverlay is absent, the
        // message names summaryOverlay. An id with no resource entry throws
        // Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
