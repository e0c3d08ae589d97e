/*
 * Binds a form screen layout whose root is a CMBackButtonFrameLayout holding fifteen required
 * child views. bind looks up each child by id in a fixed order under the root and stops at the
 * first one missing, throwing an error that names it. If every child is found, bind casts the root
 * and builds the binding. inflate creates the layout without attaching it, adds it to parent on
 * request, and hands the new root to bind. getRootView returns the same frame that backButtonRoot
 * exposes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import com.ralretia.app.common_presentation.component.error.model.CMFullScreenError;
import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.form.CMEditText;
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import views.ViewFinder;

public final class FormScreenBinding2 {
   @NonNull
   private final CMBackButtonFrameLayout rootView;

   @NonNull
   public final CMEditText editText;

   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final AppCompatTextView titleView;

   @NonNull
   public final AppCompatTextView subtitleView;

   @NonNull
   public final CMFullScreenError errorView;

   @NonNull
   public final Guideline startGuideline;

   @NonNull
   public final Guideline endGuideline;

   @NonNull
   public final View divider;

   @NonNull
   public final CMButton primaryButton;

   @NonNull
   public final CMButton secondaryButton;

   @NonNull
   public final AppCompatEditText inputField;

   @NonNull
   public final ConstraintLayout inputContainer;

   @NonNull
   public final FormInputLayout formInput;

   @NonNull
   public final AppCompatTextView helperText;

   @NonNull
   public final AppCompatTextView errorText;

   /**
    * Same object as rootView: bind casts the one root view twice. So this public field and
    * getRootView give the same frame.
    */
   @NonNull
   public final CMBackButtonFrameLayout backButtonRoot;

   private FormScreenBinding2(
      @NonNull CMBackButtonFrameLayout rootView,
      @NonNull CMEditText editText,
      @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView,
      @NonNull CMFullScreenError errorView,
      @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline,
      @NonNull View divider,
      @NonNull CMButton primaryButton,
      @NonNull CMButton secondaryButton,
      @NonNull AppCompatEditText inputField,
      @NonNull ConstraintLayout inputContainer,
      @NonNull FormInputLayout formInput,
      @NonNull AppCompatTextView helperText,
      @NonNull AppCompatTextView errorText,
      @NonNull CMBackButtonFrameLayout backButtonRoot) {
      this.rootView = rootView;
      this.editText = editText;
      this.container = container;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.errorView = errorView;
      this.startGuideline = startGuideline;
      this.endGuideline = endGuideline;
      this.divider = divider;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.inputField = inputField;
      this.inputContainer = inputContainer;
      this.formInput = formInput;
      this.helperText = helperText;
      this.errorText = errorText;
      this.backButtonRoot = backButtonRoot;
   }

   @NonNull
   public static FormScreenBinding2 bind(@NonNull View rootView) {
      // id always holds the id of the view being looked up, so when a lookup fails the message
      // below names exactly that view.
      int id = ErrorCodes.formEditText;
      // Any missing child view breaks out to the error below with its id
      MISSING_ID: {
         // Lookups stop at the first null. For example, if the title is absent, id is
         // ErrorCodes.formTitle when the break happens, though editText and container were already
         // found; nothing after the title is looked up.
         CMEditText editText = (CMEditText) ViewFinder.findChildViewById(rootView, id);
         if (editText == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.formContainer;
         ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
         if (container == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.formTitle;
         AppCompatTextView titleView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
         if (titleView == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.formSubtitle;
         AppCompatTextView subtitleView = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
         if (subtitleView == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.formError;
         CMFullScreenError errorView = (CMFullScreenError) ViewFinder.findChildViewById(rootView, id);
         if (errorView == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.formStartGuideline;
         Guideline startGuideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
         if (startGuideline == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.formEndGuideline;
         Guideline endGuideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
         if (endGuideline == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.formDivider;
         // divider is kept as a plain View with no cast, so a view of any type under this id is
         // accepted.
         View divider = ViewFinder.findChildViewById(rootView, id);
         if (divider == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.formPrimaryButton;
         CMButton primaryButton = (CMButton) ViewFinder.findChildViewById(rootView, id);
         if (primaryButton == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.formSecondaryButton;
         CMButton secondaryButton = (CMButton) ViewFinder.findChildViewById(rootView, id);
         if (secondaryButton == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.formInputField;
         AppCompatEditText inputField = (AppCompatEditText) ViewFinder.findChildViewById(rootView, id);
         if (inputField == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.formInputContainer;
         ConstraintLayout inputContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
         if (inputContainer == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.formInput;
         FormInputLayout formInput = (FormInputLayout) ViewFinder.findChildViewById(rootView, id);
         if (formInput == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.formHelperText;
         AppCompatTextView helperText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
         if (helperText == null) {
            break MISSING_ID;
         }

         id = ErrorCodes.formErrorText;
         AppCompatTextView errorText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
         if (errorText == null) {
            break MISSING_ID;
         }

         // The root is not looked up but cast. A root of another type fails with a
         // ClassCastException, not the missing-view error, and only after all fifteen children
         // were found.
         CMBackButtonFrameLayout backButtonRoot = (CMBackButtonFrameLayout) rootView;

         return new FormScreenBinding2((CMBackButtonFrameLayout) rootView, editText, container,
                 titleView, subtitleView, errorView, startGuideline, endGuideline, divider,
                 primaryButton, secondaryButton, inputField, inputContainer, formInput, helperText,
                 errorText, backButtonRoot);
      }

      // Reached only by a break, since a full set of views returns from inside the block. A
      // NullPointerException reports the absent view by its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FormScreenBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // attachToRoot is false, so parent only supplies layout parameters here. The view is added
      // by hand when attachToParent is set, and bind runs on the new root either way.
      View root = inflater.inflate(LayoutIds.formScreen, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public CMBackButtonFrameLayout getRootView() {
      return rootView;
   }
}
