/*
 * Binds three pairs of input layout and edit text, all inside a LinearLayout root, to typed
 * fields. Only bind is offered, so the caller passes a view that has already been inflated. That
 * root must itself be a LinearLayout, and it is stored both as the private root and as container.
 * Each pair is looked up input layout first, then edit text, and the first id that resolves to no
 * view is reported in the exception.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralretia.app.common_presentation.ui.components.form.CMEditText;
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout;

import views.ViewFinder;
import resources.NavigationIds;

public final class FormFieldsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CMEditText firstEditText;

  @NonNull
  public final FormInputLayout firstInputLayout;

  @NonNull
  public final CMEditText secondEditText;

  @NonNull
  public final FormInputLayout secondInputLayout;

  @NonNull
  public final CMEditText thirdEditText;

  @NonNull
  public final FormInputLayout thirdInputLayout;

  private FormFieldsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull CMEditText firstEditText, @NonNull FormInputLayout firstInputLayout,
      @NonNull CMEditText secondEditText, @NonNull FormInputLayout secondInputLayout,
      @NonNull CMEditText thirdEditText, @NonNull FormInputLayout thirdInputLayout) {
    this.rootView = rootView;
    this.container = container;
    this.firstEditText = firstEditText;
    this.firstInputLayout = firstInputLayout;
    this.secondEditText = secondEditText;
    this.secondInputLayout = secondInputLayout;
    this.thirdEditText = thirdEditText;
    this.thirdInputLayout = thirdInputLayout;
  }

  @NonNull
  public static FormFieldsBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all six children exist.
      LinearLayout container = (LinearLayout) rootView;

      // The order is first layout, first edit text, second layout, second edit text, third layout,
      // third edit text. For example, a missing secondEditText leaves id at
      // formFieldsSecondEditText, and the error names that resource, even if the third pair is
      // also absent.
      id = NavigationIds.formFieldsFirstInputLayout;
      FormInputLayout firstInputLayout = (FormInputLayout) ViewFinder.findChildView(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = NavigationIds.formFieldsFirstEditText;
      CMEditText firstEditText = (CMEditText) ViewFinder.findChildView(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = NavigationIds.formFieldsSecondInputLayout;
      FormInputLayout secondInputLayout = (FormInputLayout) ViewFinder.findChildView(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = NavigationIds.formFieldsSecondEditText;
      CMEditText secondEditText = (CMEditText) ViewFinder.findChildView(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = NavigationIds.formFieldsThirdInputLayout;
      FormInputLayout thirdInputLayout = (FormInputLayout) ViewFinder.findChildView(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = NavigationIds.formFieldsThirdEditText;
      CMEditText thirdEditText = (CMEditText) ViewFinder.findChildView(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      return new FormFieldsBinding((LinearLayout) rootView, container, firstEditText,
          firstInputLayout, secondEditText, secondInputLayout, thirdEditText, thirdInputLayout);
    }
    // Converts the stored id to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
