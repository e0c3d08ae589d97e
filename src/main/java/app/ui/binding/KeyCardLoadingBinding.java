/*
 * Binds a layout whose root is a ProgressBackButtonFrameLayout with a key card container and a
 * loading view beneath it. inflate builds the root detached, optionally adds it to parent, and
 * binds it; bind finds the two children, casts the root and exposes it both through getRoot and as
 * contentRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ralretia.app.common_presentation.ui.components.loading.CMLoadingView;
import com.ralretia.app.presentation.ui.checkin_flow.createkey.keycard.ui.CheckinKeyCardContainer;
import com.ralretia.app.presentation.ui.checkin_flow.view.ProgressBackButtonFrameLayout;
import app.errors.LayoutIds;
import resources.ViewIds;

public final class KeyCardLoadingBinding {
  @NonNull
  private final ProgressBackButtonFrameLayout rootView;

  @NonNull
  public final CheckinKeyCardContainer keyCardContainer;

  @NonNull
  public final CMLoadingView loadingView;

  /**
   * Same object as rootView; bind passes the cast root twice.
   */
  @NonNull
  public final ProgressBackButtonFrameLayout contentRoot;

  private KeyCardLoadingBinding(@NonNull ProgressBackButtonFrameLayout rootView,
      @NonNull CheckinKeyCardContainer keyCardContainer, @NonNull CMLoadingView loadingView,
      @NonNull ProgressBackButtonFrameLayout contentRoot) {
    this.rootView = rootView;
    this.keyCardContainer = keyCardContainer;
    this.loadingView = loadingView;
    this.contentRoot = contentRoot;
  }

  @NonNull
  public ProgressBackButtonFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyCardLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its ID can be reported.
    int id;
    // With only two lookups, an absent key card container is reported even if the loading view is
    // also absent.
    missingId: {
      id = ViewIds.keyCardContainer;
      CheckinKeyCardContainer keyCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyCardContainer == null) {
        break missingId;
      }

      id = ViewIds.keyCardLoadingView;
      CMLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Both casts throw ClassCastException when rootView is not a ProgressBackButtonFrameLayout,
      // and they only run after both lookups succeeded.
      return new KeyCardLoadingBinding((ProgressBackButtonFrameLayout) rootView, keyCardContainer, loadingView, (ProgressBackButtonFrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static KeyCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.keyCardLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
