/*
 * Binds the form screen layout, rooted at a ConstraintLayout, to typed fields for two guidelines,
 * a label, an edit text, its input layout and a submit button. inflate creates the tree from
 * Layouts.formScreen. bind resolves the children in order and throws a NullPointerException with
 * the resource name of the first absent one. The root is exposed twice, through getRoot and
 * through contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import res.Ids;
import res.Layouts;
import views.ViewFinder;

public final class FormScreenBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.form.CMEditText inputEditText;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.form.FormInputLayout inputLayout;
    /**
     * Same object as rootView; bind sets both from the cast root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.ralretia.app.common_presentation.ui.components.button.CMButton submitButton;

    /**
     * Invoked only by bind. topGuideline and bottomGuideline share a type, as do rootView and
     * contentLayout, so the argument order in bind must match this list.
     */
    private FormScreenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull androidx.constraintlayout.widget.Guideline topGuideline,
            @NonNull androidx.constraintlayout.widget.Guideline bottomGuideline,
            @NonNull androidx.appcompat.widget.AppCompatTextView labelText,
            @NonNull com.ralretia.app.common_presentation.ui.components.form.CMEditText inputEditText,
            @NonNull com.ralretia.app.common_presentation.ui.components.form.FormInputLayout inputLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            @NonNull com.ralretia.app.common_presentation.ui.components.button.CMButton submitButton) {
        this.rootView = rootView;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.labelText = labelText;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormScreenBinding bind(@NonNull View view) {
        // Holds the id currently being resolved, so the error path after the labeled block can
        // name the view that was missing.
        int id;
        missingId: {
            id = Ids.formTopGuideline;
            androidx.constraintlayout.widget.Guideline topGuideline = (androidx.constraintlayout.widget.Guideline) ViewFinder.findChildViewById(view, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = Ids.formBottomGuideline;
            androidx.constraintlayout.widget.Guideline bottomGuideline = (androidx.constraintlayout.widget.Guideline) ViewFinder.findChildViewById(view, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = Ids.formLabel;
            androidx.appcompat.widget.AppCompatTextView labelText = (androidx.appcompat.widget.AppCompatTextView) ViewFinder.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }

            // The edit text is resolved before the input layout, and both are looked up from the
            // root; nothing here checks that one contains the other.
            id = Ids.formEditText;
            com.ralretia.app.common_presentation.ui.components.form.CMEditText inputEditText = (com.ralretia.app.common_presentation.ui.components.form.CMEditText) ViewFinder.findChildViewById(view, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = Ids.formInputLayout;
            com.ralretia.app.common_presentation.ui.components.form.FormInputLayout inputLayout = (com.ralretia.app.common_presentation.ui.components.form.FormInputLayout) ViewFinder.findChildViewById(view, id);
            if (inputLayout == null) {
                break missingId;
            }

            // The root is cast instead of looked up, so this step cannot break out of the block; a
            // root that is not a ConstraintLayout throws ClassCastException.
            androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) view;

            id = Ids.formSubmitButton;
            com.ralretia.app.common_presentation.ui.components.button.CMButton submitButton = (com.ralretia.app.common_presentation.ui.components.button.CMButton) ViewFinder.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }

            // The cast root fills both the rootView slot and the contentLayout slot.
            return new FormScreenBinding(contentLayout, topGuideline, bottomGuideline,
                    labelText, inputEditText, inputLayout, contentLayout, submitButton);
        }
        // Only reached via a break; id is the first missing view's id, converted to its resource
        // name for the message.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent and no attaching: the root is returned detached, and the
        // inflater has no parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind always receives the new root. addView attaches it
        // afterwards if requested, and this needs a non-null parent.
        View root = inflater.inflate(Layouts.formScreen, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
