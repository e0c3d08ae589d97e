/*
 * Maps a FrameLayout-rooted layout onto final fields: a button, a constraint layout, a loading
 * view and two radio buttons. inflate builds the tree detached, optionally adds it to the parent,
 * and binds the new root. bind can also be called directly on a view that already exists. All five
 * children must be found in order, or a NullPointerException names the first one absent.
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

public final class LoadingRadioBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CMButton button;

  /**
   * Holds the child whose id is loadingRadioLayout, not the root, which is kept separately in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CMLoadingView loadingView;

  @NonNull
  public final CMRadioButton firstRadio;

  @NonNull
  public final CMRadioButton secondRadio;

  private LoadingRadioBinding(@NonNull FrameLayout rootView, @NonNull CMButton button,
      @NonNull ConstraintLayout layout, @NonNull CMLoadingView loadingView,
      @NonNull CMRadioButton firstRadio, @NonNull CMRadioButton secondRadio) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.loadingView = loadingView;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingRadioBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      // The sequence is button, layout, loading view, first radio, then second radio. If the
      // layout is missing, the break leaves id equal to loadingRadioLayout, and the remaining
      // three ids are never checked.
      id = NavigationIds.loadingRadioButton;
      CMButton button = (CMButton) ViewFinder.findChildView(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = NavigationIds.loadingRadioLayout;
      ConstraintLayout layout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = NavigationIds.loadingRadioLoadingView;
      CMLoadingView loadingView = (CMLoadingView) ViewFinder.findChildView(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = NavigationIds.loadingRadioFirstRadio;
      CMRadioButton firstRadio = (CMRadioButton) ViewFinder.findChildView(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = NavigationIds.loadingRadioSecondRadio;
      CMRadioButton secondRadio = (CMRadioButton) ViewFinder.findChildView(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five children have been found, so a wrong
      // root type is reported as a ClassCastException rather than as a missing view.
      return new LoadingRadioBinding((FrameLayout) rootView, button, layout, loadingView,
          firstRadio, secondRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. With attachToParent true, addView places it after the
    // parent's existing children.
    View root = inflater.inflate(LayoutIds.loading_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
