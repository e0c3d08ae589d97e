/*
 * Wraps the drop_down_generic_item layout, whose root is a single AppCompatTextView with no
 * children to look up. inflate creates the view and bind casts it into the binding.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.oblanor.oblanor_android_sdk.R;

public final class DropDownGenericItemBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The root is the only state; there are no child fields.
   */
  private DropDownGenericItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownGenericItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownGenericItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drop_down_generic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownGenericItemBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException labelled rootView when bind gets null, instead of building a
    // binding around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be an AppCompatTextView, or this cast throws ClassCastException.
    return new DropDownGenericItemBinding((AppCompatTextView) rootView);
  }
}
