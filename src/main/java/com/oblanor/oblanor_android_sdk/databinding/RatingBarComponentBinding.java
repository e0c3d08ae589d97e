/*
 * Inflates or wraps the rating_bar_component layout and exposes its tooltip image, rating bar and
 * title text as typed fields. The inflate overloads defer to bind, which checks the three ids in
 * order and throws naming the first one absent, so a returned binding always has every field set.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oblanor.oblanor_android_sdk.R;

import views.ViewFinder;

public final class RatingBarComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTooltip;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RatingBarComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTooltip, @NonNull AppCompatRatingBar ratingBar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivTooltip = ivTooltip;
    this.ratingBar = ratingBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBarComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBarComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the inflater from adding the view; only the explicit addView
    // below does, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rating_bar_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBarComponentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every null check jump to one error path. id is updated before each
    // lookup so the error names the view that failed, e.g. ratingBar when ivTooltip was found but
    // ratingBar was not.
    missingId: {
      id = R.id.ivTooltip;
      AppCompatImageView ivTooltip = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewFinder.findChildView(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new RatingBarComponentBinding((ConstraintLayout) rootView, ivTooltip, ratingBar,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
