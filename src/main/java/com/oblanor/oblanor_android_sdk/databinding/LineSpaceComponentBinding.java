/*
 * Binds a layout that has no child views by id, so the binding holds only its ConstraintLayout
 * root.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblanor.oblanor_android_sdk.R;

public final class LineSpaceComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LineSpaceComponentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineSpaceComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineSpaceComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_space_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineSpaceComponentBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missingId block. A null root is rejected here with a
    // NullPointerException whose message is "rootView", before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the root view is not a ConstraintLayout.
    return new LineSpaceComponentBinding((ConstraintLayout) rootView);
  }
}
