/*
 * Binds the ces_item_view layout, a LinearLayoutCompat root holding a plain graphic view and the
 * tvTextSymbol text view. inflate and bind follow the same path as the other bindings. The layout
 * is inflated detached and optionally added to the parent. Both children are then looked up, and
 * the method throws if either is absent.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblanor.oblanor_android_sdk.R;

import androidx.viewbinding.ViewBindings;

public final class CesItemViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Kept as a plain View, so bind checks only that a view with this ID exists, not its class.
   */
  @NonNull
  public final View graphic;

  @NonNull
  public final AppCompatTextView tvTextSymbol;

  private CesItemViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull View graphic,
      @NonNull AppCompatTextView tvTextSymbol) {
    this.rootView = rootView;
    this.graphic = graphic;
    this.tvTextSymbol = tvTextSymbol;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static CesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ces_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CesItemViewBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.graphic;
      View graphic = ViewBindings.findChildViewById(rootView, id);
      if (graphic == null) {
        break missingId;
      }

      // Reached only after graphic was found, so a missing tvTextSymbol is reported by its own ID.
      id = R.id.tvTextSymbol;
      AppCompatTextView tvTextSymbol = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextSymbol == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, the root here must be a LinearLayoutCompat or
      // this cast throws ClassCastException.
      return new CesItemViewBinding((LinearLayoutCompat) rootView, graphic, tvTextSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
