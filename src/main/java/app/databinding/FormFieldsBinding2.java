/*
 * Binds an existing form view with four input rows, each a FormInputLayout paired with a
 * CMEditText, plus a title and subtitle. There is no inflate here, so callers must supply a view
 * that is already inflated and whose root is a LinearLayout. bind casts that root, looks up ten
 * children in a fixed order, and throws with the first id it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralretia.app.common_presentation.ui.components.form.CMEditText;
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout;

import views.ViewFinder;
import resources.NavigationIds;

public final class FormFieldsBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * Each row's layout is found and stored separately from its input; bind does not check that an
   * input sits inside its matching layout.
   */
  @NonNull
  public final FormInputLayout firstLayout;

  @NonNull
  public final CMEditText firstInput;

  @NonNull
  public final FormInputLayout secondLayout;

  @NonNull
  public final CMEditText secondInput;

  @NonNull
  public final FormInputLayout thirdLayout;

  @NonNull
  public final CMEditText thirdInput;

  @NonNull
  public final FormInputLayout fourthLayout;

  @NonNull
  public final CMEditText fourthInput;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private FormFieldsBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout formLayout,
      @NonNull FormInputLayout firstLayout, @NonNull CMEditText firstInput,
      @NonNull FormInputLayout secondLayout, @NonNull CMEditText secondInput,
      @NonNull FormInputLayout thirdLayout, @NonNull CMEditText thirdInput,
      @NonNull FormInputLayout fourthLayout, @NonNull CMEditText fourthInput,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.firstLayout = firstLayout;
    this.firstInput = firstInput;
    this.secondLayout = secondLayout;
    this.secondInput = secondInput;
    this.thirdLayout = thirdLayout;
    this.thirdInput = thirdInput;
    this.fourthLayout = fourthLayout;
    this.fourthInput = fourthInput;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldsBinding2 bind(@NonNull View rootView) {
    final LinearLayout formLayout;
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if every child exists.
      formLayout = (LinearLayout) rootView;

      // Lookups alternate layout then input for rows one to four, then title and subtitle. This
      // order decides which id is reported when several are missing.
      id = NavigationIds.formFieldsFirstLayout;
      FormInputLayout firstLayout = (FormInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = NavigationIds.formFieldsFirstInput;
      CMEditText firstInput = (CMEditText) ViewFinder.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = NavigationIds.formFieldsSecondLayout;
      FormInputLayout secondLayout = (FormInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = NavigationIds.formFieldsSecondInput;
      CMEditText secondInput = (CMEditText) ViewFinder.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = NavigationIds.formFieldsThirdLayout;
      FormInputLayout thirdLayout = (FormInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = NavigationIds.formFieldsThirdInput;
      CMEditText thirdInput = (CMEditText) ViewFinder.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = NavigationIds.formFieldsFourthLayout;
      FormInputLayout fourthLayout = (FormInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = NavigationIds.formFieldsFourthInput;
      CMEditText fourthInput = (CMEditText) ViewFinder.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = NavigationIds.formFieldsTitle;
      AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = NavigationIds.formFieldsSubtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // formLayout fills both the private root and the public formLayout field.
      return new FormFieldsBinding2(formLayout, formLayout, firstLayout, firstInput, secondLayout,
          secondInput, thirdLayout, thirdInput, fourthLayout, fourthInput, title, subtitle);
    }
    // For example, if all four layouts and inputs are found but title is not, the message names
    // formFieldsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
