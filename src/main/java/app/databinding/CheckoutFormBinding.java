/*
 * Holds typed references to the views of the checkout form layout so callers can reach them
 * without repeated lookups. inflate creates the layout from LayoutIds.checkoutForm, adds it to a
 * parent only when asked, and passes the new view to bind. bind casts the root, looks up fourteen
 * child views by id in a fixed order, and then either builds the binding or throws with the first
 * missing id. All fields are final and set once in the private constructor, so a binding never
 * changes after bind returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout;
import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

import views.ViewFinder;
import resources.LayoutIds;
import resources.NavigationIds;

public final class CheckoutFormBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final CMBackButtonFrameLayout backButtonLayout;

  @NonNull
  public final CMButton primaryButton;

  @NonNull
  public final CMButton secondaryButton;

  @NonNull
  public final CMButton cancelButton;

  @NonNull
  public final CMButton saveButton;

  @NonNull
  public final CMButton deleteButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final FormInputLayout formInput;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument is
   * non-null.
   */
  private CheckoutFormBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull CMBackButtonFrameLayout backButtonLayout, @NonNull CMButton primaryButton,
      @NonNull CMButton secondaryButton, @NonNull CMButton cancelButton,
      @NonNull CMButton saveButton, @NonNull CMButton deleteButton,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout contentContainer,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull ImageView iconImage,
      @NonNull TextInputEditText inputField, @NonNull FormInputLayout formInput,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.backButtonLayout = backButtonLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.deleteButton = deleteButton;
    this.contentLayout = contentLayout;
    this.contentContainer = contentContainer;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.inputField = inputField;
    this.formInput = formInput;
    this.footerText = footerText;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout parameters; the view
    // comes back unattached and is added by hand below.
    View root = inflater.inflate(LayoutIds.checkoutForm, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding wraps the same view that now sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static CheckoutFormBinding bind(@NonNull View rootView) {
    final CMBackButtonFrameLayout backButtonLayout;
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and the error message below relies on that.
    int id;
    // Each failed lookup breaks out of this block to the throw after it. The return inside runs
    // only when all fourteen views are found.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a CMBackButtonFrameLayout.
      backButtonLayout = (CMBackButtonFrameLayout) rootView;

      id = NavigationIds.checkoutPrimaryButton;
      // A view with this id but a different class fails the cast with ClassCastException and never
      // reaches the null check.
      CMButton primaryButton = (CMButton) ViewFinder.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = NavigationIds.checkoutSecondaryButton;
      CMButton secondaryButton = (CMButton) ViewFinder.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = NavigationIds.checkoutCancelButton;
      CMButton cancelButton = (CMButton) ViewFinder.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = NavigationIds.checkoutSaveButton;
      CMButton saveButton = (CMButton) ViewFinder.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = NavigationIds.checkoutDeleteButton;
      CMButton deleteButton = (CMButton) ViewFinder.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = NavigationIds.checkoutContentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = NavigationIds.checkoutContentContainer;
      ConstraintLayout contentContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = NavigationIds.checkoutScrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = NavigationIds.checkoutTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavigationIds.checkoutSubtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = NavigationIds.checkoutIconImage;
      ImageView iconImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = NavigationIds.checkoutInputField;
      TextInputEditText inputField = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = NavigationIds.checkoutFormInput;
      FormInputLayout formInput = (FormInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (formInput == null) {
        break missingId;
      }

      id = NavigationIds.checkoutFooterText;
      AppCompatTextView footerText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast root is passed twice, filling both rootView and backButtonLayout.
      return new CheckoutFormBinding(backButtonLayout, backButtonLayout, primaryButton,
          secondaryButton, cancelButton, saveButton, deleteButton, contentLayout,
          contentContainer, scrollView, titleText, subtitleText, iconImage, inputField, formInput,
          footerText);
    }
    // Turns the last id tried into its resource name. For example, if the primary button is found
    // but the secondary is not, id still equals checkoutSecondaryButton and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view is reported as a NullPointerException, whichever id it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
