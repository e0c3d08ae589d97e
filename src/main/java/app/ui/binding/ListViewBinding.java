/*
 * Binds a layout whose root is a FrameLayout holding a ListView. inflate creates the layout from
 * LayoutIds.listView, and bind wraps the root and exposes it through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import app.errors.ErrorCodes;
import app.errors.LayoutIds;
import views.ViewFinder;

public final class ListViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listView;

  private ListViewBinding(@NonNull FrameLayout rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ErrorCodes.listView;
      ListView listView = (ListView) ViewFinder.findChildView(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast only after the list view is found, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ListViewBinding((FrameLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent and leaves it detached.
    // attachToParent false keeps the overload below from calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.listView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ListViewBinding.bind(root);
  }
}
