/*
 * Wraps the dot_view_component layout, a LinearLayoutCompat root holding one required text view,
 * tvNumber. inflate passes the new root to bind, which looks up that one child and throws a
 * NullPointerException naming its id if it is absent.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblanor.oblanor_android_sdk.R;

import views.ViewFinder;

public final class DotViewComponentBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvNumber;

  private DotViewComponentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DotViewComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotViewComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dot_view_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotViewComponentBinding bind(@NonNull View rootView) {
    // With one child there is nothing to break out of, so the missing-id check and throw are
    // inline.
    int id;
    id = R.id.tvNumber;
    AppCompatTextView tvNumber = ViewFinder.findChild(rootView, id);
    // A null lookup aborts binding here, so a returned binding always has a non-null tvNumber.
    if (tvNumber == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayoutCompat; another root type throws ClassCastException at this
    // cast.
    return new DotViewComponentBinding((LinearLayoutCompat) rootView, tvNumber);
  }
}
