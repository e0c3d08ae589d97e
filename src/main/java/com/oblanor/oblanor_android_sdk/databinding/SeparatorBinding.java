/*
 * Inflates or wraps the separator layout, whose LinearLayoutCompat root holds one child view with
 * id separator, and exposes that child as a field.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.oblanor.oblanor_android_sdk.R;

import views.ViewFinder;

public final class SeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View separator;

  private SeparatorBinding(@NonNull LinearLayoutCompat rootView, @NonNull View separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.separator, parent, false);
    // Attaching is separate from inflation, so true with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed; the check and throw are inline.
    int id = R.id.separator;
    // Kept as a plain View, so no cast can fail here; only the root cast below can throw
    // ClassCastException.
    View separator = ViewFinder.findChildView(rootView, id);
    if (separator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SeparatorBinding((LinearLayoutCompat) rootView, separator);
  }
}
