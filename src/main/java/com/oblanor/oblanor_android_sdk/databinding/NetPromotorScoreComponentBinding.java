/*
 * Binds the net_promotor_score_component layout into one object whose public final fields
 * reference eight child views, including the legend container, tooltip icon, rating row, error and
 * legend texts, and title. Callers use inflate to build the layout, or call bind on a root they
 * already have. Either way, bind finds every child by ID before the private constructor runs, so a
 * binding is never created with some fields missing. getRoot exposes the top ConstraintLayout. The
 * set of IDs and field types matches NumericRatingComponentBinding, but the layout resource is
 * different.
 */
package com.oblanor.oblanor_android_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblanor.oblanor_android_sdk.R;

import views.ViewFinder;

public final class NetPromotorScoreComponentBinding {
  /**
   * Kept private and exposed only through getRoot. The children are exposed as public fields
   * instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLegendComponent;

  @NonNull
  public final AppCompatImageView ivTooltip;

  @NonNull
  public final LinearLayoutCompat linearLayoutNumericRating;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvLegendHigh;

  @NonNull
  public final AppCompatTextView tvLegendLow;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view;

  private NetPromotorScoreComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLegendComponent, @NonNull AppCompatImageView ivTooltip,
      @NonNull LinearLayoutCompat linearLayoutNumericRating, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvLegendHigh, @NonNull AppCompatTextView tvLegendLow,
      @NonNull AppCompatTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.clLegendComponent = clLegendComponent;
    this.ivTooltip = ivTooltip;
    this.linearLayoutNumericRating = linearLayoutNumericRating;
    this.tvError = tvError;
    this.tvLegendHigh = tvLegendHigh;
    this.tvLegendLow = tvLegendLow;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetPromotorScoreComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetPromotorScoreComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than parent, which bind
    // needs. The separate addView then attaches it when asked. Parent may be null only when
    // attachToParent is false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.net_promotor_score_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetPromotorScoreComponentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and each step sets id before searching. A null result
    // breaks out of the labeled block, skipping the return and reaching the throw with id still
    // set to the view that failed. For example, if clLegendComponent and ivTooltip are found but
    // linearLayoutNumericRating is not, the message names linearLayoutNumericRating and none of
    // the later views are searched.
    missingId: {
      id = R.id.clLegendComponent;
      ConstraintLayout clLegendComponent = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (clLegendComponent == null) {
        break missingId;
      }

      id = R.id.ivTooltip;
      AppCompatImageView ivTooltip = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.linearLayoutNumericRating;
      LinearLayoutCompat linearLayoutNumericRating = (LinearLayoutCompat) ViewFinder.findChildView(rootView, id);
      if (linearLayoutNumericRating == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLegendHigh;
      AppCompatTextView tvLegendHigh = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvLegendHigh == null) {
        break missingId;
      }

      id = R.id.tvLegendLow;
      AppCompatTextView tvLegendLow = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvLegendLow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is needed here because the field is declared as a plain View. Any view type with
      // this ID is accepted.
      View view = ViewFinder.findChildView(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This is the only normal exit from bind. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new NetPromotorScoreComponentBinding((ConstraintLayout) rootView, clLegendComponent,
          ivTooltip, linearLayoutNumericRating, tvError, tvLegendHigh, tvLegendLow, tvTitle, view);
    }
    // Converts the ID left by the failed step into its resource name, so the NullPointerException
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
