/*
 * Inflates or wraps thumb_item, a ConstraintLayout holding two required text views, tvIcon and
 * tvTitle. It binds them through bind, which throws a NullPointerException naming the first one
 * not found.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblanor.oblanor_android_sdk.R;

import views.ViewFinder;

public final class ThumbItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind creates instances only after both lookups succeed.
   */
  private ThumbItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvIcon,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvIcon = tvIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false, so the item's own root is returned; a true attachToParent then calls
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.thumb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps in id the first view that could not be found.
    missingId: {
      // tvIcon is checked first, so when both views are missing the message names tvIcon.
      id = R.id.tvIcon;
      AppCompatTextView tvIcon = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ThumbItemBinding((ConstraintLayout) rootView, tvIcon, tvTitle);
    }
    // Reached only by a break; the name is resolved through the resources of the given root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
