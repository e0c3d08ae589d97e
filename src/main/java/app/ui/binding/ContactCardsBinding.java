/*
 * Binds a screen made of a header, a list container, a scroll view, five contact cards, and
 * loading and full-screen error views under a CMBackButtonFrameLayout root. Only bind is offered,
 * so the caller supplies a view tree that already contains every required id. bind runs ten id
 * lookups and one cast of the root in a fixed order. It builds the binding only when all of them
 * succeed, leaving every public field non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;

public final class ContactCardsBinding {
    /**
     * Same object as backButtonFrame; this class offers no getter, so callers reach the root
     * through backButtonFrame.
     */
    @NonNull
    private final CMBackButtonFrameLayout rootView;

    @NonNull
    public final CMBackButtonFrameLayout backButtonFrame;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout contactList;

    @NonNull
    public final AppCompatTextView headerText;

    /**
     * The five card fields map to five distinct ids; all five are required, so a tree with fewer
     * cards fails to bind.
     */
    @NonNull
    public final com.ralretia.app.presentation.ui.components.card.ContactCardView firstContactCard;

    @NonNull
    public final com.ralretia.app.presentation.ui.components.card.ContactCardView secondContactCard;

    @NonNull
    public final com.ralretia.app.presentation.ui.components.card.ContactCardView thirdContactCard;

    @NonNull
    public final com.ralretia.app.presentation.ui.components.card.ContactCardView fourthContactCard;

    @NonNull
    public final com.ralretia.app.presentation.ui.components.card.ContactCardView fifthContactCard;

    /**
     * loadingView and errorView must both exist in the tree; bind treats neither as optional.
     */
    @NonNull
    public final CMLoadingView loadingView;

    @NonNull
    public final CMFullScreenError errorView;

    private ContactCardsBinding(
        @NonNull CMBackButtonFrameLayout rootView,
        @NonNull CMBackButtonFrameLayout backButtonFrame,
        @NonNull NestedScrollView scrollView,
        @NonNull LinearLayout contactList,
        @NonNull AppCompatTextView headerText,
        @NonNull com.ralretia.app.presentation.ui.components.card.ContactCardView firstContactCard,
        @NonNull com.ralretia.app.presentation.ui.components.card.ContactCardView secondContactCard,
        @NonNull com.ralretia.app.presentation.ui.components.card.ContactCardView thirdContactCard,
        @NonNull com.ralretia.app.presentation.ui.components.card.ContactCardView fourthContactCard,
        @NonNull com.ralretia.app.presentation.ui.components.card.ContactCardView fifthContactCard,
        @NonNull CMLoadingView loadingView,
        @NonNull CMFullScreenError errorView
    ) {
        this.rootView = rootView;
        this.backButtonFrame = backButtonFrame;
        this.scrollView = scrollView;
        this.contactList = contactList;
        this.headerText = headerText;
        this.firstContactCard = firstContactCard;
        this.secondContactCard = secondContactCard;
        this.thirdContactCard = thirdContactCard;
        this.fourthContactCard = fourthContactCard;
        this.fifthContactCard = fifthContactCard;
        this.loadingView = loadingView;
        this.errorView = errorView;
    }

    @NonNull
    public static ContactCardsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checks start with the first card and move between cards, list, error, header and
            // loading; when several views are absent, the earliest in this sequence is the one
            // reported.
            id = ViewIds.contactCardsFirstCard;
            com.ralretia.app.presentation.ui.components.card.ContactCardView firstContactCard = ViewBindings.findChildViewById(rootView, id);
            if (firstContactCard != null) {
                id = ViewIds.contactCardsList;
                LinearLayout contactList = ViewBindings.findChildViewById(rootView, id);
                if (contactList != null) {
                    id = ViewIds.contactCardsError;
                    CMFullScreenError errorView = ViewBindings.findChildViewById(rootView, id);
                    if (errorView != null) {
                        id = ViewIds.contactCardsHeader;
                        AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
                        if (headerText != null) {
                            id = ViewIds.contactCardsSecondCard;
                            com.ralretia.app.presentation.ui.components.card.ContactCardView secondContactCard = ViewBindings.findChildViewById(rootView, id);
                            if (secondContactCard != null) {
                                id = ViewIds.contactCardsLoading;
                                CMLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                                if (loadingView != null) {
                                    id = ViewIds.contactCardsThirdCard;
                                    com.ralretia.app.presentation.ui.components.card.ContactCardView thirdContactCard = ViewBindings.findChildViewById(rootView, id);
                                    if (thirdContactCard != null) {
                                        id = ViewIds.contactCardsFourthCard;
                                        com.ralretia.app.presentation.ui.components.card.ContactCardView fourthContactCard = ViewBindings.findChildViewById(rootView, id);
                                        if (fourthContactCard != null) {
                                            // Cast after eight successful lookups; a root of a
                                            // different type raises ClassCastException here rather
                                            // than the missing-view error.
                                            CMBackButtonFrameLayout backButtonFrame = (CMBackButtonFrameLayout) rootView;
                                            // The scroll view is looked up after the cast, so it
                                            // is reported as missing only when the root type is
                                            // correct.
                                            id = ViewIds.contactCardsScroll;
                                            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                            if (scrollView != null) {
                                                id = ViewIds.contactCardsFifthCard;
                                                com.ralretia.app.presentation.ui.components.card.ContactCardView fifthContactCard = ViewBindings.findChildViewById(rootView, id);
                                                if (fifthContactCard != null) {
                                                    // Arguments follow the constructor order, which
                                                    // differs from the lookup order; rootView is cast
                                                    // again and fills both the private root and
                                                    // backButtonFrame.
                                                    return new ContactCardsBinding((CMBackButtonFrameLayout) rootView, backButtonFrame, scrollView, contactList, headerText, firstContactCard, secondContactCard, thirdContactCard, fourthContactCard, fifthContactCard, loadingView, errorView);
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
        // Reached when any lookup yields null; id was set right before that lookup, so e.g. a
        // missing fourth card puts the fourth card's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
