/*
 * Turns an inflated loading_fragment layout into typed fields for its container, fragment host,
 * text, loading indicator and progress bar. inflate builds the view tree and hands it to bind,
 * which looks up each child by id in a fixed order and fails with the resource name of the first
 * missing id. The root must be a CMBackButtonFrameLayout, because bind casts it to that type for
 * getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.layout.CMBackButtonFrameLayout;
import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.common_presentation.ui.components.progress.CMProgressStatusBar;

public final class LoadingFragmentBinding {
  @NonNull
  private final CMBackButtonFrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CMLoadingView loadingView;

  @NonNull
  public final CMProgressStatusBar progressBar;

  private LoadingFragmentBinding(@NonNull CMBackButtonFrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView fragmentContainer,
      @NonNull TextView textView, @NonNull CMLoadingView loadingView,
      @NonNull CMProgressStatusBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.textView = textView;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
  }

  @NonNull
  public CMBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent
    // without adding the view; attaching happens only below, and only when asked.
    View root = inflater.inflate(resources.LayoutIds.loading_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its id.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when the block is left early, id holds
      // exactly the id that was not found.
      id = resources.NavigationIds.loading_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = resources.NavigationIds.loading_fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = resources.NavigationIds.loading_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = resources.NavigationIds.loading_view;
      CMLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = resources.NavigationIds.loading_progress_bar;
      CMProgressStatusBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only below the
      // root; a root of another type throws ClassCastException here.
      return new LoadingFragmentBinding((CMBackButtonFrameLayout) rootView, container,
          fragmentContainer, textView, loadingView, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
