/*
 * Holds typed references to a screen layout rooted at a ProgressBackButtonFrameLayout, with cards,
 * a loading view, an error view, a snackbar, an animation view and a footer. inflate makes the
 * tree, optionally attaches it to the parent, and forwards the new root to bind. bind resolves
 * fourteen children by id in a fixed order and reuses the root as progressFrame. Construction
 * succeeds only if every lookup finds a view; otherwise the first missing id is reported in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.common_presentation.ui.components.snackbar.CMStaticSnackbar;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;
import com.ralretia.app.presentation.ui.components.card.ContactCardView;
import com.ralretia.app.presentation.ui.components.card.GuestsCardView;
import com.ralretia.app.presentation.ui.reservation.details.ui.ReservationDetailsExtrasCardView;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class GuestDetailsBinding {
    @NonNull
    public final CMButton continueButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final CMFullScreenError errorView;

    @NonNull
    public final GuestsCardView guestsCard;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final ContactCardView contactCard;

    @NonNull
    public final CMLoadingView loadingView;

    @NonNull
    public final ProgressBackButtonFrameLayout progressFrame;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CMStaticSnackbar snackbar;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ReservationDetailsExtrasCardView extrasCard;

    @NonNull
    private final ProgressBackButtonFrameLayout root;

    private GuestDetailsBinding(@NonNull ProgressBackButtonFrameLayout root,
            @NonNull CMButton continueButton, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout footerLayout, @NonNull CMFullScreenError errorView,
            @NonNull GuestsCardView guestsCard, @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineEnd, @NonNull ContactCardView contactCard,
            @NonNull CMLoadingView loadingView, @NonNull ProgressBackButtonFrameLayout progressFrame,
            @NonNull NestedScrollView scrollView, @NonNull CMStaticSnackbar snackbar,
            @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView titleText,
            @NonNull ReservationDetailsExtrasCardView extrasCard) {
        this.root = root;
        this.continueButton = continueButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.errorView = errorView;
        this.guestsCard = guestsCard;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.contactCard = contactCard;
        this.loadingView = loadingView;
        this.progressFrame = progressFrame;
        this.scrollView = scrollView;
        this.snackbar = snackbar;
        this.animationView = animationView;
        this.titleText = titleText;
        this.extrasCard = extrasCard;
    }

    /**
     * Returns the view also held in progressFrame; bind stores the same root in both.
     */
    @NonNull
    public ProgressBackButtonFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuestDetailsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only uses parent to build layout params. The
        // attach, if any, is done explicitly below.
        View root = inflater.inflate(LayoutIds.guestDetails, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding starts from the inflated root, so lookups never see the parent's other children.
        return bind(root);
    }

    @NonNull
    public static GuestDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup. A break out of this labelled block leaves id naming the
        // view that was not found, while a full pass returns from inside it.
        missingId: {
            id = ErrorCodes.guestDetailsContinueButton;
            CMButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = ErrorCodes.guestDetailsContentLayout;
            // contentLayout and footerLayout share the ConstraintLayout type and are told apart
            // only by their ids. Swapping the two id constants would bind them silently to the
            // wrong fields.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ErrorCodes.guestDetailsFooterLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ErrorCodes.guestDetailsErrorView;
            // The generic lookup result is cast at this assignment, so a view with this id but
            // another class raises ClassCastException rather than being treated as missing.
            CMFullScreenError errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = ErrorCodes.guestDetailsGuestsCard;
            GuestsCardView guestsCard = ViewBindings.findChildViewById(rootView, id);
            if (guestsCard == null) {
                break missingId;
            }

            id = ErrorCodes.guestDetailsGuidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = ErrorCodes.guestDetailsGuidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = ErrorCodes.guestDetailsContactCard;
            ContactCardView contactCard = ViewBindings.findChildViewById(rootView, id);
            if (contactCard == null) {
                break missingId;
            }

            id = ErrorCodes.guestDetailsLoadingView;
            CMLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // rootView must itself be a ProgressBackButtonFrameLayout. A different root type fails
            // with ClassCastException here, after the nine lookups above have passed and before
            // the scroll view is searched.
            ProgressBackButtonFrameLayout progressFrame = (ProgressBackButtonFrameLayout) rootView;

            id = ErrorCodes.guestDetailsScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ErrorCodes.guestDetailsSnackbar;
            CMStaticSnackbar snackbar = ViewBindings.findChildViewById(rootView, id);
            if (snackbar == null) {
                break missingId;
            }

            id = ErrorCodes.guestDetailsAnimationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ErrorCodes.guestDetailsTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ErrorCodes.guestDetailsExtrasCard;
            ReservationDetailsExtrasCardView extrasCard = ViewBindings.findChildViewById(rootView, id);
            if (extrasCard == null) {
                break missingId;
            }

            // The root is cast once more for the root field, so getRoot and progressFrame return
            // the same object.
            return new GuestDetailsBinding((ProgressBackButtonFrameLayout) rootView, continueButton,
                    contentLayout, footerLayout, errorView, guestsCard, guidelineStart,
                    guidelineEnd, contactCard, loadingView, progressFrame, scrollView, snackbar,
                    animationView, titleText, extrasCard);
        }
        // Reached only via a break. For example, if extrasCard is absent, the thirteen earlier
        // lookups succeeded and id still holds extrasCard's id for the message. If that id is
        // unknown to the resources, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
