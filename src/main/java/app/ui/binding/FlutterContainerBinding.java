/*
 * Binds a ConstraintLayout that hosts a Flutter rendering view, so native code gets the
 * FlutterView without searching for it. Only that one child is looked up. The root itself is
 * exposed as containerLayout and through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import io.flutter.embedding.android.FlutterView;
import views.ViewFinder;

public final class FlutterContainerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlutterView flutterView;

  @NonNull
  public final ConstraintLayout containerLayout;

  private FlutterContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlutterView flutterView, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.flutterView = flutterView;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlutterContainerBinding bind(@NonNull View rootView) {
    // A null result stops binding with an exception naming the flutter view's resource id.
    FlutterView flutterView = ViewFinder.findChildViewById(rootView, ErrorCodes.flutterView);
    if (flutterView == null) {
      String missingId = rootView.getResources().getResourceName(ErrorCodes.flutterView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast happens only after the lookup succeeds, so a root of another type then throws
    // ClassCastException.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    return new FlutterContainerBinding((ConstraintLayout) rootView, flutterView, containerLayout);
  }

  @NonNull
  public static FlutterContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, added to parent only when attachToParent is true, and then bound on its
    // own root.
    View root = inflater.inflate(LayoutIds.flutterContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
