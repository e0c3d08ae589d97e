/*
 * Holds typed references to every required view of the reservation balance screen layout. inflate
 * builds the tree from LayoutIds.reservationBalanceScreen and passes its root to bind. bind runs
 * thirty id lookups in a fixed order, each nested inside the success of the one before. Only when
 * all succeed is the root cast to CMBackButtonFrameLayout and the constructor called with
 * thirty-one arguments. A lookup returning null stops the chain, and its id becomes the resource
 * name in a NullPointerException, so the holder is either complete or not created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.errors.LayoutIds;
import res.ViewIds;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.toggle.CMToggle;
import com.ralretia.app.presentation.ui.reservation.balance.legacy_view.ReservationBalanceView;

public final class ReservationBalanceScreenBinding {
    /**
     * The only non-public field, reached through getRoot; no other field refers to the root.
     */
    @NonNull
    private final CMBackButtonFrameLayout rootLayout;

    /**
     * bind casts each lookup to the field's declared type. The layout must therefore put a view of
     * a compatible class under each id, or a ClassCastException is thrown instead of the
     * missing-view error.
     */
    @NonNull
    public final AppCompatTextView primaryLabel;

    @NonNull
    public final AppCompatTextView secondaryLabel;

    @NonNull
    public final CMToggle toggle;

    /**
     * Only the reference is stored; this holder does no setup on the view.
     */
    @NonNull
    public final ReservationBalanceView balanceView;

    /**
     * Five guidelines are bound in all: start, end, top, middle and bottom. Each needs its own id
     * in the layout, or bind throws.
     */
    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline endGuide;

    /**
     * From here most fields come as TextView label and value pairs. Declaration order matches both
     * the constructor parameters and the lookup order in bind, which keeps the three easy to
     * compare when one changes.
     */
    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final TextView amountValue;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final TextView dateValue;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView nameValue;

    @NonNull
    public final TextView totalLabel;

    @NonNull
    public final TextView totalValue;

    @NonNull
    public final TextView taxLabel;

    @NonNull
    public final TextView taxValue;

    @NonNull
    public final TextView noteLabel;

    /**
     * Bound as a plain View, so no cast can fail for it whatever its class.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final TextView footerValue;

    @NonNull
    public final Guideline topGuide;

    @NonNull
    public final Guideline middleGuide;

    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final TextView detailLabel;

    @NonNull
    public final TextView detailValue;

    @NonNull
    public final TextView summaryLabel;

    /**
     * The three CMButton fields share a type, and so do the seventeen TextView fields. Only
     * position in the constructor ties each argument to its field.
     */
    @NonNull
    public final CMButton primaryButton;

    @NonNull
    public final CMButton secondaryButton;

    @NonNull
    public final CMButton tertiaryButton;

    @NonNull
    public final TextView closeLabel;

    /**
     * Called only at the end of bind, with all thirty-one references non-null. Parameter order
     * must stay in step with that single call. A swap among the seventeen TextView, five Guideline
     * or three CMButton parameters compiles without error and leaves fields pointing at the wrong
     * views.
     */
    private ReservationBalanceScreenBinding(@NonNull CMBackButtonFrameLayout rootView,
            @NonNull AppCompatTextView primaryLabel,
            @NonNull AppCompatTextView secondaryLabel, @NonNull CMToggle toggle,
            @NonNull ReservationBalanceView balanceView,
            @NonNull Guideline startGuide, @NonNull Guideline endGuide, @NonNull TextView amountLabel,
            @NonNull TextView amountValue, @NonNull TextView dateLabel, @NonNull TextView dateValue,
            @NonNull TextView nameLabel, @NonNull TextView nameValue, @NonNull TextView totalLabel,
            @NonNull TextView totalValue, @NonNull TextView taxLabel, @NonNull TextView taxValue,
            @NonNull TextView noteLabel, @NonNull View divider, @NonNull TextView footerLabel,
            @NonNull TextView footerValue, @NonNull Guideline topGuide,
            @NonNull Guideline middleGuide, @NonNull Guideline bottomGuide,
            @NonNull TextView detailLabel, @NonNull TextView detailValue,
            @NonNull TextView summaryLabel, @NonNull CMButton primaryButton,
            @NonNull CMButton secondaryButton, @NonNull CMButton tertiaryButton,
            @NonNull TextView closeLabel) {
        // Each assignment copies one parameter into the same-named field. Adding a view therefore
        // needs a new field, parameter, assignment, lookup and constructor argument, all in
        // matching positions.
        this.rootLayout = rootView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.toggle = toggle;
        this.balanceView = balanceView;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.amountLabel = amountLabel;
        this.amountValue = amountValue;
        this.dateLabel = dateLabel;
        this.dateValue = dateValue;
        this.nameLabel = nameLabel;
        this.nameValue = nameValue;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.taxLabel = taxLabel;
        this.taxValue = taxValue;
        this.noteLabel = noteLabel;
        this.divider = divider;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
        this.topGuide = topGuide;
        this.middleGuide = middleGuide;
        this.bottomGuide = bottomGuide;
        this.detailLabel = detailLabel;
        this.detailValue = detailValue;
        this.summaryLabel = summaryLabel;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.closeLabel = closeLabel;
    }

    @NonNull
    public CMBackButtonFrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ReservationBalanceScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params for the new root. It is attached below only when
        // attachToParent is true, and then parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutIds.reservationBalanceScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated view, not parent, is bound, so the lookups search this layout's own tree.
        return ReservationBalanceScreenBinding.bind(root);
    }

    @NonNull
    public static ReservationBalanceScreenBinding bind(@NonNull View rootView) {
        // Each child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Nesting depth equals the number of checks passed. A null at any depth skips every deeper
        // lookup and lands after this block.
        missingId: {
            id = ViewIds.reservationBalancePrimaryLabel;
            AppCompatTextView primaryLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryLabel != null) {
                id = ViewIds.reservationBalanceSecondaryLabel;
                AppCompatTextView secondaryLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (secondaryLabel != null) {
                    id = ViewIds.reservationBalanceToggle;
                    CMToggle toggle = (CMToggle) ViewBindings.findChildViewById(rootView, id);
                    if (toggle != null) {
                        // If this lookup fails, the two labels and the toggle above were found.
                        // Nothing from the start guide onward is searched or reported.
                        id = ViewIds.reservationBalanceView;
                        ReservationBalanceView balanceView = (ReservationBalanceView) ViewBindings.findChildViewById(rootView, id);
                        if (balanceView != null) {
                            id = ViewIds.reservationBalanceStartGuide;
                            Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (startGuide != null) {
                                id = ViewIds.reservationBalanceEndGuide;
                                Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (endGuide != null) {
                                    // Label and value lookups run pairwise. If a label is present
                                    // but its value is not, the value's id is reported, for
                                    // example ViewIds.reservationBalanceAmountValue.
                                    id = ViewIds.reservationBalanceAmountLabel;
                                    TextView amountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (amountLabel != null) {
                                        id = ViewIds.reservationBalanceAmountValue;
                                        TextView amountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (amountValue != null) {
                                            id = ViewIds.reservationBalanceDateLabel;
                                            TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (dateLabel != null) {
                                                id = ViewIds.reservationBalanceDateValue;
                                                TextView dateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (dateValue != null) {
                                                    id = ViewIds.reservationBalanceNameLabel;
                                                    TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (nameLabel != null) {
                                                        id = ViewIds.reservationBalanceNameValue;
                                                        TextView nameValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (nameValue != null) {
                                                            id = ViewIds.reservationBalanceTotalLabel;
                                                            TextView totalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (totalLabel != null) {
                                                                id = ViewIds.reservationBalanceTotalValue;
                                                                TextView totalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (totalValue != null) {
                                                                    id = ViewIds.reservationBalanceTaxLabel;
                                                                    TextView taxLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (taxLabel != null) {
                                                                        id = ViewIds.reservationBalanceTaxValue;
                                                                        TextView taxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (taxValue != null) {
                                                                            id = ViewIds.reservationBalanceNoteLabel;
                                                                            TextView noteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (noteLabel != null) {
                                                                                id = ViewIds.reservationBalanceDivider;
                                                                                // Looked up without a cast, so here only absence,
                                                                                // not class, can fail.
                                                                                View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                if (divider != null) {
                                                                                    id = ViewIds.reservationBalanceFooterLabel;
                                                                                    TextView footerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (footerLabel != null) {
                                                                                        id = ViewIds.reservationBalanceFooterValue;
                                                                                        TextView footerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (footerValue != null) {
                                                                                            // Guidelines are searched like any view, so the
                                                                                            // layout must keep each of these three ids for
                                                                                            // binding to succeed.
                                                                                            id = ViewIds.reservationBalanceTopGuide;
                                                                                            Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (topGuide != null) {
                                                                                                id = ViewIds.reservationBalanceMiddleGuide;
                                                                                                Guideline middleGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (middleGuide != null) {
                                                                                                    id = ViewIds.reservationBalanceBottomGuide;
                                                                                                    Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (bottomGuide != null) {
                                                                                                        id = ViewIds.reservationBalanceDetailLabel;
                                                                                                        TextView detailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (detailLabel != null) {
                                                                                                            id = ViewIds.reservationBalanceDetailValue;
                                                                                                            TextView detailValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (detailValue != null) {
                                                                                                                id = ViewIds.reservationBalanceSummaryLabel;
                                                                                                                TextView summaryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (summaryLabel != null) {
                                                                                                                    // Button lookups come after every text and guideline
                                                                                                                    // lookup. A layout missing both a button and a label
                                                                                                                    // therefore reports the label.
                                                                                                                    id = ViewIds.reservationBalancePrimaryButton;
                                                                                                                    CMButton primaryButton = (CMButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (primaryButton != null) {
                                                                                                                        id = ViewIds.reservationBalanceSecondaryButton;
                                                                                                                        CMButton secondaryButton = (CMButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (secondaryButton != null) {
                                                                                                                            id = ViewIds.reservationBalanceTertiaryButton;
                                                                                                                            CMButton tertiaryButton = (CMButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tertiaryButton != null) {
                                                                                                                                id = ViewIds.reservationBalanceCloseLabel;
                                                                                                                                TextView closeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (closeLabel != null) {
                                                                                                                                    // The root is cast only here, after all thirty
                                                                                                                                    // lookups succeed. A root of another type therefore
                                                                                                                                    // throws ClassCastException rather than the
                                                                                                                                    // missing-view error, and only when every child is
                                                                                                                                    // present.
                                                                                                                                    return new ReservationBalanceScreenBinding((CMBackButtonFrameLayout) rootView, primaryLabel, secondaryLabel, toggle, balanceView, startGuide, endGuide, amountLabel, amountValue, dateLabel, dateValue, nameLabel, nameValue, totalLabel, totalValue, taxLabel, taxValue, noteLabel, divider, footerLabel, footerValue, topGuide, middleGuide, bottomGuide, detailLabel, detailValue, summaryLabel, primaryButton, secondaryButton, tertiaryButton, closeLabel);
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
        }
        // Example: amountLabel and taxValue are both absent. The chain stops at amountLabel, so id
        // is ViewIds.reservationBalanceAmountLabel, and taxValue goes unreported until amountLabel
        // is found.
        final String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the resource name. Callers see a
        // NullPointerException, the same type every binding here uses for a missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
