/*
 * Binds the payment card screen. inflate creates the layout with parent supplying layout
 * parameters, adds it to parent only when asked, and passes the new root to bind. bind looks up
 * eight child views in a fixed order and throws, naming the first id it cannot find. The root must
 * be a ProgressBackButtonFrameLayout, kept only as the private root and exposed through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;
import com.ralretia.app.presentation.ui.payment.amadeus.creditcard.view.SelectablePaymentCardContainerLayout;

public final class PaymentCardBinding {
    /**
     * Returned by getRoot; bind sets it by casting the view it was given.
     */
    @NonNull
    private final ProgressBackButtonFrameLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SelectablePaymentCardContainerLayout paymentCardContainer;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * The error and loading views are required like the rest, so a layout lacking either fails in
     * bind rather than at first use.
     */
    @NonNull
    public final CMFullScreenError errorView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CMLoadingView loadingView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView messageText;

    private PaymentCardBinding(@NonNull ProgressBackButtonFrameLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull SelectablePaymentCardContainerLayout paymentCardContainer,
            @NonNull ConstraintLayout footerLayout, @NonNull CMFullScreenError errorView,
            @NonNull AppCompatTextView titleText, @NonNull CMLoadingView loadingView,
            @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView messageText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.paymentCardContainer = paymentCardContainer;
        this.footerLayout = footerLayout;
        this.errorView = errorView;
        this.titleText = titleText;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.messageText = messageText;
    }

    @NonNull
    public ProgressBackButtonFrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null when attachToParent is false. The binding always wraps the inflated root,
     * whether or not it was attached.
     */
    @NonNull
    public static PaymentCardBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.payment_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentCardBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it identifies the missing view for the message.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are missing only the first one is
            // reported, starting with the content layout.
            id = ErrorCodes.payment_card_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ErrorCodes.payment_card_container;
            SelectablePaymentCardContainerLayout paymentCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (paymentCardContainer == null) {
                break missingId;
            }

            id = ErrorCodes.payment_card_footer;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ErrorCodes.payment_card_error;
            CMFullScreenError errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = ErrorCodes.payment_card_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ErrorCodes.payment_card_loading;
            CMLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ErrorCodes.payment_card_scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ErrorCodes.payment_card_message;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast only here, after all eight lookups succeed. A root of the wrong
            // type therefore raises ClassCastException only once every child has been found.
            return new PaymentCardBinding((ProgressBackButtonFrameLayout) rootView, contentLayout,
                    paymentCardContainer, footerLayout, errorView, titleText, loadingView,
                    scrollView, messageText);
        }
        // Turns the failing id into its resource name for the message. A rootView without these
        // children, such as a non-ViewGroup, ends here on the first lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
