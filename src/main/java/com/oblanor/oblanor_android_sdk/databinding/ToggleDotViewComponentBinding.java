/*
 * Gives typed access to the toggle-dot layout: its root ConstraintLayout and the dot container.
 * Both inflate overloads end in bind, which looks up the required child and throws if the layout
 * lacks it, so any binding it returns holds non-null views.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblanor.oblanor_android_sdk.R;

public final class ToggleDotViewComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linearLayoutViewDots;

  @NonNull
  public static ToggleDotViewComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleDotViewComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view itself, so bind always gets the layout's own root rather
    // than the parent that attaching during inflation would return.
    View root = inflater.inflate(R.layout.toggle_dot_view_component, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleDotViewComponentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.linearLayoutViewDots;
      LinearLayoutCompat linearLayoutViewDots = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutViewDots == null) {
        break missingId;
      }

      return new ToggleDotViewComponentBinding((ConstraintLayout) rootView, linearLayoutViewDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ToggleDotViewComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linearLayoutViewDots) {
    this.rootView = rootView;
    this.linearLayoutViewDots = linearLayoutViewDots;
  }
}
