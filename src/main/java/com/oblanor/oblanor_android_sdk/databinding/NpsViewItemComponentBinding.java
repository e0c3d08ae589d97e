/*
 * Binds the nps_view_item_component layout, whose root is a LinearLayoutCompat holding a single
 * number text view. inflate builds the layout and delegates to bind. bind finds tvNumber and
 * passes it with the root to the private constructor, or throws if it is absent.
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

public final class NpsViewItemComponentBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvNumber;

  private NpsViewItemComponentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsViewItemComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsViewItemComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the result as the item's own root for bind. addView
    // attaches it separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nps_view_item_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsViewItemComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNumber;
      AppCompatTextView tvNumber = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, not a ConstraintLayout as in the larger bindings;
      // any other root type throws ClassCastException here.
      return new NpsViewItemComponentBinding((LinearLayoutCompat) rootView, tvNumber);
    }
    // Only tvNumber can fail, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
