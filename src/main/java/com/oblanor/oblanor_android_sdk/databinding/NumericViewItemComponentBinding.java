/*
 * Binds the numeric_view_item_component layout, a LinearLayoutCompat root with one tvNumber text
 * view. inflate creates the view and passes it to bind. bind looks up tvNumber, throws if it is
 * absent, and otherwise stores both views through the private constructor.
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

public final class NumericViewItemComponentBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvNumber;

  private NumericViewItemComponentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NumericViewItemComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumericViewItemComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so bind receives the item's root rather than
    // the parent. The optional addView attaches it afterwards and requires parent to be non-null
    // in that case.
    View root = inflater.inflate(R.layout.numeric_view_item_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumericViewItemComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNumber;
      AppCompatTextView tvNumber = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a LinearLayoutCompat.
      return new NumericViewItemComponentBinding((LinearLayoutCompat) rootView, tvNumber);
    }
    // There is a single lookup, so any failure reports the tvNumber ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
