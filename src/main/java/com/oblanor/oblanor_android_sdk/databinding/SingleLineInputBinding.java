/*
 * Inflates or wraps the single_line_input layout and exposes its TextInputEditText and
 * TextInputLayout children as typed fields. inflate always ends in bind, which looks up etInput
 * and then tilInputText. It throws naming whichever is first found missing, so a returned binding
 * has both.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblanor.oblanor_android_sdk.R;

import views.ViewFinder;

public final class SingleLineInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final TextInputLayout tilInputText;

  private SingleLineInputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText etInput, @NonNull TextInputLayout tilInputText) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tilInputText = tilInputText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLineInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false flag defers attaching to the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.single_line_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineInputBinding bind(@NonNull View rootView) {
    int id;
    // Because etInput is checked first, a layout missing both views reports etInput.
    missingId: {
      id = R.id.etInput;
      TextInputEditText etInput = (TextInputEditText) ViewFinder.findChildView(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tilInputText;
      TextInputLayout tilInputText = (TextInputLayout) ViewFinder.findChildView(rootView, id);
      if (tilInputText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new SingleLineInputBinding((LinearLayoutCompat) rootView, etInput, tilInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
