/*
 * Wraps a FrameLayout-rooted layout holding a button, a container, two radio buttons and a loading
 * view in one object with final fields. inflate inflates without attaching, adds the result to the
 * parent on request, and always finishes by calling bind on that result. bind fetches the five
 * children one after another and builds the binding only if every lookup returns a view. A missing
 * child ends the lookup early and produces an exception naming its resource.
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
import com.ralretia.app.common_presentation.ui.components.form.CMRadioButton;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;

import views.ViewFinder;
import resources.LayoutIds;
import resources.NavigationIds;

public final class RadioButtonsLoadingBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CMButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CMRadioButton firstRadio;

  @NonNull
  public final CMLoadingView loadingView;

  @NonNull
  public final CMRadioButton secondRadio;

  private RadioButtonsLoadingBinding(@NonNull FrameLayout rootView, @NonNull CMButton button,
      @NonNull ConstraintLayout container, @NonNull CMRadioButton firstRadio,
      @NonNull CMRadioButton secondRadio, @NonNull CMLoadingView loadingView) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.loadingView = loadingView;
  }

  @NonNull
  public FrameLayout getRoot() {
    // Gives back the FrameLayout that bind received, not a child view. After inflate with
    // attachToParent true, this is the view that was added to parent.
    return rootView;
  }

  @NonNull
  public static RadioButtonsLoadingBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      // The order is button, container, first radio, second radio, then loading view. For example,
      // if only the loading view is missing, four lookups succeed and the error names
      // radioButtonsLoadingLoadingView.
      id = NavigationIds.radioButtonsLoadingButton;
      CMButton button = (CMButton) ViewFinder.findChildView(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = NavigationIds.radioButtonsLoadingContainer;
      ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = NavigationIds.radioButtonsLoadingFirstRadio;
      CMRadioButton firstRadio = (CMRadioButton) ViewFinder.findChildView(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = NavigationIds.radioButtonsLoadingSecondRadio;
      CMRadioButton secondRadio = (CMRadioButton) ViewFinder.findChildView(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = NavigationIds.radioButtonsLoadingLoadingView;
      CMLoadingView loadingView = (CMLoadingView) ViewFinder.findChildView(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens last, after every child has been found.
      return new RadioButtonsLoadingBinding((FrameLayout) rootView, button, container, firstRadio,
          secondRadio, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RadioButtonsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the explicit addView, so a caller who passes false gets a
    // root that has no parent.
    View root = inflater.inflate(LayoutIds.radio_buttons_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
