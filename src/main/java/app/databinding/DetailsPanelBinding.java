/*
 * Gives typed access to the thirteen child views of the details panel layout: a divider, two
 * guidelines, a LinearLayout and nine AppCompatTextViews. inflate attaches the layout to the
 * caller's parent and then binds that parent, so every lookup searches the parent's subtree. bind
 * can also be called on a hierarchy that already holds these ids. Only bind creates instances, and
 * it returns one only after all thirteen lookups succeed; otherwise it throws with the name of the
 * first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import res.LayoutIds;

public final class DetailsPanelBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * bind fills this from the summaryTitleText id.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    /**
     * bind fills this from the summarySubtitleText id.
     */
    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView extraText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Private, so the only way to get an instance is through bind, after every view has been
     * found; each argument is stored as given.
     */
    private DetailsPanelBinding(@NonNull View rootView, @NonNull View dividerView,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
            @NonNull AppCompatTextView headerText, @NonNull LinearLayout contentLayout,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView noteText,
            @NonNull AppCompatTextView extraText, @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.extraText = extraText;
        this.footerText = footerText;
    }

    @NonNull
    public static DetailsPanelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here with the message
        // "parent" before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this inflate overload attaches the new views to parent and returns
        // parent, so the return value is not needed and bind searches from parent.
        inflater.inflate(LayoutIds.detailsPanel, parent);
        return bind(parent);
    }

    @NonNull
    public static DetailsPanelBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        // Lookups run in field order, and the first one that returns null ends the block, so only
        // that id is reported even if later views are also absent.
        missingId: {
            // Five of these ids (summaryDivider, summaryTitleText, the two summary guidelines and
            // summarySubtitleText) are also looked up by ReceiptSummaryBinding, so renaming one in
            // a layout affects both bindings.
            id = res.NavigationIds.summaryDivider;
            View dividerView = views.ViewFinder.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = res.NavigationIds.detailsTitleText;
            AppCompatTextView titleText = views.ViewFinder.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = res.NavigationIds.summaryTitleText;
            AppCompatTextView subtitleText = views.ViewFinder.findChildViewById(rootView, id);
            if (subtitleText == null) {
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
            AppCompatTextView headerText = views.ViewFinder.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = res.NavigationIds.detailsContentLayout;
            LinearLayout contentLayout = views.ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = res.NavigationIds.detailsLabelText;
            AppCompatTextView labelText = views.ViewFinder.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = res.NavigationIds.detailsValueText;
            AppCompatTextView valueText = views.ViewFinder.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = res.NavigationIds.detailsDetailText;
            AppCompatTextView detailText = views.ViewFinder.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = res.NavigationIds.detailsNoteText;
            AppCompatTextView noteText = views.ViewFinder.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = res.NavigationIds.detailsExtraText;
            AppCompatTextView extraText = views.ViewFinder.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            id = res.NavigationIds.detailsFooterText;
            AppCompatTextView footerText = views.ViewFinder.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null. Several parameters share
            // the type AppCompatTextView, so a swapped argument would still compile; the order
            // must match the constructor.
            return new DetailsPanelBinding(rootView, dividerView, titleText,
                    subtitleText, startGuideline, endGuideline, headerText, contentLayout, labelText,
                    valueText, detailText, noteText, extraText, footerText);
        }
        // id holds the first failed id; for example, if detailsNoteText is absent but all earlier
        // views exist, the message names detailsNoteText. An id with no resource entry makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
