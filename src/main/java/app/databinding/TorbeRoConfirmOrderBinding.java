/*
 * Binds the confirm-order screen: a CMBackButtonFrameLayout root holding text views, a comment
 * box, an order box, two buttons, two radio buttons, an edit text, an input layout, a nested
 * scroll view and an included form-fields layout. inflate creates the root detached from the
 * parent, optionally attaches it, and passes it to bind. bind resolves eighteen children by id in
 * a fixed order and wraps the last one in its own FormFieldsBinding2. It returns the binding only
 * when every lookup succeeds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.form.CMEditText;
import com.ralretia.app.common_presentation.ui.components.form.CMRadioButton;
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.scrollview.CMNestedScrollView;
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.confirmorder.view.TorbeRoOrderBox;
import com.ralretia.app.torbero.presentation.ui.legacy_torbero.confirmorder.view.TorbeRoOrderCommentBox;

import resources.LayoutIds;
import resources.NavigationIds;
import views.ViewFinder;

public final class TorbeRoConfirmOrderBinding {
    /**
     * Root of the inflated layout. bind casts the passed view to CMBackButtonFrameLayout, so
     * binding any other root type throws ClassCastException.
     */
    @NonNull
    private final CMBackButtonFrameLayout rootView;

    @NonNull
    public final AppCompatTextView firstText;

    /**
     * bind casts the found views to TorbeRoOrderCommentBox here and to TorbeRoOrderBox for
     * orderBox, so the layout must use exactly these types or their subclasses under those ids.
     */
    @NonNull
    public final TorbeRoOrderCommentBox commentBox;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final TorbeRoOrderBox orderBox;

    @NonNull
    public final CMButton firstButton;

    @NonNull
    public final AppCompatTextView fifthText;

    /**
     * The two radio buttons are separate fields; bind neither groups them nor relates their
     * checked state.
     */
    @NonNull
    public final CMRadioButton firstRadioButton;

    @NonNull
    public final CMRadioButton secondRadioButton;

    @NonNull
    public final AppCompatTextView sixthText;

    @NonNull
    public final CMButton secondButton;

    @NonNull
    public final AppCompatTextView seventhText;

    /**
     * editText and inputLayout are looked up independently; bind does not check that one is nested
     * in the other.
     */
    @NonNull
    public final CMEditText editText;

    @NonNull
    public final FormInputLayout inputLayout;

    @NonNull
    public final CMNestedScrollView scrollView;

    /**
     * A binding object rather than a view: it holds what FormFieldsBinding2.bind returns for the
     * view found under the confirm_order_form_fields id.
     */
    @NonNull
    public final FormFieldsBinding2 formFields;

    /**
     * The nineteen parameters map one-to-one onto the fields. Only bind calls this, after all
     * lookups have succeeded.
     */
    private TorbeRoConfirmOrderBinding(@NonNull CMBackButtonFrameLayout rootView, @NonNull AppCompatTextView firstText, @NonNull TorbeRoOrderCommentBox commentBox, @NonNull AppCompatTextView secondText, @NonNull LinearLayout container, @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText, @NonNull TorbeRoOrderBox orderBox, @NonNull CMButton firstButton, @NonNull AppCompatTextView fifthText, @NonNull CMRadioButton firstRadioButton, @NonNull CMRadioButton secondRadioButton, @NonNull AppCompatTextView sixthText, @NonNull CMButton secondButton, @NonNull AppCompatTextView seventhText, @NonNull CMEditText editText, @NonNull FormInputLayout inputLayout, @NonNull CMNestedScrollView scrollView, @NonNull FormFieldsBinding2 formFields) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.commentBox = commentBox;
        this.secondText = secondText;
        this.container = container;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.orderBox = orderBox;
        this.firstButton = firstButton;
        this.fifthText = fifthText;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.sixthText = sixthText;
        this.secondButton = secondButton;
        this.seventhText = seventhText;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.scrollView = scrollView;
        this.formFields = formFields;
    }

    /**
     * formFieldsView is declared ahead of the chain so it can be assigned inside the final
     * condition. Each step sets id before its lookup, and if any lookup returns null, control
     * drops out of the nest with id naming that view.
     */
    @NonNull
    public static TorbeRoConfirmOrderBinding bind(@NonNull View view) {
        View formFieldsView;
        int id = NavigationIds.confirm_order_first_text;
        AppCompatTextView firstText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
        if (firstText != null) {
            id = NavigationIds.confirm_order_comment_box;
            TorbeRoOrderCommentBox commentBox = (TorbeRoOrderCommentBox) ViewFinder.findChildViewById(view, id);
            if (commentBox != null) {
                id = NavigationIds.confirm_order_second_text;
                AppCompatTextView secondText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                if (secondText != null) {
                    id = NavigationIds.confirm_order_container;
                    LinearLayout container = (LinearLayout) ViewFinder.findChildViewById(view, id);
                    if (container != null) {
                        id = NavigationIds.confirm_order_third_text;
                        AppCompatTextView thirdText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                        if (thirdText != null) {
                            id = NavigationIds.confirm_order_fourth_text;
                            AppCompatTextView fourthText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                            if (fourthText != null) {
                                id = NavigationIds.confirm_order_order_box;
                                TorbeRoOrderBox orderBox = (TorbeRoOrderBox) ViewFinder.findChildViewById(view, id);
                                if (orderBox != null) {
                                    id = NavigationIds.confirm_order_first_button;
                                    CMButton firstButton = (CMButton) ViewFinder.findChildViewById(view, id);
                                    if (firstButton != null) {
                                        id = NavigationIds.confirm_order_fifth_text;
                                        AppCompatTextView fifthText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                        if (fifthText != null) {
                                            id = NavigationIds.confirm_order_first_radio_button;
                                            CMRadioButton firstRadioButton = (CMRadioButton) ViewFinder.findChildViewById(view, id);
                                            if (firstRadioButton != null) {
                                                id = NavigationIds.confirm_order_second_radio_button;
                                                CMRadioButton secondRadioButton = (CMRadioButton) ViewFinder.findChildViewById(view, id);
                                                if (secondRadioButton != null) {
                                                    id = NavigationIds.confirm_order_sixth_text;
                                                    AppCompatTextView sixthText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                    if (sixthText != null) {
                                                        id = NavigationIds.confirm_order_second_button;
                                                        CMButton secondButton = (CMButton) ViewFinder.findChildViewById(view, id);
                                                        if (secondButton != null) {
                                                            id = NavigationIds.confirm_order_seventh_text;
                                                            AppCompatTextView seventhText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                            if (seventhText != null) {
                                                                id = NavigationIds.confirm_order_edit_text;
                                                                CMEditText editText = (CMEditText) ViewFinder.findChildViewById(view, id);
                                                                if (editText != null) {
                                                                    id = NavigationIds.confirm_order_input_layout;
                                                                    FormInputLayout inputLayout = (FormInputLayout) ViewFinder.findChildViewById(view, id);
                                                                    if (inputLayout != null) {
                                                                        id = NavigationIds.confirm_order_scroll_view;
                                                                        CMNestedScrollView scrollView = (CMNestedScrollView) ViewFinder.findChildViewById(view, id);
                                                                        // The && short-circuits, so the form-fields lookup
                                                                        // and the reassignment of id happen only when
                                                                        // scrollView is non-null. If scrollView is missing,
                                                                        // id still holds confirm_order_scroll_view and the
                                                                        // message names the scroll view rather than the form
                                                                        // fields.
                                                                        if (scrollView != null && (formFieldsView = ViewFinder.findChildViewById(view, (id = NavigationIds.confirm_order_form_fields))) != null) {
                                                                            // The included view is turned into a
                                                                            // FormFieldsBinding2 only here, after all seventeen
                                                                            // plain lookups have passed. Any exception thrown
                                                                            // inside FormFieldsBinding2.bind propagates out of
                                                                            // this bind.
                                                                            return new TorbeRoConfirmOrderBinding((CMBackButtonFrameLayout) view, firstText, commentBox, secondText, container, thirdText, fourthText, orderBox, firstButton, fifthText, firstRadioButton, secondRadioButton, sixthText, secondButton, seventhText, editText, inputLayout, scrollView, FormFieldsBinding2.bind(formFieldsView));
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
        // Covers every null lookup in the chain. The message uses the resource name of the last id
        // assigned, which is always the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates LayoutIds.callelio_confirm_order with attachToRoot false, then adds the root to
     * viewGroup only if attachToParent is true, so viewGroup must be non-null in that case. A root
     * that is inflated but not attached is still fully bound and can be added later.
     */
    @NonNull
    public static TorbeRoConfirmOrderBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.callelio_confirm_order, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view that bind received, typed as CMBackButtonFrameLayout rather than as a plain
     * View.
     */
    @NonNull
    public CMBackButtonFrameLayout getRoot() {
        return this.rootView;
    }
}
