/*
 * Inflates or wraps star_item_view_component, whose LinearLayoutCompat root holds one required
 * image view, ivStar. Both inflate overloads pass the root to bind, which throws a
 * NullPointerException naming ivStar if it is absent.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.oblanor.oblanor_android_sdk.R;

import views.ViewFinder;

public final class StarItemViewComponentBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivStar;

  private StarItemViewComponentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivStar) {
    this.rootView = rootView;
    this.ivStar = ivStar;
  }

  @NonNull
  public static StarItemViewComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StarItemViewComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams; attaching is done separately, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.star_item_view_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayoutCompat; that cast runs only after ivStar is found.
   */
  @NonNull
  public static StarItemViewComponentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps in id the view that could not be found.
    missingId: {
      id = R.id.ivStar;
      AppCompatImageView ivStar = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      return new StarItemViewComponentBinding((LinearLayoutCompat) rootView, ivStar);
    }
    // There is only one lookup, so this message can only name ivStar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
