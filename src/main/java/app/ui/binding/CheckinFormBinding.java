/*
 * Wraps a form layout whose root is a ProgressBackButtonFrameLayout and exposes its children as
 * final fields. inflate builds the tree unattached, optionally adds it to the parent, and passes
 * the new root to bind. bind runs thirteen id lookups in a fixed order and reuses the root as
 * progressFrame. It returns a holder only when every lookup succeeds; otherwise it throws with the
 * resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.scrollview.CMNestedScrollView;
import com.ralretia.app.common_presentation.ui.components.toggle.CMToggle;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;

public final class CheckinFormBinding {
    @NonNull
    public final CMButton confirmButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CMFullScreenError errorView;

    @NonNull
    public final CMButton secondaryButton;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final ProgressBackButtonFrameLayout progressFrame;

    @NonNull
    public final CMNestedScrollView scrollView;

    @NonNull
    public final CMToggle toggle;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final CMButton cancelButton;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    private final ProgressBackButtonFrameLayout root;

    private CheckinFormBinding(@NonNull ProgressBackButtonFrameLayout root,
            @NonNull CMButton confirmButton, @NonNull ConstraintLayout contentLayout,
            @NonNull CMFullScreenError errorView, @NonNull CMButton secondaryButton,
            @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
            @NonNull LinearLayout formLayout, @NonNull ProgressBackButtonFrameLayout progressFrame,
            @NonNull CMNestedScrollView scrollView, @NonNull CMToggle toggle,
            @NonNull AppCompatTextView subtitleText, @NonNull CMButton cancelButton,
            @NonNull AppCompatTextView footerText, @NonNull ConstraintLayout footerLayout) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.secondaryButton = secondaryButton;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.formLayout = formLayout;
        this.progressFrame = progressFrame;
        this.scrollView = scrollView;
        this.toggle = toggle;
        this.subtitleText = subtitleText;
        this.cancelButton = cancelButton;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
    }

    /**
     * Returns the same view object as progressFrame, since bind stores the one cast root in both
     * fields.
     */
    @NonNull
    public ProgressBackButtonFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckinFormBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater can still use parent to build the root's layout
        // params, but it leaves the add to the next step. parent may be null only when
        // attachToParent is false; otherwise addView below throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.checkinForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, so lookups search only this layout's own
        // tree.
        return bind(root);
    }

    @NonNull
    public static CheckinFormBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it holding the id that was not
        // found. Success returns inside the block and never reaches the throw.
        missingId: {
            id = ErrorCodes.checkinFormConfirmButton;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment. A view with the right id but another class raises ClassCastException
            // rather than a null.
            CMButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ErrorCodes.checkinFormContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ErrorCodes.checkinFormErrorView;
            CMFullScreenError errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = ErrorCodes.checkinFormSecondaryButton;
            CMButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ErrorCodes.checkinFormGuidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = ErrorCodes.checkinFormGuidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = ErrorCodes.checkinFormFormLayout;
            LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            // The root itself fills progressFrame, so rootView must be a
            // ProgressBackButtonFrameLayout. Any other type raises ClassCastException here, but
            // only after the seven lookups above have found their views.
            ProgressBackButtonFrameLayout progressFrame = (ProgressBackButtonFrameLayout) rootView;

            id = ErrorCodes.checkinFormScrollView;
            CMNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ErrorCodes.checkinFormToggle;
            CMToggle toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = ErrorCodes.checkinFormSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ErrorCodes.checkinFormCancelButton;
            CMButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ErrorCodes.checkinFormFooterText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ErrorCodes.checkinFormFooterLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The cast root is passed twice, as root for getRoot and as progressFrame, so both
            // fields refer to one view.
            return new CheckinFormBinding((ProgressBackButtonFrameLayout) rootView, confirmButton,
                    contentLayout, errorView, secondaryButton, guidelineStart, guidelineEnd,
                    formLayout, progressFrame, scrollView, toggle, subtitleText, cancelButton,
                    footerText, footerLayout);
        }
        // Reached only through a break. For example, if the toggle is absent, the first eight
        // lookups passed and id still holds the toggle's id, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
