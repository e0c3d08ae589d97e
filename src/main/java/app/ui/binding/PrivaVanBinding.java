/*
 * Holds typed references to the views of the LayoutIds.privaVan layout, all under a
 * ProgressBackButtonFrameLayout root. They are three CMEditText inputs, each with its own
 * FormInputLayout, plus a submit button, a help button, a scroll view, an info layout and several
 * text views. bind resolves each child by id with ViewFinder, casts it, and builds the binding
 * only if all fifteen lookups succeed. The first failed lookup ends the search and throws with
 * that id's resource name. inflate builds the tree from the layout, can add it to a parent, and
 * then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.form.CMEditText;
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout;
import com.ralretia.app.common_presentation.ui.components.scrollview.CMNestedScrollView;
import com.ralretia.app.presentation.ui.checkin_flow.privavan.input.view.CMPrivaVanHelpButton;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;

public final class PrivaVanBinding {
    /**
     * Root of the bound tree, read through getRootFrame. bind gives this field and backButtonFrame
     * the same view object.
     */
    @NonNull
    private final ProgressBackButtonFrameLayout rootFrame;

    @NonNull
    public final CMButton submitButton;

    @NonNull
    public final LinearLayout formContainer;

    /**
     * Each CMEditText field is paired with the FormInputLayout declared after it. bind looks up an
     * input and then its layout, one pair at a time, first through third.
     */
    @NonNull
    public final CMEditText firstInput;

    @NonNull
    public final FormInputLayout firstInputLayout;

    @NonNull
    public final CMEditText secondInput;

    @NonNull
    public final FormInputLayout secondInputLayout;

    @NonNull
    public final CMEditText thirdInput;

    @NonNull
    public final FormInputLayout thirdInputLayout;

    /**
     * Found through the ErrorCodes.seltaZoHelpButton constant. Unlike every other lookup here,
     * that constant does not carry the passport prefix, which matters when searching for where
     * this id is defined.
     */
    @NonNull
    public final CMPrivaVanHelpButton scanHelpButton;

    /**
     * Public alias of the root. Both this field and rootFrame receive the view passed to bind.
     */
    @NonNull
    public final ProgressBackButtonFrameLayout backButtonFrame;

    @NonNull
    public final CMNestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Arguments are positional and many share a type. The inputs and their layouts alternate
     * (input, layout, input, layout, input, layout). The four AppCompatTextView arguments map in
     * order to titleText, noteText, labelText and footerText, with the ConstraintLayout between
     * the first and second of them. Reordering any two same-typed arguments still compiles but
     * binds the wrong views.
     */
    private PrivaVanBinding(
            @NonNull ProgressBackButtonFrameLayout progressBackButtonFrameLayout,
            @NonNull CMButton cMButton,
            @NonNull LinearLayout linearLayout,
            @NonNull CMEditText cMEditText,
            @NonNull FormInputLayout formInputLayout,
            @NonNull CMEditText cMEditText2,
            @NonNull FormInputLayout formInputLayout2,
            @NonNull CMEditText cMEditText3,
            @NonNull FormInputLayout formInputLayout3,
            @NonNull CMPrivaVanHelpButton cMPrivaVanHelpButton,
            @NonNull ProgressBackButtonFrameLayout progressBackButtonFrameLayout2,
            @NonNull CMNestedScrollView cMNestedScrollView,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull AppCompatTextView appCompatTextView3,
            @NonNull AppCompatTextView appCompatTextView4) {
        this.rootFrame = progressBackButtonFrameLayout;
        this.submitButton = cMButton;
        this.formContainer = linearLayout;
        this.firstInput = cMEditText;
        this.firstInputLayout = formInputLayout;
        this.secondInput = cMEditText2;
        this.secondInputLayout = formInputLayout2;
        this.thirdInput = cMEditText3;
        this.thirdInputLayout = formInputLayout3;
        this.scanHelpButton = cMPrivaVanHelpButton;
        this.backButtonFrame = progressBackButtonFrameLayout2;
        this.scrollView = cMNestedScrollView;
        this.titleText = appCompatTextView;
        this.infoLayout = constraintLayout;
        this.noteText = appCompatTextView2;
        this.labelText = appCompatTextView3;
        this.footerText = appCompatTextView4;
    }

    /**
     * The lookups run in the same order as the constructor parameters, with the root cast inserted
     * right after the help button. Each lookup sits inside the previous null check, so only the
     * first missing child is reported and nothing after it is queried. A return needs all fifteen
     * children to be present.
     */
    @NonNull
    public static PrivaVanBinding bind(@NonNull View view) {
        // id is overwritten before every lookup so that, whenever the nesting is left early, it
        // holds the id whose lookup just returned null.
        int id = ErrorCodes.passportSubmitButton;
        CMButton cMButton = (CMButton) ViewFinder.findChildViewById(view, id);
        if (cMButton != null) {
            id = ErrorCodes.passportFormContainer;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (linearLayout != null) {
                id = ErrorCodes.passportFirstInput;
                CMEditText cMEditText = (CMEditText) ViewFinder.findChildViewById(view, id);
                if (cMEditText != null) {
                    id = ErrorCodes.passportFirstInputLayout;
                    FormInputLayout formInputLayout = (FormInputLayout) ViewFinder.findChildViewById(view, id);
                    if (formInputLayout != null) {
                        id = ErrorCodes.passportSecondInput;
                        CMEditText cMEditText2 = (CMEditText) ViewFinder.findChildViewById(view, id);
                        if (cMEditText2 != null) {
                            id = ErrorCodes.passportSecondInputLayout;
                            FormInputLayout formInputLayout2 = (FormInputLayout) ViewFinder.findChildViewById(view, id);
                            if (formInputLayout2 != null) {
                                id = ErrorCodes.passportThirdInput;
                                CMEditText cMEditText3 = (CMEditText) ViewFinder.findChildViewById(view, id);
                                if (cMEditText3 != null) {
                                    id = ErrorCodes.passportThirdInputLayout;
                                    FormInputLayout formInputLayout3 = (FormInputLayout) ViewFinder.findChildViewById(view, id);
                                    if (formInputLayout3 != null) {
                                        id = ErrorCodes.seltaZoHelpButton;
                                        CMPrivaVanHelpButton cMPrivaVanHelpButton = (CMPrivaVanHelpButton) ViewFinder.findChildViewById(view, id);
                                        if (cMPrivaVanHelpButton != null) {
                                            // The root is cast here, after nine children have been
                                            // found. A root of the wrong type therefore raises
                                            // ClassCastException only when the submit button, form
                                            // container, all three input pairs and the help button
                                            // exist; otherwise the missing-view exception comes
                                            // first.
                                            ProgressBackButtonFrameLayout progressBackButtonFrameLayout = (ProgressBackButtonFrameLayout) view;
                                            id = ErrorCodes.passportScroll;
                                            CMNestedScrollView cMNestedScrollView = (CMNestedScrollView) ViewFinder.findChildViewById(view, id);
                                            if (cMNestedScrollView != null) {
                                                id = ErrorCodes.passportTitle;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                if (appCompatTextView != null) {
                                                    id = ErrorCodes.passportInfo;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                                                    if (constraintLayout != null) {
                                                        id = ErrorCodes.passportNote;
                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                        if (appCompatTextView2 != null) {
                                                            id = ErrorCodes.passportLabel;
                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                            if (appCompatTextView3 != null) {
                                                                id = ErrorCodes.passportFooter;
                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                                if (appCompatTextView4 != null) {
                                                                    // The root appears twice in this call, as the first
                                                                    // argument for rootFrame and the eleventh for
                                                                    // backButtonFrame.
                                                                    return new PrivaVanBinding(
                                                                            progressBackButtonFrameLayout,
                                                                            cMButton,
                                                                            linearLayout,
                                                                            cMEditText,
                                                                            formInputLayout,
                                                                            cMEditText2,
                                                                            formInputLayout2,
                                                                            cMEditText3,
                                                                            formInputLayout3,
                                                                            cMPrivaVanHelpButton,
                                                                            progressBackButtonFrameLayout,
                                                                            cMNestedScrollView,
                                                                            appCompatTextView,
                                                                            constraintLayout,
                                                                            appCompatTextView2,
                                                                            appCompatTextView3,
                                                                            appCompatTextView4);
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
        // Example: the submit button, form container and first input pair are found, but
        // passportSecondInput returns null. id still equals passportSecondInput, so the message
        // names that resource. The second input layout and everything after it are never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates and binds in one step. viewGroup may be null only with attachToParent false, since
     * true leads to a call of addView on it.
     */
    @NonNull
    public static PrivaVanBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false builds the view without adding it. A non-null
        // viewGroup still supplies layout params for the new root.
        View inflate = layoutInflater.inflate(LayoutIds.privaVan, viewGroup, false);
        // The view is added only on request, after inflation and before bind. A binding failure
        // therefore leaves an attached but unbound view in the parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Any missing required child makes this call throw the same NullPointerException that bind
        // raises.
        return bind(inflate);
    }

    /**
     * Returns the root frame, which is the same object as backButtonFrame.
     */
    @NonNull
    public ProgressBackButtonFrameLayout getRootFrame() {
        return this.rootFrame;
    }
}
