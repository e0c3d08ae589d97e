/*
 * Gives typed access to a form layout under a FrameLayout root: a button, a loading view, an input
 * layout with its edit text, a container and two radio buttons. inflate creates the tree without
 * attaching it, adds it to the parent only when asked, and passes the new root to bind. bind
 * resolves seven ids in sequence and builds the binding only when every one is found. Otherwise it
 * throws, naming the first id that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralretia.app.common_presentation.ui.components.button.CMButton;
import com.ralretia.app.common_presentation.ui.components.form.CMEditText;
import com.ralretia.app.common_presentation.ui.components.form.CMRadioButton;
import com.ralretia.app.common_presentation.ui.components.form.FormInputLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;

import views.ViewFinder;
import resources.LayoutIds;
import resources.NavigationIds;

public final class FormRadioBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given view, so that view must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CMButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CMEditText editText;

  @NonNull
  public final FormInputLayout inputLayout;

  @NonNull
  public final CMLoadingView loadingView;

  @NonNull
  public final CMRadioButton firstRadio;

  @NonNull
  public final CMRadioButton secondRadio;

  /**
   * Arguments are matched by position. bind passes them in this parameter order, which differs
   * from the order in which it looks the views up.
   */
  private FormRadioBinding(@NonNull FrameLayout rootView, @NonNull CMButton button,
      @NonNull ConstraintLayout container, @NonNull CMEditText editText,
      @NonNull FormInputLayout inputLayout, @NonNull CMLoadingView loadingView,
      @NonNull CMRadioButton firstRadio, @NonNull CMRadioButton secondRadio) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.loadingView = loadingView;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormRadioBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      // Lookups run button, loading view, input layout, edit text, container, first radio, then
      // second radio. If the loading view were absent, id would still be formRadioLoadingView when
      // the block exits, so the message would name it and later ids would go unchecked.
      id = NavigationIds.formRadioButton;
      CMButton button = (CMButton) ViewFinder.findChildView(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = NavigationIds.formRadioLoadingView;
      CMLoadingView loadingView = (CMLoadingView) ViewFinder.findChildView(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = NavigationIds.formRadioInputLayout;
      FormInputLayout inputLayout = (FormInputLayout) ViewFinder.findChildView(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = NavigationIds.formRadioEditText;
      CMEditText editText = (CMEditText) ViewFinder.findChildView(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = NavigationIds.formRadioContainer;
      ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = NavigationIds.formRadioFirstRadio;
      CMRadioButton firstRadio = (CMRadioButton) ViewFinder.findChildView(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = NavigationIds.formRadioSecondRadio;
      CMRadioButton secondRadio = (CMRadioButton) ViewFinder.findChildView(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups succeed, so a wrong root type shows
      // up as a ClassCastException only when every child is present.
      return new FormRadioBinding((FrameLayout) rootView, button, container, editText, inputLayout,
          loadingView, firstRadio, secondRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent provide layout parameters without adding the view, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(LayoutIds.form_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
